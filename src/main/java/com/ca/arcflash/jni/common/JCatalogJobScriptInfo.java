package com.ca.arcflash.jni.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog job scripts found in the native job queue.
 */
public class JCatalogJobScriptInfo {
	/**
	 * Starts as an empty list, and the getter hands out the list itself, not a copy.
	 */
	private List<String> jobScripts = new ArrayList<String>();

	public List<String> getJobScripts() {
		return jobScripts;
	}

	public void setJobScripts(List<String> jobScripts) {
		this.jobScripts = jobScripts;
	}
}
