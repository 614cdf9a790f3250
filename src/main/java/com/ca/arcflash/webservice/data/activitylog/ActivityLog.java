/*
 * Web-service form of an activity log record. The time is a Date with a separate timeZoneOffset
 * and the level is an int type, whereas JActivityLog keeps a long level and text time.
 */
package com.ca.arcflash.webservice.data.activitylog;

import java.util.Date;

/**
 * One activity log record; type 0 information, 1 warning, 2 error.
 */
public class ActivityLog {
	private String message;
	/**
	 * The setter accepts any int; nothing here limits it to the three listed values.
	 */
	private int type;
	private Date time;
	/**
	 * Kept apart from time; nothing here applies it to the Date or states its unit.
	 */
	private long timeZoneOffset;
	private long jobID;
	private String d2dName;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public long getTimeZoneOffset() {
		return timeZoneOffset;
	}

	public void setTimeZoneOffset(long timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
	}

	public long getJobID() {
		return jobID;
	}

	public void setJobID(long jobID) {
		this.jobID = jobID;
	}

	public String getD2dName() {
		return d2dName;
	}

	public void setD2dName(String d2dName) {
		this.d2dName = d2dName;
	}
}
