/*
 * Pairs an array of records with a separate total count. The array starts null, and nothing ties
 * totalCount to its length.
 */
package com.ca.arcflash.webservice.data.job.history;

/**
 * Job history records and the total count.
 */
public class FlashJobHistoryResult {
	private FlashJobHistory[] jobHistory;
	private long totalCount;

	public FlashJobHistory[] getJobHistory() {
		return jobHistory;
	}

	public void setJobHistory(FlashJobHistory[] jobHistory) {
		this.jobHistory = jobHistory;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
