/*
 * A mutable carrier for the details of one activity-log entry: product type, job id, type and
 * method, log level, a VM-instance flag, and server, agent, RPS, data store and plan identifiers.
 * It has no logic, and every field has a plain getter and setter. dsUUID has two getter/setter
 * pairs, and isVMInstance has two setters.
 */
package com.ca.arcflash.service.jni.model;

/**
 * JActLogDetails
 */

public class JActLogDetails {
	/**
	 * These fields are compile-time int constants, so they can be read as
	 * JActLogDetails.JActProductType.APT_RPS without an instance, even though this inner class is
	 * not static.
	 */
	public class JActProductType {
		public final static int APT_UNKNOWN = 0;
		public final static int APT_D2D = 1;
		public final static int APT_CPM = 2;
		public final static int APT_RPS = 3;
	};

	/**
	 * Any int is stored. Nothing in this class checks it against the JActProductType values.
	 */
	private int productType;
	private int jobID;
	private int jobType;
	private int jobMethod;
	private int logLevel;
	/**
	 * It is read through getIsVMInstance and written by either setIsVMInstance or setVMInstance.
	 */
	private boolean isVMInstance;
	private String svrNodeName;
	private String svrNodeID;
	private String agentNodeName;
	private String agentNodeID;
	private String sourceRPSID;
	private String targetRPSID;
	/**
	 * It is backed by two accessor pairs, getDSUUID/setDSUUID and getDsUUID/setDsUUID, so a value
	 * set through either name reads back through both.
	 */
	private String dsUUID;
	private String targetDSUUID;
	private String planUUID;
	private String targetPlanUUID;

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public int getJobID() {
		return jobID;
	}

	public void setJobID(int jobID) {
		this.jobID = jobID;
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

	public int getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public boolean getIsVMInstance() {
		return isVMInstance;
	}

	public void setIsVMInstance(boolean isVMInstance) {
		this.isVMInstance = isVMInstance;
	}

	public String getSvrNodeName() {
		return svrNodeName;
	}

	public void setSvrNodeName(String svrNodeName) {
		this.svrNodeName = svrNodeName;
	}

	public String getSvrNodeID() {
		return svrNodeID;
	}

	public void setSvrNodeID(String svrNodeID) {
		this.svrNodeID = svrNodeID;
	}

	public String getAgentNodeName() {
		return agentNodeName;
	}

	public void setAgentNodeName(String agentNodeName) {
		this.agentNodeName = agentNodeName;
	}

	public String getAgentNodeID() {
		return agentNodeID;
	}

	public void setAgentNodeID(String agentNodeID) {
		this.agentNodeID = agentNodeID;
	}

	public String getSourceRPSID() {
		return sourceRPSID;
	}

	public void setSourceRPSID(String sourceRPSID) {
		this.sourceRPSID = sourceRPSID;
	}

	public String getTargetRPSID() {
		return targetRPSID;
	}

	public void setTargetRPSID(String targetRPSID) {
		this.targetRPSID = targetRPSID;
	}

	public String getDSUUID() {
		return dsUUID;
	}

	public void setDSUUID(String dsUUID) {
		this.dsUUID = dsUUID;
	}

	public String getTargetDSUUID() {
		return targetDSUUID;
	}

	public void setTargetDSUUID(String targetDSUUID) {
		this.targetDSUUID = targetDSUUID;
	}

	public String getDsUUID() {
		return dsUUID;
	}

	public void setDsUUID(String dsUUID) {
		this.dsUUID = dsUUID;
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

	/**
	 * This has the same effect as setIsVMInstance.
	 */
	public void setVMInstance(boolean isVMInstance) {
		this.isVMInstance = isVMInstance;

	}

}
