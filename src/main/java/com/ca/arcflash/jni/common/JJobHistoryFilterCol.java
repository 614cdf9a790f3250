/*
 * Holds the criteria of a job history query as plain fields. Nothing here checks that the start
 * time comes before the end time or that any value was set, so unset fields read 0 or null.
 */
package com.ca.arcflash.jni.common;

/**
 * Native job history filter; times are epoch milliseconds.
 */
public class JJobHistoryFilterCol {
	/**
	 * jobID is a long and the codes are ints, matching the types of jobId, jobType and jobStatus
	 * in JJobHistory.
	 */
	private long jobID;
	private int jobType;
	private int jobStatus;
	private String agentNodeUUID;
	private long startTimeValue;
	private long endTimeValue;

	public long getJobID() {
		return jobID;
	}

	public void setJobID(long jobID) {
		this.jobID = jobID;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public int getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getAgentNodeUUID() {
		return agentNodeUUID;
	}

	public void setAgentNodeUUID(String agentNodeUUID) {
		this.agentNodeUUID = agentNodeUUID;
	}

	public long getStartTimeValue() {
		return startTimeValue;
	}

	public void setStartTimeValue(long startTimeValue) {
		this.startTimeValue = startTimeValue;
	}

	public long getEndTimeValue() {
		return endTimeValue;
	}

	public void setEndTimeValue(long endTimeValue) {
		this.endTimeValue = endTimeValue;
	}
}
