/*
 * Holder the native layer fills for each activity log record. Here the level and job id are longs
 * and the time stays text, whereas ActivityLog keeps an int type and a Date.
 */
package com.ca.arcflash.service.jni.model;

/**
 * One activity log record as the native layer returns it; time is UTC text.
 */
public class JActivityLog {
	private String message;
	private long level;
	/**
	 * Kept as text; nothing in this class parses or checks it.
	 */
	private String time;
	private long jobID;
	private String d2dName;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getLevel() {
		return level;
	}

	public void setLevel(long level) {
		this.level = level;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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
