/*
 * Has setters but no getters, so its fields are read only by reflection, as
 * CommonUtil.detailString does.
 */
package com.ca.arcflash.listener.service.event;

/**
 * One replication record of a server.
 */
public class DataSyncEventArg {
	private String serverUuid;
	private String dataRecord;

	public void setServerUuid(String serverUuid) {
		this.serverUuid = serverUuid;
	}

	public void setDataRecord(String dataRecord) {
		this.dataRecord = dataRecord;
	}
}
