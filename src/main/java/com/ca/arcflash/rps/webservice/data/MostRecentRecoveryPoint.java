/*
 * Holds the recovery point summary of one client as plain fields. Nothing ties the count to the
 * sizes of the two lists, and both lists stay null until set, so a reader must check for null
 * before iterating.
 */
package com.ca.arcflash.rps.webservice.data;

import com.ca.arcflash.webservice.data.ProtectionInformation;
import com.ca.arcflash.webservice.edge.data.d2dstatus.AgentOSInfo;
import java.util.List;

/**
 * Recovery point count, most recent and earliest points of one client.
 */
public class MostRecentRecoveryPoint {
	private String clientName;
	private String clientUUID;
	/**
	 * The count is kept apart from the lists and is never derived from them.
	 */
	private long recoveryPointCnt;
	/**
	 * The OS info stays null when none was set.
	 */
	private AgentOSInfo osInfo;
	/**
	 * Each list's order and length are whatever the filler set; this class neither sorts nor trims
	 * them.
	 */
	private List<ProtectionInformation> mostRecentRecoveryPointLst;
	private List<ProtectionInformation> earlistRecoveryPointList;

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientUUID() {
		return clientUUID;
	}

	public void setClientUUID(String clientUUID) {
		this.clientUUID = clientUUID;
	}

	public long getRecoveryPointCnt() {
		return recoveryPointCnt;
	}

	public void setRecoveryPointCnt(long recoveryPointCnt) {
		this.recoveryPointCnt = recoveryPointCnt;
	}

	public AgentOSInfo getOsInfo() {
		return osInfo;
	}

	public void setOsInfo(AgentOSInfo osInfo) {
		this.osInfo = osInfo;
	}

	public List<ProtectionInformation> getMostRecentRecoveryPointLst() {
		return mostRecentRecoveryPointLst;
	}

	public void setMostRecentRecoveryPointLst(List<ProtectionInformation> mostRecentRecoveryPointLst) {
		this.mostRecentRecoveryPointLst = mostRecentRecoveryPointLst;
	}

	public List<ProtectionInformation> getEarlistRecoveryPointList() {
		return earlistRecoveryPointList;
	}

	public void setEarlistRecoveryPointList(List<ProtectionInformation> earlistRecoveryPointList) {
		this.earlistRecoveryPointList = earlistRecoveryPointList;
	}
}
