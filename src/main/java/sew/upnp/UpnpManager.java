/*
 * Finds devices by sending one SSDP M-SEARCH over UDP, then reading replies until the socket times
 * out. For each reply's LOCATION header, it fetches that URL as XML and takes the first
 * friendlyName element's text. The resulting Device is cached by location, and every listener is
 * then told of it. Because the socket and cache last across discover calls, a device seen before
 * is reused and reported through updateDevice rather than newDevice.
 */
package sew.upnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

/** Finds UPnP devices by an SSDP search. */
public class UpnpManager {

	private final DatagramSocket socket = new DatagramSocket();
	private final List<DeviceListener> listeners = new ArrayList<>();
	private final Map<String, Device> devices = new HashMap<>();
	private final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

	public UpnpManager() throws IOException {
		// Without this 3000 ms limit, receive would block forever; its timeout exception is the
		// only way discover's loop ends.
		socket.setSoTimeout(3000);
		// An empty value permits no protocol for external DTDs, so a description that needs one
		// fails to parse and is skipped in found.
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
	}

	/** Adds a device listener. */
	public void addDeviceListener(DeviceListener listener) {
		listeners.add(listener);
	}

	/** Searches for searchTarget until the time-out. */
	public void discover(String searchTarget) {
		// The property is read as host:port, which tests use to point the search elsewhere.
		String[] address = System.getProperty("sew.upnp.address", "239.255.255.250:1900").split(":");
		byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: "
				+ searchTarget + "\r\n\r\n").getBytes();
		try {
			socket.send(new DatagramPacket(search, search.length,
					new InetSocketAddress(address[0], Integer.parseInt(address[1]))));
			while (true) {
				DatagramPacket answer = new DatagramPacket(new byte[2048], 2048);
				socket.receive(answer);
				// Only the received length is decoded, and the header name is matched
				// case-insensitively. Nine characters are cut off, exactly the length of
				// "LOCATION:".
				for (String line : new String(answer.getData(), 0, answer.getLength()).split("\r\n"))
					if (line.regionMatches(true, 0, "LOCATION:", 0, 9)) found(line.substring(9).trim());
			}
		} catch (SocketTimeoutException e) {
			// the search has ended
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void found(String location) {
		Device known = devices.get(location), device;
		try {
			device = known != null ? known : new Device(factory.newDocumentBuilder().parse(location)
					.getElementsByTagName("friendlyName").item(0).getTextContent());
		} catch (Exception e) {
			// Covers fetch or parse errors, and a missing friendlyName (item(0) is null). Nothing
			// is cached, so a later reply retries.
			return; // unreadable
		}
		devices.put(location, device);
		for (DeviceListener listener : listeners)
			if (known == null) listener.newDevice(device); else listener.updateDevice(device);
	}
}
