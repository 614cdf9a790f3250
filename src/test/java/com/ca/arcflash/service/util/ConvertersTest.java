/*
 * Checks the converters between native J* objects and web service data: activity logs, job history
 * filters and results, and recovery points built from job history. All inputs are built by hand,
 * so each expected value can be traced back to a field set here.
 */
package com.ca.arcflash.service.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ca.arcflash.jni.common.JJobHistory;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.jni.model.JActivityLog;
import com.ca.arcflash.webservice.data.activitylog.ActivityLog;
import com.ca.arcflash.webservice.data.job.history.FlashJobHistoryFilter;
import com.ca.arcflash.webservice.data.job.history.FlashJobHistoryResult;
import com.ca.arcflash.webservice.data.restore.RecoveryPoint;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class ConvertersTest {

	/**
	 * Every log shares the same time, job id and node, so only the message and level differ
	 * between entries.
	 */
	private static JActivityLog log(String message, long level) {
		JActivityLog log = new JActivityLog();
		log.setMessage(message);
		log.setLevel(level);
		log.setTime("2020-07-01 12:00:00");
		log.setJobID(7);
		log.setD2dName("node");
		return log;
	}

	@Test
	public void activityLogs() {
		// Each message keeps only the text before its first $$$, so disk full$$$code$$$ becomes
		// disk full and a$$$ becomes a.
		ActivityLog[] logs = new ActivityLogConverter().convert(new JActivityLog[] { log("disk full$$$code$$$", 0),
				log("a$$$", 3), log("b", 1), log("c", 4), log("d", 2), log("e", 5), log("f", 6) });
		String[] messages = new String[logs.length];
		int[] types = new int[logs.length];
		for (int i = 0; i < logs.length; i++) {
			messages[i] = logs[i].getMessage();
			types[i] = logs[i].getType();
		}
		assertArrayEquals(new String[] { "disk full", "a", "b", "c", "d", "e", "f" }, messages);
		// Levels 0 and 3 map to type 0, levels 1 and 4 to type 1, levels 2 and 5 to type 2, and
		// level 6 to -1.
		assertArrayEquals(new int[] { 0, 0, 1, 1, 2, 2, -1 }, types);
		Date time = CommonUtils.string2Date("2020-07-01 12:00:00");
		assertEquals(time, logs[0].getTime());
		// The time string is read as UTC. The offset is that of the default zone at that instant,
		// so the value depends on the machine running the test.
		assertEquals(TimeZone.getDefault().getOffset(time.getTime()), logs[0].getTimeZoneOffset());
		assertEquals(7, logs[0].getJobID());
		assertEquals("node", logs[0].getD2dName());
	}

	@Test
	public void jobHistories() {
		FlashJobHistoryFilter filter = new FlashJobHistoryFilter();
		filter.setJobID(3);
		filter.setAgentNodeUUID("agent");
		filter.setStartTime(new Date(1000));
		filter.setEndTime(new Date(2000));
		JJobHistoryFilterCol col = JobHistoryConverter.converFlashFilterToJFilterCol(filter);
		assertEquals(3, col.getJobID());
		assertEquals("agent", col.getAgentNodeUUID());
		// Filter dates go across as epoch milliseconds.
		assertEquals(1000, col.getStartTimeValue());
		assertEquals(2000, col.getEndTimeValue());

		JJobHistoryResult result = new JJobHistoryResult();
		// The loop adds job2 before job1, so the checks below show that input order is kept rather
		// than sorted by id.
		for (int i = 2; i > 0; i--) {
			JJobHistory history = new JJobHistory();
			history.setJobId(i);
			history.setJobMethod(i);
			history.setJobStatus(10 + i);
			history.setJobName("job" + i);
			history.setJobLocalStartTime("2020-07-0" + i + " 08:30:00");
			result.getJobHistory().add(history);
		}
		result.setTotalCount(9);
		FlashJobHistoryResult flash = JobHistoryConverter.convertJResultToFlashResult(result);
		// The total count is copied as given, even though only two histories are present.
		assertEquals(9, flash.getTotalCount());
		assertEquals("job2", flash.getJobHistory()[0].getJobName());
		assertEquals(1, flash.getJobHistory()[1].getJobId());

		List<RecoveryPoint> points = JobHistoryConverter.convertJResultToRecoveryPoint(result);
		// A recovery point takes its backup type from the job method and its status from the job
		// status, so job2 gives 10 + 2 = 12.
		assertEquals(2, points.get(0).getBackupType());
		assertEquals(12, points.get(0).getBackupStatus());
		// Start times are read in local time, unlike activity log times, which are read as UTC.
		assertEquals(CommonUtils.string2DateLocal("2020-07-02 08:30:00"), points.get(0).getTime());
		assertEquals(CommonUtils.string2DateLocal("2020-07-01 08:30:00"), points.get(1).getTime());
	}
}
