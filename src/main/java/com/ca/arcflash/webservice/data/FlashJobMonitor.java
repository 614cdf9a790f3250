/*
 * Holds a job's id, type, finished flag and node uuid. Unlike JJobMonitor it has no start time.
 */
package com.ca.arcflash.webservice.data;

/**
 * Job monitor reported to the listeners.
 */
public class FlashJobMonitor {
	private long jobId;
	private long jobType;
	/**
	 * False on a new instance until setFinished is called.
	 */
	private boolean finished;
	private String d2dUuid;

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public long getJobType() {
		return jobType;
	}

	public void setJobType(long jobType) {
		this.jobType = jobType;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public String getD2dUuid() {
		return d2dUuid;
	}

	public void setD2dUuid(String d2dUuid) {
		this.d2dUuid = d2dUuid;
	}
}
