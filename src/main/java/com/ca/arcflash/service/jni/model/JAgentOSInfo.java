/*
 * Holds four long values describing an agent's OS type and backup type and, for a VM, its guest OS
 * type and hypervisor. The static j2c converts them into the web service's AgentOSInfo.
 */
package com.ca.arcflash.service.jni.model;

import com.ca.arcflash.webservice.edge.data.d2dstatus.AgentOSInfo;

public class JAgentOSInfo {
	/**
	 * OS type of agent*
	 */
	private long dwAgentOSType;

	/**
	 * the type of agent*
	 */
	private long dwAgentBackupType;

	/**
	 * guest OS type of VM*
	 */
	private long dwVMGuestOsType;

	/**
	 * the hypervisor of VM*
	 */
	private long dwVMHypervisor;

	public long getDwAgentOSType() {
		return dwAgentOSType;
	}

	public void setDwAgentOSType(long dwAgentOSType) {
		this.dwAgentOSType = dwAgentOSType;
	}

	public long getDwAgentBackupType() {
		return dwAgentBackupType;
	}

	public void setDwAgentBackupType(long dwAgentBackupType) {
		this.dwAgentBackupType = dwAgentBackupType;
	}

	public long getDwVMGuestOsType() {
		return dwVMGuestOsType;
	}

	public void setDwVMGuestOsType(long dwVMGuestOsType) {
		this.dwVMGuestOsType = dwVMGuestOsType;
	}

	public long getDwVMHypervisor() {
		return dwVMHypervisor;
	}

	public void setDwVMHypervisor(long dwVMHypervisor) {
		this.dwVMHypervisor = dwVMHypervisor;
	}

	/**
	 * convert to agent OS info*
	 */
	public static AgentOSInfo j2c(JAgentOSInfo jOSInfo) {
		// A null input yields null rather than an empty AgentOSInfo, so callers that pass a
		// possibly null value must check the result.
		if (jOSInfo != null) {
			AgentOSInfo osInfo = new AgentOSInfo();
			// Each of the four values is copied field for field. The copies are independent, so
			// their order here does not matter.
			osInfo.setAgentBackupType(jOSInfo.getDwAgentBackupType());
			osInfo.setAgentOSType(jOSInfo.getDwAgentOSType());
			osInfo.setVmGuestOsType(jOSInfo.getDwVMGuestOsType());
			osInfo.setVmHypervisor(jOSInfo.getDwVMHypervisor());
			return osInfo;
		}
		return null;
	}
}
