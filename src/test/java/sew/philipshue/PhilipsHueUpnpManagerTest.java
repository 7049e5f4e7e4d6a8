/*
 * Starts a Python stub on local port 47901 for three device names, scans twice, and expects
 * exactly two devices.
 */
package sew.philipshue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhilipsHueUpnpManagerTest {

	@Test
	public void scanFindsEachBridgeOnce() throws Exception {
		Process network = new ProcessBuilder("python3", "stubs/upnp_devices.py", "47901", "Philips hue 1", "B&O",
				"Philips hue 2").start();
		try {
			// Blocks until the stub writes its first byte.
			network.getInputStream().read();
			System.setProperty("sew.upnp.address", "127.0.0.1:47901");
			PhilipsHueUpnpManager manager = new PhilipsHueUpnpManager();
			manager.scan();
			manager.scan();
			assertEquals(2, manager.getDevices().size());
		} finally {
			network.destroy();
		}
	}
}
