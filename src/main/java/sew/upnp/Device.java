package sew.upnp;

/**
 * A device found by a search; its name is fixed when made.
 */
public class Device {

	private final String friendlyName;

	public Device(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	/** @return The friendly name of the device. */
	public String getFriendlyName() {
		return friendlyName;
	}
}
