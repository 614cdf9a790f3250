/*
 * Pairs a list of records with a separate total count, and nothing here ties the count to the
 * list's size.
 */
package com.ca.arcflash.service.jni.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity log records filled by the native query.
 */
public class JActivityLogResult {
	/**
	 * Starts as an empty list, so getLogs returns null only after setLogs stores null.
	 */
	private List<JActivityLog> logs = new ArrayList<JActivityLog>();
	private long totalCount;

	public List<JActivityLog> getLogs() {
		return logs;
	}

	public void setLogs(List<JActivityLog> logs) {
		this.logs = logs;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
