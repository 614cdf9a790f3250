/*
 * Carries one job monitor event. ListenerManager reads only the VM instance UUID, to pick
 * listeners; every other field is seen only through the reflective printing in toString.
 */
package com.ca.arcflash.listener.service.event;

import com.ca.arcflash.common.CommonUtil;
import com.ca.arcflash.webservice.data.FlashJobMonitor;

/**
 * A job monitor with the server, VM instance and policy it belongs to.
 */
public class JobEventArg {
	private String serverUuid;
	private FlashJobMonitor jobMonitor;
	private String policyId;
	private String vmInstanceUuid;
	private String runningServerUuid;
	private boolean runningOnRPS;

	public JobEventArg(String serverUuid, FlashJobMonitor jobMonitor, String policyId) {
		this.serverUuid = serverUuid;
		this.jobMonitor = jobMonitor;
		this.policyId = policyId;
	}

	public String getVmInstanceUuid() {
		return vmInstanceUuid;
	}

	/**
	 * If this is left null or empty, the event goes to every listener; if it is set, only to
	 * listeners whose instance list contains it.
	 */
	public void setVmInstanceUuid(String vmInstanceUuid) {
		this.vmInstanceUuid = vmInstanceUuid;
	}

	public void setRunningServerUuid(String runningServerUuid) {
		this.runningServerUuid = runningServerUuid;
	}

	public void setRunningOnRPS(boolean runningOnRPS) {
		this.runningOnRPS = runningOnRPS;
	}

	@Override
	public String toString() {
		return CommonUtil.detailString(this);
	}
}
