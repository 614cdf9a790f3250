/*
 * Plain holder of a job id and a start time, both longs that this class neither checks nor
 * converts.
 */
package com.ca.arcflash.service.jni.model;

/**
 * Native job monitor of a running job.
 */
public class JJobMonitor {
	private long jobId;
	private long startTime;

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
