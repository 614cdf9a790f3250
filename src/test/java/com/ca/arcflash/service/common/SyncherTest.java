/*
 * Drives the activity log, job history, replication and job monitor synchers against a
 * ListenerConsole that records the events it receives. Before each test, a CPM listener for
 * instance vm1 that points at the console is registered through a ListenerDaoImpl, which
 * ListenerManager then uses. Synchers pick up UTF-16 files under the native root and delete the
 * ones they deliver, so the tests wait for files to vanish. Files that cannot be read or delivered
 * stay put, or for job history move into a failed folder.
 */
package com.ca.arcflash.service.common;

import static org.junit.Assert.*;

import com.ca.arcflash.StandIns;
import com.ca.arcflash.listener.console.ListenerConsole;
import com.ca.arcflash.listener.manager.ListenerManager;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.service.util.ListenerDaoImpl;
import com.ca.arcflash.webservice.data.FlashJobMonitor;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class SyncherTest {
	@Rule
	public StandIns standIns = new StandIns();
	private final ICommonNative inative = CommonNativeInstance.getICommonNative();
	private final FlashListenerInfo listener = new FlashListenerInfo();
	private ListenerConsole console;
	private ListenerDaoImpl dao;

	@Before
	public void register() throws Exception {
		console = new ListenerConsole(0);
		dao = new ListenerDaoImpl("listeners.xml", inative);
		ListenerManager.getInstance().setListenerDao(dao);
		listener.setUuid("console");
		listener.setType(FlashListenerInfo.ListenerType.CPM);
		listener.setUrl(console.getUrl());
		listener.getInstanceUuids().add("vm1");
		assertTrue(dao.addListener(listener));
	}

	@After
	public void stopConsole() {
		console.stop();
	}

	private void waitGone(File... files) throws InterruptedException {
		// One 10-second deadline covers all the files together, checked every 50 ms. Any file
		// still present at the end fails the assertion, which names its path.
		long end = System.currentTimeMillis() + 10000;
		for (File f : files) {
			while (f.exists() && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			assertFalse(f.getPath(), f.exists());
		}
	}

	/**
	 * A file that cannot be read as UTF-16: a lone high surrogate.
	 */
	private File undecodable(String path) throws IOException {
		File file = new File(standIns.nativeRoot, path);
		Files.write(file.toPath(), new byte[] { (byte) 0xFE, (byte) 0xFF, (byte) 0xD8, 0, 0, 0x41 });
		return file;
	}

	private String events() {
		return String.join("", console.getEvents());
	}

	@Test
	public void activityLogsOfServerAndVmReachListener() throws Exception {
		File server = standIns.utf16("ActLog/server/1.log", "Job\n started.$$$\nJob ended.$$$\n");
		File vm = standIns.utf16("ActLog/vm1/1.log", "VM job started.$$$\n");
		File unreadable = undecodable("ActLog/vm1/0.log");
		ActivityLogSyncher syncher = ActivityLogSyncher.getInstance();
		// vm1 is added before initialize, and its first file is then delivered without an explicit
		// sync.
		syncher.addVM("vm1");
		syncher.initialize("srv", FlashEvent.Source.D2D, inative);
		try {
			waitGone(server, vm);
			vm = standIns.utf16("ActLog/vm1/2.log", "VM job ended.$$$\n");
			// A file written after the first pass is delivered once sync is called for vm1.
			syncher.sync("vm1");
			waitGone(vm);
		} finally {
			syncher.stopSync();
		}
		// The undecodable file is skipped and left in place, which is why exactly three events
		// arrive.
		assertTrue(unreadable.exists());
		assertEquals(3, console.getEvents().size());
		String e = events();
		// The line break inside the first entry is gone, while each $$$ terminator keeps its
		// newline. Server logs carry a null instance id and VM logs carry vm1.
		assertTrue(e, e.contains("log=Job started.$$$\nJob ended.$$$\n, vmInstanceUuid=null}"));
		assertTrue(e, e.contains("log=VM job started.$$$\n, vmInstanceUuid=vm1}"));
		assertTrue(e, e.contains("log=VM job ended.$$$\n, vmInstanceUuid=vm1}"));
	}

	@Test
	public void jobHistoryAndReplicationReachListenerThroughPolling() throws Exception {
		File jh = standIns.utf16("JobHistory/1.jh", "job 1\nended\n");
		File rep = standIns.utf16("Replication/1.rep", "S3 replicated\n");
		PollingService polling = PollingService.getInstance();
		polling.enroll(new JobHistorySyncher("srv", FlashEvent.Source.D2D, inative));
		polling.enroll(new ReplicationSyncher("srv", FlashEvent.Source.D2D, inative, true));
		polling.initialize();
		try {
			waitGone(jh, rep);
		} finally {
			polling.stopSync();
		}
		String e = events();
		// The job history event carries the CPM type of the registered listener.
		assertTrue(e, e.contains("JobHistoryArg{serverUuid=srv, type=CPM, jobHistory=job 1\nended\n}"));
		assertTrue(e, e.contains("DataSyncEventArg{serverUuid=srv, dataRecord=S3 replicated\n}"));
	}

	@Test
	public void jobMonitorsReachListenersOfTheirVm() {
		FlashSyncher syncher = FlashSyncher.getInstance();
		FlashJobMonitor m = new FlashJobMonitor();
		m.setJobType(40);
		// A null VM id reaches the listener and returns 0. vm2 has no listener, so the call
		// returns -2 and sends nothing, which leaves one event.
		assertEquals(0, syncher.reportJobMonitor(m, null, "p", "srv"));
		String e = events();
		assertTrue(e, e.contains("FlashEvent{source=D2D, serverUuid=srv, flashEventType=ConversionJob}"));
		assertTrue(e, e.contains("d2dUuid=srv}"));
		assertEquals(-2, syncher.reportJobMonitor(m, "vm2", "p", "srv"));
		assertEquals(1, console.getEvents().size());

		m.setJobType(51);
		// RPS reports send a blank server id in the job event and name the RPS server as the
		// running server.
		assertEquals(0, syncher.reportRPSJobMonitor(m, "vm1", "p", null, "rps", true));
		e = console.getEvents().get(1);
		assertTrue(e, e.contains("FlashEvent{source=RPS, serverUuid=rps, flashEventType=null}"));
		assertTrue(e, e.contains("JobEventArg{serverUuid= , "));
		assertTrue(e, e.contains("vmInstanceUuid=vm1, runningServerUuid=rps, runningOnRPS=true}"));
	}

	@Test
	public void failedReportsKeepOrMoveFiles() throws Exception {
		JobHistorySyncher jh = new JobHistorySyncher("srv", FlashEvent.Source.D2D, inative);
		ReplicationSyncher rep = new ReplicationSyncher("srv", FlashEvent.Source.D2D, inative, true);
		File named = standIns.utf16("JobHistory/a\\1.jh", "job 1\n");
		File plain = standIns.utf16("JobHistory/2.jh", "job 2\n");
		File empty = standIns.utf16("JobHistory/3.jh", "");
		File record = standIns.utf16("Replication/a\\1.rep", "S1\n");
		File unreadable = undecodable("JobHistory/4.jh");

		// With no listener registered, the empty file is deleted and every other file is kept.
		assertTrue(dao.removeListener(listener));
		jh.doSync();
		rep.doSync();
		assertFalse(empty.exists());
		assertTrue(named.exists() && plain.exists() && record.exists() && unreadable.exists());

		// Stopping the console right away gives a URL that cannot be reached. A failed connection
		// leaves every file where it was.
		ListenerConsole down = new ListenerConsole(0);
		down.stop();
		listener.setUrl(down.getUrl());
		assertTrue(dao.addListener(listener));
		jh.doSync();
		rep.doSync();
		assertTrue(named.exists() && plain.exists() && record.exists());

		assertTrue(dao.removeListener(listener));
		listener.setUrl(console.getUrl());
		assertTrue(dao.addListener(listener));
		// Now the console receives all three reports but answers 500. The job history file under a
		// backslash folder moves into a failed folder beside it, while the plain job history file
		// and the replication record stay.
		console.setStatus(500);
		jh.doSync();
		rep.doSync();
		assertEquals(3, console.getEvents().size());
		assertFalse(named.exists());
		assertTrue(new File(named.getParentFile(), "a\\failed\\1.jh").exists());
		assertTrue(plain.exists() && record.exists());

		// A fresh monitor with an empty server id gives 1, unlike the 0 seen for srv.
		assertEquals(1, FlashSyncher.getInstance().reportJobMonitor(new FlashJobMonitor(), null, "p", ""));
	}
}
