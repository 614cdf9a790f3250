package com.ca.arcflash.listener.reporter;

import com.ca.arcflash.listener.service.event.ActivityLogArg;
import com.ca.arcflash.listener.service.event.DataSyncEventArg;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.listener.service.event.JobEventArg;
import com.ca.arcflash.listener.service.event.JobHistoryArg;

/**
 * Hands events to the registered listeners. Each call returns 0 when every listener took the
 * event, -1 when a listener refused it, and -2 when no listener is registered or one cannot be
 * reached, so the caller may try again later.
 */
public interface IFlashListenerWrapper {
	/**
	 * A -2 does not tell an empty registry from an unreachable listener; in both cases the caller
	 * may retry later.
	 */
	public int reportJobMonitor(JobEventArg arg, FlashEvent event);

	public int reportActivityLog(ActivityLogArg arg, FlashEvent event);

	/**
	 * The argument's type chooses which listeners receive the history.
	 */
	public int reportJobHistory(JobHistoryArg arg, FlashEvent event);

	public int reportReplicationBackupInfo(DataSyncEventArg arg, FlashEvent event);
}
