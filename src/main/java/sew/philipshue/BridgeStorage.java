package sew.philipshue;

/**
 * An interface for persistent storage of bridge usernames. A username
 * needs to be generated once for each bridge, after that is
 * stored and re-used for future invocations. And the username is used
 * in all further communication with the bridge.
 *
 */
public interface BridgeStorage {
	/**
	 * Gets the username used for a specific bridge.
	 * 
	 * @param uid
	 *            The UID of the bridge.
	 * @return The username if a username has been generated, null otherwise.
	 */
	String getUsername(String uid);

	/**
	 * Removes the username of the specified bridge.
	 * 
	 * @param uid The UID of the bridge.
	 */
	void removeUsername(String uid);

	/**
	 * Stores the username for a specific bridge for future usage.
	 * 
	 * @param uid
	 *            The UID of the bridge
	 * @param username
	 *            The username of the bridge.
	 */
	void store(String uid, String username);
}
