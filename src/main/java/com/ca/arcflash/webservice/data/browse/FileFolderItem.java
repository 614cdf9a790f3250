/*
 * Two independent name lists, one for folders and one for files. Each starts empty, so the getters
 * return a list unless a setter stored null.
 */
package com.ca.arcflash.webservice.data.browse;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders and files found in one folder.
 */
public class FileFolderItem {
	private List<String> folders = new ArrayList<String>();
	private List<String> files = new ArrayList<String>();

	public List<String> getFolders() {
		return folders;
	}

	public void setFolders(List<String> folders) {
		this.folders = folders;
	}

	public List<String> getFiles() {
		return files;
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}
}
