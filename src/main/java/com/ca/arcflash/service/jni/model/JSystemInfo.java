/*
 * Three text fields that CommonNativeImpl.getSystemInfo returns straight from the delegate with no
 * status check. Any field the delegate leaves unset stays null.
 */
package com.ca.arcflash.service.jni.model;

/**
 * Basic facts of the machine the native layer runs on.
 */
public class JSystemInfo {
	private String hostName;
	private String osName;
	private String osVersion;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
}
