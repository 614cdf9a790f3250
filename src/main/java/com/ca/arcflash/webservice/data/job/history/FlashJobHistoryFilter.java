/*
 * Filter values for a job history query: a job id, type and status, an agent node uuid, and a
 * start and end Date.
 */
package com.ca.arcflash.webservice.data.job.history;

import java.util.Date;

/**
 * Job history filter of the web service.
 */
public class FlashJobHistoryFilter {
	/**
	 * The numeric fields are 0 until set, and this class gives 0 no special meaning.
	 */
	private long jobID;
	private int jobType;
	private int jobStatus;
	private String agentNodeUUID;
	/**
	 * Either bound may be null, and nothing here checks that startTime comes before endTime.
	 */
	private Date startTime;
	private Date endTime;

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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
