/*
 * Forwards job monitor, activity log, job history and replication backup records to the listener
 * manager. Each record is wrapped in its own argument object, paired with a FlashEvent that
 * carries a source and a server UUID. One shared instance holds the listener manager it fetched at
 * construction. The two job monitor methods check their inputs and return 1 on a rejected
 * parameter, while the other methods pass values on unchecked. The syncher classes in this package
 * report file contents through here and use the returned code to decide what happens to each file.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.listener.manager.ListenerManager;
import com.ca.arcflash.listener.reporter.IFlashListenerWrapper;
import com.ca.arcflash.listener.service.event.ActivityLogArg;
import com.ca.arcflash.listener.service.event.DataSyncEventArg;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.listener.service.event.JobEventArg;
import com.ca.arcflash.listener.service.event.JobHistoryArg;
import com.ca.arcflash.webservice.data.FlashJobMonitor;
import com.ca.arcflash.webservice.data.listener.EventType;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import org.apache.log4j.Logger;

public class FlashSyncher {
	private static final Logger logger = Logger.getLogger(FlashSyncher.class);

	/**
	 * Built when the class initializes, so the listener manager is looked up once and reused by
	 * every call.
	 */
	private static FlashSyncher instance = new FlashSyncher();

	private IFlashListenerWrapper listenerMgr;

	private FlashSyncher() {
		this.listenerMgr = ListenerManager.getInstance();
	}

	public static FlashSyncher getInstance() {
		return instance;
	}

	/**
	 * 
	 * @param fJM
	 * @return 1 if a parameter is wrong, otherwise the result of the
	 *         listener manager
	 * */
	public int reportJobMonitor(FlashJobMonitor fJM, String vmInstanceUUID,
			String policyId, String flashServerUuid) {
		if (null == fJM) {
			logger.debug("Input FlashJobMonitor values null.");
			return 1;
		}
		// An empty VM instance UUID or policy ID is only logged; reporting continues with the
		// value as given.
		if (null == vmInstanceUUID || 0 == vmInstanceUUID.length()) {
			logger.debug("Input FlashJobMonitor values: " + vmInstanceUUID);
		}
		if (null == policyId || 0 == policyId.length()) {
			logger.debug("Input PolicyId values: " + policyId);
		}
		if (null == flashServerUuid || 0 == flashServerUuid.length()) {
			logger.debug("Input flashServerUuid values: " + flashServerUuid);
			return 1;
		}
		// When neither the VM instance UUID nor the monitor's own D2D UUID is set, the monitor
		// gets the server UUID as its D2D UUID; this changes the caller's object, and the caller
		// sees the change afterwards.
		if (StringUtil.isEmptyOrNull(vmInstanceUUID)
				&& StringUtil.isEmptyOrNull(fJM.getD2dUuid())) {
			fJM.setD2dUuid(flashServerUuid);// vmInstanceUUID and D2dUUID
													// are both empty
		}
		JobEventArg arg = new JobEventArg(flashServerUuid, fJM, policyId);
		arg.setVmInstanceUuid(vmInstanceUUID);
		arg.setRunningServerUuid(flashServerUuid);
		arg.setRunningOnRPS(false);
		FlashEvent event = new FlashEvent(FlashEvent.Source.D2D,
				flashServerUuid);
		// Job type 40 sets the event type to conversion job; every other type keeps whatever type
		// the new FlashEvent starts with.
		if (fJM.getJobType() == 40) {
			event.setFlashEventType(EventType.ConversionJob);
		}

		// sync activity log when the job finishes
		if (fJM.isFinished()) {
			ActivityLogSyncher.getInstance().sync(vmInstanceUUID);
		}
		logger.debug(arg.toString());
		// The listener manager's code is returned unchanged; JobHistorySyncher and
		// ReplicationSyncher treat 0 as success.
		return listenerMgr.reportJobMonitor(arg, event);
	}

	/**
	 * 
	 * @return the result of the listener manager
	 * */
	public int reportActivityLog(String log, String vmInstanceUUID,
			String flashServerUuid, FlashEvent.Source source,
			FlashListenerInfo.ListenerType type) {
		// Nothing is validated here; the VM instance UUID is attached to the argument as given.
		ActivityLogArg arg = new ActivityLogArg(flashServerUuid, type, log);
		arg.setVmInstanceUuid(vmInstanceUUID);
		FlashEvent event = new FlashEvent(source, flashServerUuid);
		return listenerMgr.reportActivityLog(arg, event);
	}

	/**
	 * 
	 * @return the result of the listener manager
	 * */
	public int reportJobHistory(String jobHistory, String flashServerUuid,
			FlashEvent.Source source, FlashListenerInfo.ListenerType type) {
		JobHistoryArg arg = new JobHistoryArg(flashServerUuid, type, jobHistory);
		FlashEvent event = new FlashEvent(source, flashServerUuid);
		return listenerMgr.reportJobHistory(arg, event);
	}

	/**
	 * 
	 * @return the result of the listener manager
	 * */
	public int reportReplicationBackupInfo(String backupInfo,
			String flashServerUuid, FlashEvent.Source source,
			FlashListenerInfo.ListenerType type) {
		// Built through setters and carries only the record text and the server UUID.
		DataSyncEventArg arg = new DataSyncEventArg();
		arg.setDataRecord(backupInfo);
		arg.setServerUuid(flashServerUuid);
		FlashEvent event = new FlashEvent(source, flashServerUuid);
		return listenerMgr.reportReplicationBackupInfo(arg, event);
	}

	/**
	 * 
	 * @param fJM
	 * @return 1 if a parameter is wrong, otherwise the result of the
	 *         listener manager
	 * */
	public int reportRPSJobMonitor(FlashJobMonitor fJM, String vmInstanceUUID,
			String policyId, String flashServerUuid,
			String rpsServerUuid, boolean isRunningOnServer) {
		if (null == fJM) {
			logger.debug("Input FlashJobMonitor values null.");
			return 1;
		}
		if (null == vmInstanceUUID || 0 == vmInstanceUUID.length()) {
			logger.debug("Input FlashJobMonitor values: " + vmInstanceUUID);
		}
		if (null == policyId || 0 == policyId.length()) {
			logger.debug("Input PolicyId values: " + policyId);
		}
		// Job type 51 is the only type accepted without a server UUID, and below it gets a single
		// space in that slot. The RPS UUID is required for every job type.
		if (fJM.getJobType() != 51
				&& (null == flashServerUuid || 0 == flashServerUuid.length())) {
			logger.debug("Input flashServerUuid values: " + flashServerUuid);
			return 1;
		}
		if (null == rpsServerUuid || 0 == rpsServerUuid.length()) {
			logger.debug("Input rpsServerUuid values: " + rpsServerUuid);
			return 1;
		}
		JobEventArg arg = null;
		if (fJM.getJobType() != 51) {
			arg = new JobEventArg(flashServerUuid, fJM, policyId);
		} else {
			arg = new JobEventArg(" ", fJM, policyId);
		}
		arg.setVmInstanceUuid(vmInstanceUUID);

		// The running-server UUID and the RPS flag follow isRunningOnServer, while the event is
		// always sourced from RPS and keyed by the RPS UUID.
		if (isRunningOnServer) {
			arg.setRunningServerUuid(rpsServerUuid);
		} else {
			arg.setRunningServerUuid(flashServerUuid);
		}
		arg.setRunningOnRPS(isRunningOnServer);
		FlashEvent event = new FlashEvent(FlashEvent.Source.RPS, rpsServerUuid);
		logger.debug(arg.toString());
		return listenerMgr.reportJobMonitor(arg, event);
	}
}
