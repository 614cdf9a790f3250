/*
 * Forwards activity log files produced by the native layer to FlashSyncher, then removes or sets
 * aside each file according to the result. A single shared instance is configured by initialize,
 * which starts a background thread that, every SYNCH_INTERVAL milliseconds, handles the host's own
 * logs (null VM UUID) and then those of each registered VM. sync(String) runs one extra pass for a
 * single VM on a new thread. All passes go through one synchronized method, so two passes never
 * handle files at once, and the VM set is guarded by its own monitor. stopSync ends the background
 * loop and needs initialize to have run first.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.service.jni.model.JActLogDetails;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class ActivityLogSyncher {
    private static final Logger logger = Logger.getLogger(ActivityLogSyncher.class);
    private ICommonNative inative;
    private String serverUUID;
    private FlashEvent.Source source;
    /**
     * Guarded by its own monitor; the background thread holds it for a whole pass over the VMs, so
     * addVM and removeVM wait until that pass ends.
     */
    private Set<String> vmInstanceUUIDs = new HashSet<String>();
    /**
     * Read by the background loop before each pass; volatile so the write in stopSync is seen
     * without a lock.
     */
    private volatile boolean stopped = false;
    private static final int SYNCH_INTERVAL = 15000;
    private static final int RPS_SYNC_INTERVAL = 30000;
    private volatile boolean initialized = false;
    private Thread syncThread;
    
    /**
     * Holder class: the JVM creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
     */
    private static class SingletonInstance {
        public static ActivityLogSyncher INSTANCE = new ActivityLogSyncher();
    }
    
    private ActivityLogSyncher() {
    }
    
    public static ActivityLogSyncher getInstance() {
        return SingletonInstance.INSTANCE;
    }
    
    public void initialize(String serverUUID, FlashEvent.Source logSource, ICommonNative inative) {
        initialize(serverUUID, logSource, inative, null);
    }
    
    /**
     * Each call adds to the VM set rather than replacing it, starts another background thread and
     * overwrites syncThread, so it is meant to run once before any other call.
     */
    public void initialize(String serverUUID, FlashEvent.Source logSource, ICommonNative inative, Set<String> vmInstanceUUID) {
        logger.info("Initialize activity log syncher");
        this.serverUUID = serverUUID;
        this.source = logSource;
        this.inative = inative;
        if(vmInstanceUUID != null) {
        	vmInstanceUUIDs.addAll(vmInstanceUUID);
        }
        startSyncThread();
        this.initialized = true;
        logger.info("Activity log syncher initialized.");
    }
    
    public void sync(String vmInstanceUUID) {
        logger.debug("Sync activity log for " + vmInstanceUUID);
        // The check only logs; the pass below still runs.
        if(!initialized) {
            logger.error("The instance is not initialized");
        }
        try {
            // Each call gets its own thread, so the caller returns at once; the pass itself waits
            // on the synchronized sync method while another pass is running.
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    doSync(vmInstanceUUID);
                }});
            t.start();
        } catch(Throwable t) {
            logger.error("Failed to sync activity log for " + vmInstanceUUID);
        }
    }
    
    private void doSync(String vmInstanceUUID) {
        sync(vmInstanceUUID, FlashListenerInfo.ListenerType.CPM, JActLogDetails.JActProductType.APT_D2D);
    }
    
    /**
     * Synchronized on the instance, so the background loop and threads started by sync(String)
     * take turns and a file is never read, reported and deleted by two passes at once. For each
     * file, a return of 0 deletes it, -2 leaves it for the next pass, and any other code moves it
     * into a failed subfolder beside it.
     */
    private synchronized void sync(String vmInstanceUUID, FlashListenerInfo.ListenerType type, int productType) {
    	// APT_D2D is the only product type passed from this class.
    	List<String> logs = inative.getAcvitityLogPaths4Sync(productType, vmInstanceUUID);
    	for(String path : logs) {
    		File file = new File(path);
    		if(file.exists()) {
    			String log = readFile(path);
    			// An unreadable file stays in place for the next pass; an empty one leaves ret at 0
    			// and is deleted without being sent.
    			if(log == null) {
    				continue;
    			}
    			int ret = 0;
    			if(!StringUtil.isEmptyOrNull(log)) {
        		    logger.debug("Sync log for " + vmInstanceUUID);
        		    // Only a return of 0 counts as success in the branch below.
        		    ret = FlashSyncher.getInstance().reportActivityLog(log, vmInstanceUUID, serverUUID, source, type);
        		    if(logger.isDebugEnabled()) {
                        logger.debug("Sync following log succeed!");
                        logger.debug(log);
                    }
        		    if(logger.isDebugEnabled()) {
                        writeDebugFile(path, log);
                    }
        		}
                
                if(ret == 0) {
                    if(!file.delete()) {
                        logger.error("Failed to remove file " + path);
                    }
                } else {
                    if(logger.isDebugEnabled()) {
                        logger.debug("Sync log failed " + path  + " return " + ret);
                    }
                    // For example, a return of -2 keeps the file where it is so the next pass
                    // retries it, while -1 moves dir\x to dir\failed\x.
                    if(ret != -2) {
                        CommonUtils.moveFailedFile(path);
                    }
                }
    		}
    	}
    }
    
    /**
     * Copies a sent log into a mirror tree. For a file R\A\B\f, parent is R (three levels up),
     * subFolder is A\B, and the copy goes to ActlogDebug\A\B\f beside R. A path with fewer than
     * three ancestors, or any write error, is swallowed, so debug output never changes the sync
     * result.
     */
    private void writeDebugFile(String path, String log) {
        try {
            Path file = FileSystems.getDefault().getPath(path);
            Path parent = file.getParent().getParent().getParent();
            Path subFolder = parent.relativize(file).getParent();
            File debugPath = parent.resolveSibling("ActlogDebug").resolve(subFolder).toFile();
            if(!debugPath.exists()) {
                debugPath.mkdirs();
            }
            
            BufferedWriter writer = null;
            String fileName = debugPath.getAbsolutePath() + FileSystems.getDefault().getSeparator() + file.getFileName().toString();
            try {
                writer = Files.newBufferedWriter(FileSystems.getDefault().getPath(fileName), Charset.forName("UTF-16"));
                writer.write(log);
            } catch(Exception e) {
            } finally {
                if(writer != null) {
                    writer.flush();
                    writer.close();
                }
            }
        } catch(Throwable t) {}
    }
    
    /**
     * Returns null on read failure, which the caller leaves in place.
     */
    private String readFile(String path) {
        Path file = FileSystems.getDefault().getPath(path);
        BufferedReader reader = null;
        try {
            reader = Files.newBufferedReader(file, Charset.forName("UTF-16"));
            StringBuffer sb = new StringBuffer();
            // Reads only while the reader reports ready. Line breaks are dropped except after
            // lines ending in $$$, so the lines a, b$$$ and c become ab$$$ followed by a newline
            // and then c.
            while(reader.ready()) {
                String line = reader.readLine();
                if(line != null) {
                    sb.append(line);
                    if(line.endsWith("$$$")) {
                        sb.append("\n");
                    }
                }
            }
            return sb.toString();
        } catch(IOException ioe) {
            logger.error("Failed to read " + path, ioe);
            return null;
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(IOException e) {}
            }
        }
    }
    
    private void startSyncThread() {
        logger.info("Start sync log thread");
        this.syncThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Each pass handles host logs (null UUID) first, then every registered VM,
                    // then sleeps. Interrupting the sleep ends the thread; any other throwable
                    // from a pass also ends the loop after it is logged.
                    while(!stopped) {
                        doSync(null);
                        // Iterating under the lock keeps addVM and removeVM from changing the set
                        // mid-loop.
                        synchronized(vmInstanceUUIDs) {
                            if(!vmInstanceUUIDs.isEmpty()) {
                                for(String vmInstnaceUUID : vmInstanceUUIDs) {
                                    doSync(vmInstnaceUUID);
                                }
                            }
                        }
                        Thread.sleep(SYNCH_INTERVAL);
                    }
                } catch(InterruptedException ie) {
                    logger.info("ActivityLogSyncher stopped");
                } catch(Throwable t) {
                    logger.error("Failed to sync log", t);
                }
            }});
        syncThread.start();
    }
    
    public void addVM(String vmInstanceUUID) {
        synchronized(vmInstanceUUIDs) {
            // Adding a UUID that is already present changes nothing.
            if(!vmInstanceUUIDs.contains(vmInstanceUUID)) {
                vmInstanceUUIDs.add(vmInstanceUUID);
            }
        }
    }
    
    public void removeVM(String vmInstanceUUID) {
        synchronized(vmInstanceUUIDs) {
            vmInstanceUUIDs.remove(vmInstanceUUID);
        }
    }
    
    /**
     * Sets the flag, then interrupts the thread so a sleeping loop wakes at once; if a pass is
     * running, the interrupt status stays set and makes the next sleep throw. initialize must run
     * first, since syncThread is null until then.
     */
    public void stopSync() {
        logger.info("Stop sync log thread");
        this.stopped = true;
        this.syncThread.interrupt();
    }
}
