/*
 * Pairs a PhilipsHueManager with a Device; construction and update keep no state.
 */
package sew.philipshue;

import sew.upnp.Device;

class DeviceManager {

	DeviceManager(PhilipsHueManager manager, Device device) {
	}

	void update() {
	}
}
