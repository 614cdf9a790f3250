package com.ca.arcflash.jni.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Job history records filled by the native query, with the total count it reports.
 */
public class JJobHistoryResult {
	private List<JJobHistory> jobHistory = new ArrayList<JJobHistory>();
	/**
	 * Set apart from the list, so it need not equal jobHistory.size().
	 */
	private long totalCount;

	public List<JJobHistory> getJobHistory() {
		return jobHistory;
	}

	public void setJobHistory(List<JJobHistory> jobHistory) {
		this.jobHistory = jobHistory;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
