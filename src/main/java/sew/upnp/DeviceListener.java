package sew.upnp;

/** Is told of the devices that a search finds. */
public interface DeviceListener {
	/** A device found for the first time. */
	void newDevice(Device device);

	/** A device that answers again. */
	void updateDevice(Device device);
}
