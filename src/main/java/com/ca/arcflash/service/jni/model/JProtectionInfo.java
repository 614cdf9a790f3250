/*
 * Holds protection figures for one type of data, in the List that GetProtectionInformation takes.
 * The figures are a count, logical and total sizes, and first and last backup times, all kept as
 * strings, plus the latest agent OS info.
 */
package com.ca.arcflash.service.jni.model;

/**
 * the protect information of jni*
 */
public class JProtectionInfo {
	private String type;
	/**
	 * The count and sizes are strings, so callers must parse them before doing any arithmetic.
	 */
	private String count;
	private String totalLogicalSize;
	private String totalSize;
	private String lastBackupTime;
	private String firstBackupTime;
	/**
	 * This stays null until it is set, and JAgentOSInfo.j2c turns a null into a null AgentOSInfo.
	 */
	private JAgentOSInfo latestOsInfo;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getTotalLogicalSize() {
		return totalLogicalSize;
	}

	public void setTotalLogicalSize(String totalLogicalSize) {
		this.totalLogicalSize = totalLogicalSize;
	}

	public String getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	public String getLastBackupTime() {
		return lastBackupTime;
	}

	public void setLastBackupTime(String lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
	}

	public String getFirstBackupTime() {
		return firstBackupTime;
	}

	public void setFirstBackupTime(String firstBackupTime) {
		this.firstBackupTime = firstBackupTime;
	}

	public JAgentOSInfo getLatestOsInfo() {
		return latestOsInfo;
	}

	public void setLatestOsInfo(JAgentOSInfo latestOsInfo) {
		this.latestOsInfo = latestOsInfo;
	}
}
