/*
 * Sends job history files to the listener manager through FlashSyncher as CPM records. The native
 * layer lists the files pending incremental sync. Each file is read as UTF-16 text. A report
 * returning 0 deletes the file; other codes move it aside, except -2, which leaves it in place.
 * The polling service calls doSync repeatedly, so any file left in place is retried.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class JobHistorySyncher implements ISyncher {
	private static final Logger logger = Logger.getLogger(JobHistorySyncher.class);
	
	private String serverUUID;
	FlashEvent.Source source;
	ICommonNative inative;
	
	public JobHistorySyncher(String serverUUID, FlashEvent.Source jobHistorySource, ICommonNative inative) {
		this.serverUUID = serverUUID;
		this.source = jobHistorySource;
		this.inative = inative;
	}
	
	@Override
	public void doSync() {
		// The native list is fetched fresh each round and may name files already removed by an
		// earlier round.
		List<String> syncFiles = inative.getJobHistoryPaths4IncrementalSync();
		
		List<String> failedFiles = new ArrayList<String>(syncFiles.size());
		for (String path: syncFiles) {
			// file may already been deleted and move to bad folder by previous sync call
			File file = new File(path);
			if (file.exists()) {
				String jobHistory = readFile(path);
				// An unreadable file stays in place and is retried on every round; an empty one
				// keeps ret at 0 and is deleted without being reported.
				if (null == jobHistory) {
					continue;
				}
				int ret = 0;
				if(!StringUtil.isEmptyOrNull(jobHistory)) {
					ret = FlashSyncher.getInstance().reportJobHistory(
							jobHistory, 
							this.serverUUID, 
							this.source, 
							FlashListenerInfo.ListenerType.CPM);
					if (logger.isDebugEnabled()) {
						logger.debug("Sync following job history succeed!");
						logger.debug(jobHistory);
					}
				}

				// Outcome by code: 0 deletes the file; -1 moves it and adds it to one debug line
				// after the loop; -2 logs an error and leaves the file for retry; any other code
				// logs an error and moves the file.
				if (0 == ret) {
					if (!file.delete()) {
						logger.error("Failed to remove file " + path);
					}
				} else {
					if (ret == -1) {
						failedFiles.add(path);
					} else {
						logger.error("Sync log failed " + path + " return " + ret);
					}
					
					// move the failed file away so it is not sent again
					if (ret != -2) {
						CommonUtils.moveFailedFile(path);
					}
				} 
			}
		}
		if (!failedFiles.isEmpty()) {
			logger.debug("Sync log failed " + failedFiles + " return -1");
		}
	}
	
	/**
	 * Reads UTF-16 lines, ending each with a newline, and returns null only on an I/O error; a
	 * file with no lines yields an empty string. The loop stops as soon as ready reports no input
	 * immediately available.
	 */
	private String readFile(String path) {
		Path file = FileSystems.getDefault().getPath(path);
		BufferedReader reader = null;
		try {
			reader = Files.newBufferedReader(file, Charset.forName("UTF-16"));
			StringBuffer sb = new StringBuffer();
			while (reader.ready()) {
				String line = reader.readLine();
				if(null == line) {
					continue;
				}
				sb.append(line);
				sb.append("\n");
			}
			return sb.toString();
		} catch (IOException ioe) {
			logger.error("Failed to read " + path, ioe);
		} finally {
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}
}
