/*
 * Runs every enrolled syncher in turn on one background thread, then sleeps 15 seconds, and
 * repeats until stopped or interrupted. initialize starts the thread at most once; stopSync sets a
 * flag and interrupts the thread.
 */
package com.ca.arcflash.service.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PollingService {
	private static PollingService instance = new PollingService();
	private static final Logger logger = Logger.getLogger(PollingService.class);
	
	private boolean initialized = false;
	private Thread syncThread;
	private volatile boolean stopped = false;
	
	private final static int SYNCH_INTERVAL = 15000;
	private List<ISyncher> synchers;
	
	private PollingService() {
		synchers = new ArrayList<ISyncher>();
	}
	
	public static PollingService getInstance() {
		return instance;
	}
	
	public void enroll(ISyncher syncher) {
		synchers.add(syncher);
	}
	
	public synchronized void initialize() {
		if (initialized) {
			return;
		}
		logger.info("Polling service initialized...");

		startSyncThread();
		initialized = true;
		logger.info("Polling service initialized finish...");
	}

	private void startSyncThread() {

		syncThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// An exception from any syncher ends that round and skips the later synchers until
				// the next round. The loop itself keeps going, and the sleep in finally keeps
				// rounds at least 15 seconds apart.
				while (true) {
					if (stopped) {
						return;
					}
					try {
						try {
							for (ISyncher syncher : synchers) {
								syncher.doSync();
							}
						} catch (Throwable e) {
							logger.error("Polling service got exception ... : "+ e.getMessage());
						}
						
					} finally {
						try {
							Thread.sleep(SYNCH_INTERVAL);
						} catch (InterruptedException ie) {
							logger.info("Polling service thread stop...");
							return;
						}
					}
				}
			}
		});
		syncThread.start();
	}

	/**
	 * A round already running is finished first; the pending interrupt then ends the sleep at once
	 * and the thread returns.
	 */
	public void stopSync() {
		logger.info("Stop sync log thread");
		stopped = true;
		syncThread.interrupt();
	}
}
