/*
 * Holder for one native recovery point. RecoveryPointConverter copies its fields into a
 * RecoveryPoint, and CommonNativeImpl.inRange filters points by its time.
 */
package com.ca.arcflash.service.jni.model;

/**
 * One recovery point as the native layer returns it; time is UTC text.
 */
public class JRestorePoint {
	private String name;
	/**
	 * Both RecoveryPointConverter and CommonNativeImpl parse this with CommonUtils.string2Date, so
	 * the text must suit that parser.
	 */
	private String time;
	private int backupType;
	private int backupStatus;
	/**
	 * dataSize and logicalSize are copied unchanged into the RecoveryPoint fields of the same
	 * names.
	 */
	private long dataSize;
	private long logicalSize;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getBackupType() {
		return backupType;
	}

	public void setBackupType(int backupType) {
		this.backupType = backupType;
	}

	public int getBackupStatus() {
		return backupStatus;
	}

	public void setBackupStatus(int backupStatus) {
		this.backupStatus = backupStatus;
	}

	public long getDataSize() {
		return dataSize;
	}

	public void setDataSize(long dataSize) {
		this.dataSize = dataSize;
	}

	public long getLogicalSize() {
		return logicalSize;
	}

	public void setLogicalSize(long logicalSize) {
		this.logicalSize = logicalSize;
	}
}
