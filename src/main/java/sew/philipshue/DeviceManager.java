package sew.philipshue;

import sew.upnp.Device;

class DeviceManager {

	private final PhilipsHueManager manager;
	private final Device device;

	DeviceManager(PhilipsHueManager manager, Device device) {
		this.manager = manager;
		this.device = device;
	}

	void update() {
	}
}
