package com.ca.arcflash.webservice.data.listener;

/**
 * Event types that a listener tells apart from the kind of report.
 */
public enum EventType {
	/**
	 * The only constant; a switch over EventType covers every case today.
	 */
	ConversionJob
}
