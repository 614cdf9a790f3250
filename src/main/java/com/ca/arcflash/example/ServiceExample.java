/*
 * Runs the services in one process in a fixed order. The native layer is initialized first,
 * because the listener store and both synchers take the ICommonNative it yields. ListenerManager
 * gets the store before any syncher is started. Both synchers are enrolled before
 * PollingService.initialize runs. All output goes to standard out, and the console's event count,
 * printed last, shows what the listeners received.
 */
package com.ca.arcflash.example;

import com.ca.arcflash.common.CommonUtil;
import com.ca.arcflash.listener.console.ListenerConsole;
import com.ca.arcflash.listener.manager.ListenerManager;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.rps.webservice.data.ConnectionInfoEx;
import com.ca.arcflash.service.BackupService;
import com.ca.arcflash.service.RestoreService;
import com.ca.arcflash.service.common.ActivityLogSyncher;
import com.ca.arcflash.service.common.JobHistorySyncher;
import com.ca.arcflash.service.common.PollingService;
import com.ca.arcflash.service.common.ReplicationSyncher;
import com.ca.arcflash.service.common.WebServiceErrorMessages;
import com.ca.arcflash.service.jni.CommonJNIProxy;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.service.util.ListenerDaoImpl;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.util.Collections;
import java.util.Date;

import javax.xml.ws.soap.SOAPFaultException;

/**
 * Does the web service program's part: starts the native layer, the listener registry and the
 * synchers, registers a listener at the console stand-in, then asks the backup and restore services
 * about the destination folder given as the first argument. Run it with the system properties
 * native.root and registry.file set (see the README).
 */
public class ServiceExample {

	public static void main(String[] args) throws Exception {
		String serverUuid = "example-server";
		// This runs before getICommonNative is called on the next line, which reads the instance
		// set up for the WSJNI type.
		CommonNativeInstance.initialize(CommonJNIProxy.JNIType.WSJNI);
		ICommonNative inative = CommonNativeInstance.getICommonNative();

		ListenerDaoImpl listenerDao = new ListenerDaoImpl("listeners.xml", inative);
		ListenerManager.getInstance().setListenerDao(listenerDao);
		// The console is created with 0, and its URL is read back with getUrl instead of being
		// built here.
		ListenerConsole console = new ListenerConsole(0);
		FlashListenerInfo listener = new FlashListenerInfo();
		listener.setUuid("example-console");
		// ListenerManager skips a listener whose type differs from a non-null event type, so
		// activity log and job history events of other types never reach this console.
		listener.setType(FlashListenerInfo.ListenerType.CPM);
		listener.setUrl(console.getUrl());
		System.out.println("Listener registered: " + listenerDao.addListener(listener));

		ActivityLogSyncher.getInstance().initialize(serverUuid, FlashEvent.Source.D2D, inative);
		PollingService.getInstance().enroll(new JobHistorySyncher(serverUuid, FlashEvent.Source.D2D, inative));
		PollingService.getInstance().enroll(new ReplicationSyncher(serverUuid, FlashEvent.Source.D2D, inative, true));
		PollingService.getInstance().initialize();

		ConnectionInfoEx connection = new ConnectionInfoEx();
		// args[0] is read here first; with no argument, main ends with
		// ArrayIndexOutOfBoundsException.
		connection.setDestination(args[0]);
		connection.setClientName("example-client");
		System.out.println("Drive type: " + BackupService.getInstance().getDestDriveType(args[0]));
		System.out.println("Most recent: " + CommonUtil.detailString(
				BackupService.getInstance().getMostRecentRecoveryPoints(Collections.singletonList(connection))));
		// The range runs from the epoch, new Date(0), to the current time.
		System.out.println("Recovery points: " + CommonUtil.detailString(
				RestoreService.getInstance().getRecoveryPoints(connection, new Date(0), new Date())));
		try {
			// Makes the path 256 characters longer than args[0], so a 4-character destination
			// becomes 260 characters; only a SOAPFaultException is caught, and its message is
			// printed.
			BackupService.getInstance().getDestDriveType(args[0] + String.join("", Collections.nCopies(256, "x")));
		} catch (SOAPFaultException e) {
			System.out.println("A path that is too long: " + WebServiceErrorMessages.getServiceError(e));
		}

		// the synchers' first pass runs at once; give it a moment before stopping
		Thread.sleep(2000);
		// The synchers are stopped before the console, and the console is stopped before its
		// events are counted.
		ActivityLogSyncher.getInstance().stopSync();
		PollingService.getInstance().stopSync();
		console.stop();
		System.out.println("The console received " + console.getEvents().size() + " events.");
	}
}
