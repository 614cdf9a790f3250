/*
 * Plain record of one job history entry: a numeric id, type, method and status, four times kept as
 * text, and the names and uuids of the nodes, datastores and plans involved. No field is parsed or
 * checked here. Each getter returns exactly what its setter stored: null for strings never set and
 * 0 for numbers.
 */
package com.ca.arcflash.webservice.data.job.history;

/**
 * One job history record of the web service.
 */
public class FlashJobHistory {
	/**
	 * A long, the same width as the job ids in JJobMonitor and FlashJobMonitor.
	 */
	private long jobId;
	/**
	 * Type, method and status are plain ints that any caller may set to any value; this class
	 * checks no range.
	 */
	private int jobType;
	private int jobMethod;
	private int jobStatus;
	/**
	 * Start and end times are each stored twice, as UTC text and as local text. Setting one of a
	 * pair leaves the other unchanged, so a caller that converts between them must set both.
	 */
	private String jobUTCStartTime;
	private String jobUTCEndTime;
	private String jobLocalStartTime;
	private String jobLocalEndTime;
	/**
	 * Each node appears as a name and a uuid in separate fields, and setting one does not update
	 * the other.
	 */
	private String jobRunningNode;
	private String jobRunningNodeUUID;
	private String jobDisposeNode;
	private String jobDisposeNodeUUID;
	private String sourceUUID;
	private String targetUUID;
	/**
	 * The datastore and plan uuids each come with a target counterpart, stored independently of it
	 * and of sourceUUID and targetUUID.
	 */
	private String datastoreUUID;
	private String targetDatastoreUUID;
	private String jobName;
	private String planUUID;
	private String targetPlanUUID;

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public int getJobMethod() {
		return jobMethod;
	}

	public void setJobMethod(int jobMethod) {
		this.jobMethod = jobMethod;
	}

	public int getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getJobUTCStartTime() {
		return jobUTCStartTime;
	}

	public void setJobUTCStartTime(String jobUTCStartTime) {
		this.jobUTCStartTime = jobUTCStartTime;
	}

	public String getJobUTCEndTime() {
		return jobUTCEndTime;
	}

	public void setJobUTCEndTime(String jobUTCEndTime) {
		this.jobUTCEndTime = jobUTCEndTime;
	}

	public String getJobLocalStartTime() {
		return jobLocalStartTime;
	}

	public void setJobLocalStartTime(String jobLocalStartTime) {
		this.jobLocalStartTime = jobLocalStartTime;
	}

	public String getJobLocalEndTime() {
		return jobLocalEndTime;
	}

	public void setJobLocalEndTime(String jobLocalEndTime) {
		this.jobLocalEndTime = jobLocalEndTime;
	}

	public String getJobRunningNode() {
		return jobRunningNode;
	}

	public void setJobRunningNode(String jobRunningNode) {
		this.jobRunningNode = jobRunningNode;
	}

	public String getJobRunningNodeUUID() {
		return jobRunningNodeUUID;
	}

	public void setJobRunningNodeUUID(String jobRunningNodeUUID) {
		this.jobRunningNodeUUID = jobRunningNodeUUID;
	}

	public String getJobDisposeNode() {
		return jobDisposeNode;
	}

	public void setJobDisposeNode(String jobDisposeNode) {
		this.jobDisposeNode = jobDisposeNode;
	}

	public String getJobDisposeNodeUUID() {
		return jobDisposeNodeUUID;
	}

	public void setJobDisposeNodeUUID(String jobDisposeNodeUUID) {
		this.jobDisposeNodeUUID = jobDisposeNodeUUID;
	}

	public String getSourceUUID() {
		return sourceUUID;
	}

	public void setSourceUUID(String sourceUUID) {
		this.sourceUUID = sourceUUID;
	}

	public String getTargetUUID() {
		return targetUUID;
	}

	public void setTargetUUID(String targetUUID) {
		this.targetUUID = targetUUID;
	}

	public String getDatastoreUUID() {
		return datastoreUUID;
	}

	public void setDatastoreUUID(String datastoreUUID) {
		this.datastoreUUID = datastoreUUID;
	}

	public String getTargetDatastoreUUID() {
		return targetDatastoreUUID;
	}

	public void setTargetDatastoreUUID(String targetDatastoreUUID) {
		this.targetDatastoreUUID = targetDatastoreUUID;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getPlanUUID() {
		return planUUID;
	}

	public void setPlanUUID(String planUUID) {
		this.planUUID = planUUID;
	}

	public String getTargetPlanUUID() {
		return targetPlanUUID;
	}

	public void setTargetPlanUUID(String targetPlanUUID) {
		this.targetPlanUUID = targetPlanUUID;
	}
}
