package sew.philipshue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import sew.upnp.Device;

/**
 * Keeps track of discovered Philips hue devices and their
 * device managers. Not usually used directly, use
 * {@link sew.philipshue.PhilipsHueUpnpManager} instead.
 * 
 */
public class PhilipsHueManager {

    private final Collection<Device> devices = new ArrayList<>();
    private final Map<String, DeviceManager> deviceManagers = new HashMap<>();

	public PhilipsHueManager() throws IOException {

    }

	/**
	 * Update or create new device manager.
	 * Triggered by new device discovered.
	 * 
	 * @param device
	 *            The new device
	 */
	protected void update(Device device) {
		final String name = device.getFriendlyName();
		// Devices whose friendly name lacks the "Philips hue" prefix are ignored entirely.
		if (!name.startsWith("Philips hue")) return;

		// Keyed by friendly name: a later device with the same name only refreshes the existing
		// manager and never joins the device list.
		DeviceManager deviceManager = deviceManagers.get(name);
		if(deviceManager == null) {
			deviceManager = new DeviceManager(this, device);
			deviceManagers.put(name, deviceManager);
			devices.add(device);
		} else {
			deviceManager.update();
		}
	}

	/** @return The discovered Philips hue devices. */
	public Collection<Device> getDevices() {
		return devices;
	}

}
