package com.ca.arcflash.listener.manager;

import com.ca.arcflash.common.CommonUtil;
import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.listener.reporter.IFlashListenerWrapper;
import com.ca.arcflash.listener.service.event.ActivityLogArg;
import com.ca.arcflash.listener.service.event.DataSyncEventArg;
import com.ca.arcflash.listener.service.event.FlashEvent;
import com.ca.arcflash.listener.service.event.JobEventArg;
import com.ca.arcflash.listener.service.event.JobHistoryArg;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Posts each event over HTTP to the URL of every registered listener of its type; an event of a VM
 * instance goes only to the listeners that list that instance. The body is the report's name, then
 * the event and its argument as CommonUtil.detailString prints them, one a line.
 */
public class ListenerManager implements IFlashListenerWrapper {
	private static final Logger logger = Logger.getLogger(ListenerManager.class);

	/**
	 * Connect and read each wait up to 10000 ms, so one dead listener can hold a report for about
	 * 20 s.
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * Created eagerly; setListenerDao must run before reports can reach anyone.
	 */
	private static final ListenerManager instance = new ListenerManager();

	private IListenerDao listenerDao;

	public static ListenerManager getInstance() {
		return instance;
	}

	public void setListenerDao(IListenerDao listenerDao) {
		this.listenerDao = listenerDao;
	}

	@Override
	public int reportJobMonitor(JobEventArg arg, FlashEvent event) {
		// Job monitor events go to listeners of every type, narrowed only by VM instance.
		return report("JobMonitor", null, arg.getVmInstanceUuid(), event, arg);
	}

	@Override
	public int reportActivityLog(ActivityLogArg arg, FlashEvent event) {
		return report("ActivityLog", arg.getType(), arg.getVmInstanceUuid(), event, arg);
	}

	@Override
	public int reportJobHistory(JobHistoryArg arg, FlashEvent event) {
		// Job history has no VM instance, so only the type narrows the listeners.
		return report("JobHistory", arg.getType(), null, event, arg);
	}

	@Override
	public int reportReplicationBackupInfo(DataSyncEventArg arg, FlashEvent event) {
		// Neither type nor instance is given, so every listener receives replication records.
		return report("ReplicationBackupInfo", null, null, event, arg);
	}

	/**
	 * A null type or VM instance takes every listener; an unreachable listener (-2) weighs more
	 * than one that refused (-1).
	 */
	private int report(String name, FlashListenerInfo.ListenerType type, String vmInstanceUuid, FlashEvent event,
			Object arg) {
		// Without a DAO the loop finds nothing and the call returns -2.
		List<FlashListenerInfo> listeners = listenerDao == null ? Collections.<FlashListenerInfo>emptyList()
				: listenerDao.getListeners();
		String body = name + "\n" + CommonUtil.detailString(event) + "\n" + CommonUtil.detailString(arg) + "\n";
		// Starting at 0 and keeping the minimum keeps the worst answer, e.g. results 0, -1 and -2
		// give -2.
		int result = 0;
		boolean matched = false;
		for (FlashListenerInfo listener : listeners) {
			if ((type != null && type != listener.getType())
					|| (!StringUtil.isEmptyOrNull(vmInstanceUuid) && !listener.getInstanceUuids().contains(vmInstanceUuid))) {
				continue;
			}
			// Listeners are posted to one after another, so each slow one adds its timeouts.
			result = Math.min(result, post(listener.getUrl(), body));
			matched = true;
		}
		// When no listener matches, the call returns -2, the same as when one cannot be reached.
		return matched ? result : -2;
	}

	/**
	 * 0 for a 2xx answer, -1 for any other answer, -2 when the listener cannot be reached.
	 */
	private int post(String url, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			connection.disconnect();
			// Integer division maps 200 through 299 to 2.
			if (code / 100 == 2) {
				return 0;
			}
			logger.error("Listener " + url + " refused the event with HTTP " + code);
			return -1;
		} catch (IOException e) {
			logger.error("Listener " + url + " cannot be reached: " + e.getMessage());
			return -2;
		}
	}
}
