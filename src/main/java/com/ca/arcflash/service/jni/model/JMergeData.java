/*
 * Carries the settings a merge needs: the backup destination with its user and password, retention
 * counts, a VM GUID, a replication data store, and the archive configuration time, source
 * selection and selected days. Every field has a plain getter and setter with no checks, and
 * fields never set keep Java's defaults of 0, null or false.
 */
package com.ca.arcflash.service.jni.model;

/**
 * MergeData*
 */
public class JMergeData {
	private String backupDest;
	/**
	 * The four counts are ints with no range check, so negative or zero values are stored exactly
	 * as given.
	 */
	private int customRetentionCnt;
	private int dailyCnt;
	private int weeklyCnt;
	private int monthlyCnt;
	private String vmGUID;
	private String dataStore4Replication;
	private String backupUser;
	private String backupPassword;
	private long archiveConfigTime;
	private long archiveSourceSelection;
	/**
	 * The setter keeps the caller's array itself and the getter returns that same array, so a
	 * change made through either reference shows up here. Null is accepted, and the array length
	 * is not checked.
	 */
	private boolean[] archiveDailySelectedDays;

	public String getBackupDest() {
		return backupDest;
	}

	public void setBackupDest(String backupDest) {
		this.backupDest = backupDest;
	}

	public int getCustomRetentionCnt() {
		return customRetentionCnt;
	}

	public void setCustomRetentionCnt(int customRetentionCnt) {
		this.customRetentionCnt = customRetentionCnt;
	}

	public int getDailyCnt() {
		return dailyCnt;
	}

	public void setDailyCnt(int dailyCnt) {
		this.dailyCnt = dailyCnt;
	}

	public int getWeeklyCnt() {
		return weeklyCnt;
	}

	public void setWeeklyCnt(int weeklyCnt) {
		this.weeklyCnt = weeklyCnt;
	}

	public int getMonthlyCnt() {
		return monthlyCnt;
	}

	public void setMonthlyCnt(int monthlyCnt) {
		this.monthlyCnt = monthlyCnt;
	}

	public String getVmGUID() {
		return vmGUID;
	}

	public void setVmGUID(String vmGUID) {
		this.vmGUID = vmGUID;
	}

	public String getDataStore4Replication() {
		return dataStore4Replication;
	}

	public void setDataStore4Replication(String dataStore4Replication) {
		this.dataStore4Replication = dataStore4Replication;
	}

	public String getBackupUser() {
		return backupUser;
	}

	public void setBackupUser(String backupUser) {
		this.backupUser = backupUser;
	}

	public String getBackupPassword() {
		return backupPassword;
	}

	public void setBackupPassword(String backupPassword) {
		this.backupPassword = backupPassword;
	}

	public long getArchiveConfigTime() {
		return archiveConfigTime;
	}

	public void setArchiveConfigTime(long archiveConfigTime) {
		this.archiveConfigTime = archiveConfigTime;
	}

	public long getArchiveSourceSelection() {
		return archiveSourceSelection;
	}

	public void setArchiveSourceSelection(long archiveSourceSelection) {
		this.archiveSourceSelection = archiveSourceSelection;
	}

	public boolean[] getArchiveDailySelectedDays() {
		return archiveDailySelectedDays;
	}

	public void setArchiveDailySelectedDays(boolean[] archiveDailySelectedDays) {
		this.archiveDailySelectedDays = archiveDailySelectedDays;
	}
}
