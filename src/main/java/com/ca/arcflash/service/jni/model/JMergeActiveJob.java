/*
 * A plain holder for one active merge job. It keeps job, process and type numbers as ints and VM
 * instance UUID, jsPath and d2dID strings, each with a getter and setter and no other logic.
 */
package com.ca.arcflash.service.jni.model;

/**
 * MergeActiveJob
 */
public class JMergeActiveJob {
	/**
	 * Stored as ints, so these ids must fit in 32 bits.
	 */
	private int jobId;
	private int processId;
	private int jobType;
	private String vmInstanceUUID;
	private String jsPath;
	private String d2dID;

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public int getProcessId() {
		return processId;
	}

	public void setProcessId(int processId) {
		this.processId = processId;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public String getVmInstanceUUID() {
		return vmInstanceUUID;
	}

	public void setVmInstanceUUID(String vmInstanceUUID) {
		this.vmInstanceUUID = vmInstanceUUID;
	}

	public String getJsPath() {
		return jsPath;
	}

	public void setJsPath(String jsPath) {
		this.jsPath = jsPath;
	}

	public String getD2dID() {
		return d2dID;
	}

	public void setD2dID(String d2dID) {
		this.d2dID = d2dID;
	}

}
