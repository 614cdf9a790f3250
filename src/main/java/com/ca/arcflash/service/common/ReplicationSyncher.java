/*
 * Sends replication backup info files to the listener manager through FlashSyncher. The native
 * layer lists the files, and isD2D is passed to that call. Each file is read as UTF-16 text and
 * deleted when the report returns 0. Unlike job history files, files whose report fails are never
 * moved, so they are sent again every round. Failures with -1 are gathered into one debug line.
 */
package com.ca.arcflash.service.common;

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

public class ReplicationSyncher implements ISyncher {
	private static final Logger logger = Logger.getLogger(ReplicationSyncher.class);
	
	private String serverUUID;
	FlashEvent.Source source;
	ICommonNative inative;
	/**
	 * Passed unchanged to the native call that lists the files to sync.
	 */
	private boolean isD2D;
	
	public ReplicationSyncher(String serverUUID, FlashEvent.Source replicationSource, ICommonNative inative, boolean isD2D) {
		this.serverUUID = serverUUID;
		this.source = replicationSource;
		this.inative = inative;
		this.isD2D = isD2D;
	}
	
	@Override
	public void doSync() {
		List<String> syncFiles = inative.getReplicationFilePaths4Sync(isD2D);
		
		List<String> failedFiles = new ArrayList<String>(syncFiles.size());
		for (String path: syncFiles) {
			// file may already been deleted and move to bad folder by previous sync call
			File file = new File(path);
			if (file.exists()) {
				String backupInfo = readFile(path);
				
				// A file that cannot be read is skipped and stays for the next round; a file with
				// no lines is still reported, as an empty string.
				if(backupInfo != null) {
					int ret = FlashSyncher.getInstance().reportReplicationBackupInfo(
							backupInfo, 
							this.serverUUID, 
							this.source, 
							FlashListenerInfo.ListenerType.CPM);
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
					} 
				}
			}
		}
		if (!failedFiles.isEmpty()) {
			logger.debug("Sync log failed " + failedFiles + " return -1");
		}
	}
	
	/**
	 * Reads UTF-16 lines, appending a newline after each, while ready reports input; returns null
	 * only when an I/O error is caught.
	 */
	private String readFile(String path) {
		Path file = FileSystems.getDefault().getPath(path);
		BufferedReader reader = null;
		try {
			reader = Files.newBufferedReader(file, Charset.forName("UTF-16"));
			StringBuffer sb = new StringBuffer();
			while (reader.ready()) {
				String line = reader.readLine();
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
