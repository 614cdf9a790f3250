package com.ca.arcflash.service.jni.model;

/**
 * A long that the native layer writes back.
 */
public class JRWLong {
	/**
	 * Starts at 0 and keeps it when the native layer does not write.
	 */
	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
