package com.ca.arcflash.listener.service.event;

import com.ca.arcflash.webservice.data.listener.EventType;

/**
 * Where an event comes from: the kind of server and its uuid, and an event type where one is set.
 */
public class FlashEvent {

	public enum Source {
		D2D, RPS
	}

	private Source source;
	private String serverUuid;
	/**
	 * Stays null unless set, and then prints as null in the report body.
	 */
	private EventType flashEventType;

	public FlashEvent(Source source, String serverUuid) {
		this.source = source;
		this.serverUuid = serverUuid;
	}

	public void setFlashEventType(EventType flashEventType) {
		this.flashEventType = flashEventType;
	}
}
