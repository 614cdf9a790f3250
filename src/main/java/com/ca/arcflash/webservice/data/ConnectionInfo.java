/*
 * Groups the same four values that CommonNativeImpl's destination queries take as separate
 * arguments: destination, domain, user name and password.
 */
package com.ca.arcflash.webservice.data;

import com.ca.arcflash.service.common.NotPrintAttribute;

/**
 * A backup destination and the account to reach it.
 */
public class ConnectionInfo {
	private String destination;
	private String domain;
	private String userName;
	/**
	 * Marked NotPrintAttribute, like the password in Account. The getter and setter still pass it
	 * as plain text.
	 */
	@NotPrintAttribute
	private String password;

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
