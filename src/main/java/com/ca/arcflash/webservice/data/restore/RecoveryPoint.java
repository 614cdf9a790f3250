/*
 * Web-service recovery point. RecoveryPointConverter fills the name, time, type, status and both
 * sizes from a JRestorePoint, parsing the time text into a Date. The retention flag, catalog
 * status, canCatalog, canMount and items are set only through their own setters.
 */
package com.ca.arcflash.webservice.data.restore;

import java.util.Date;
import java.util.List;

/**
 * One recovery point at a backup destination.
 */
public class RecoveryPoint {
	private String name;
	/**
	 * Parsed from the native text by CommonUtils.string2Date; null until set.
	 */
	private Date time;
	private int backupType;
	private int backupStatus;
	private int periodRetentionFlag;
	/**
	 * dataSize and logicalSize are copied unchanged from the native point's matching fields.
	 */
	private long dataSize;
	private long logicalSize;
	private long fsCatalogStatus;
	/**
	 * canCatalog and canMount are false on a new instance.
	 */
	private boolean canCatalog;
	private boolean canMount;
	/**
	 * Unlike the lists in FileFolderItem, items starts null, so getItems returns null until
	 * setItems is called.
	 */
	private List<RecoveryPointItem> items;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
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

	public int getPeriodRetentionFlag() {
		return periodRetentionFlag;
	}

	public void setPeriodRetentionFlag(int periodRetentionFlag) {
		this.periodRetentionFlag = periodRetentionFlag;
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

	public long getFsCatalogStatus() {
		return fsCatalogStatus;
	}

	public void setFsCatalogStatus(long fsCatalogStatus) {
		this.fsCatalogStatus = fsCatalogStatus;
	}

	public boolean isCanCatalog() {
		return canCatalog;
	}

	public void setCanCatalog(boolean canCatalog) {
		this.canCatalog = canCatalog;
	}

	public boolean isCanMount() {
		return canMount;
	}

	public void setCanMount(boolean canMount) {
		this.canMount = canMount;
	}

	public List<RecoveryPointItem> getItems() {
		return items;
	}

	public void setItems(List<RecoveryPointItem> items) {
		this.items = items;
	}
}
