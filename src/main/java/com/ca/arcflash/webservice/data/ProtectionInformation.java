/*
 * Filled by ProtectionInformationConverter from a JProtectionInfo whose numbers arrive as text.
 * backupType comes from Integer.parseInt, and the count and both sizes from Long.parseLong.
 */
package com.ca.arcflash.webservice.data;

import com.ca.arcflash.webservice.edge.data.d2dstatus.AgentOSInfo;

/**
 * Recovery points of one backup type at a destination.
 */
public class ProtectionInformation {
	private int backupType;
	private long count;
	/**
	 * Parsed from the native total size; totalLogicalSize is a separate figure parsed from its own
	 * field.
	 */
	private long totalSize;
	private long totalLogicalSize;
	/**
	 * Both backup times are copied as text and never parsed, unlike the Date in RecoveryPoint.
	 */
	private String firstBackupTime;
	private String lastBackupTime;
	/**
	 * Built by JAgentOSInfo.j2c from the native latest OS info.
	 */
	private AgentOSInfo latestOSInfo;

	public int getBackupType() {
		return backupType;
	}

	public void setBackupType(int backupType) {
		this.backupType = backupType;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getTotalLogicalSize() {
		return totalLogicalSize;
	}

	public void setTotalLogicalSize(long totalLogicalSize) {
		this.totalLogicalSize = totalLogicalSize;
	}

	public String getFirstBackupTime() {
		return firstBackupTime;
	}

	public void setFirstBackupTime(String firstBackupTime) {
		this.firstBackupTime = firstBackupTime;
	}

	public String getLastBackupTime() {
		return lastBackupTime;
	}

	public void setLastBackupTime(String lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
	}

	public AgentOSInfo getLatestOSInfo() {
		return latestOSInfo;
	}

	public void setLatestOSInfo(AgentOSInfo latestOSInfo) {
		this.latestOSInfo = latestOSInfo;
	}
}
