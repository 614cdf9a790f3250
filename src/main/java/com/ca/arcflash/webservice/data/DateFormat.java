/*
 * Filled in place by CommonNativeImpl.getDateTimeFormat. Both patterns stay null if the delegate
 * writes nothing, and nothing here checks their syntax.
 */
package com.ca.arcflash.webservice.data;

/**
 * Date and time patterns of the server.
 */
public class DateFormat {
	private String dateFormat;
	private String timeFormat;

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}
}
