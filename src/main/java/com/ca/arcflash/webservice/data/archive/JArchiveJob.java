package com.ca.arcflash.webservice.data.archive;

/**
 * An archive job whose source is a backup destination.
 */
public class JArchiveJob {
	/**
	 * This is null until it is set.
	 */
	private String backupDestination;

	public String getBackupDestination() {
		return backupDestination;
	}

	public void setBackupDestination(String backupDestination) {
		this.backupDestination = backupDestination;
	}
}
