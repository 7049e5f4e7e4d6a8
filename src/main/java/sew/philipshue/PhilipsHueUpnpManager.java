package sew.philipshue;

import java.io.IOException;

import sew.upnp.Device;
import sew.upnp.DeviceListener;
import sew.upnp.UpnpManager;

public class PhilipsHueUpnpManager extends PhilipsHueManager implements DeviceListener {

	private final UpnpManager upnpManager;

    public PhilipsHueUpnpManager() throws IOException {
		this.upnpManager = new UpnpManager();
		// Registering here, before scan() can run, means every discovery callback reaches
		// update().
		upnpManager.addDeviceListener(this);
    }

	/**
	 * Searches the network for basic UPnP devices. Found devices are
	 * handed over through the listener callbacks.
	 */
	public void scan() {
		upnpManager.discover("urn:schemas-upnp-org:device:basic:1");
	}

    @Override
    public void newDevice(Device device) {
        // Both callbacks go through update(), which decides between creating and refreshing.
        update(device);
    }

    @Override
    public void updateDevice(Device device) {
        update(device);
    }

}
