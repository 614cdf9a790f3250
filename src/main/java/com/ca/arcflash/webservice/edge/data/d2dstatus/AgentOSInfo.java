/*
 * Plain holder of four long values, each with its own getter and setter. It does no checking or
 * conversion, so any value set is returned unchanged, and a field never set reads as zero.
 */
package com.ca.arcflash.webservice.edge.data.d2dstatus;

/**
 * OS details of a protected agent.
 */
public class AgentOSInfo {
	private long agentOSType;
	private long agentBackupType;
	private long vmGuestOsType;
	private long vmHypervisor;

	public long getAgentOSType() {
		return agentOSType;
	}

	public void setAgentOSType(long agentOSType) {
		this.agentOSType = agentOSType;
	}

	public long getAgentBackupType() {
		return agentBackupType;
	}

	public void setAgentBackupType(long agentBackupType) {
		this.agentBackupType = agentBackupType;
	}

	public long getVmGuestOsType() {
		return vmGuestOsType;
	}

	public void setVmGuestOsType(long vmGuestOsType) {
		this.vmGuestOsType = vmGuestOsType;
	}

	public long getVmHypervisor() {
		return vmHypervisor;
	}

	public void setVmHypervisor(long vmHypervisor) {
		this.vmHypervisor = vmHypervisor;
	}
}
