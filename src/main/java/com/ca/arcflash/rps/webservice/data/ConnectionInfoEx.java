/*
 * Adds a client name and UUID to a destination inherited from ConnectionInfo; both new fields stay
 * null unless they are set.
 */
package com.ca.arcflash.rps.webservice.data;

import com.ca.arcflash.webservice.data.ConnectionInfo;

/**
 * A backup destination of one client.
 */
public class ConnectionInfoEx extends ConnectionInfo {
	private String clientName;
	private String clientUUID;

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientUUID() {
		return clientUUID;
	}

	public void setClientUUID(String clientUUID) {
		this.clientUUID = clientUUID;
	}
}
