package com.ca.arcflash.service.jni.model;

/**
 * A file or folder found by the native folder check.
 */
public class JFileInfo {
	/**
	 * The name stays null until it is set; directory defaults to false.
	 */
	private String strName;
	private boolean directory;

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}
}
