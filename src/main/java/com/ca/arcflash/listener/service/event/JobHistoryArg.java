package com.ca.arcflash.listener.service.event;

import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

/**
 * Job history records of a server, for the listeners of one type.
 */
public class JobHistoryArg {
	private String serverUuid;
	/**
	 * A null type sends the history to every listener; no VM filter applies to it.
	 */
	private FlashListenerInfo.ListenerType type;
	private String jobHistory;

	public JobHistoryArg(String serverUuid, FlashListenerInfo.ListenerType type, String jobHistory) {
		this.serverUuid = serverUuid;
		this.type = type;
		this.jobHistory = jobHistory;
	}

	public FlashListenerInfo.ListenerType getType() {
		return type;
	}
}
