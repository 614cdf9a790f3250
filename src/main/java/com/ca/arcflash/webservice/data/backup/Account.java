/*
 * Filled in place by CommonNativeImpl.readAdminAccount and passed whole to saveAdminAccount. A new
 * instance holds a null name and password.
 */
package com.ca.arcflash.webservice.data.backup;

import com.ca.arcflash.service.common.NotPrintAttribute;

/**
 * The administrator account.
 */
public class Account {
	private String userName;
	@NotPrintAttribute
	private String password;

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
