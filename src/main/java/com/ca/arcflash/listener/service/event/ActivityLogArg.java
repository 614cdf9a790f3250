package com.ca.arcflash.listener.service.event;

import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

/**
 * Activity log records of a server or one of its VMs, for the listeners of one type.
 */
public class ActivityLogArg {
	private String serverUuid;
	/**
	 * A null type sends the log to listeners of every type.
	 */
	private FlashListenerInfo.ListenerType type;
	private String log;
	/**
	 * Stays null unless set, and then listeners for every instance receive the log.
	 */
	private String vmInstanceUuid;

	public ActivityLogArg(String serverUuid, FlashListenerInfo.ListenerType type, String log) {
		this.serverUuid = serverUuid;
		this.type = type;
		this.log = log;
	}

	public FlashListenerInfo.ListenerType getType() {
		return type;
	}

	public String getVmInstanceUuid() {
		return vmInstanceUuid;
	}

	public void setVmInstanceUuid(String vmInstanceUuid) {
		this.vmInstanceUuid = vmInstanceUuid;
	}
}
