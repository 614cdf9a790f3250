/*
 * Runs BackupService and RestoreService against three recovery point folders written to disk by
 * StandIns and points(). Input errors come back in two forms: a ServiceException carrying an error
 * code, or a SOAPFaultException whose fault code is the error code. The helpers error and fault
 * pull that code out of each form. The ASBU listing depends on a cached registry switch, so the
 * test that sets the switch rewrites the registry and forces a cache refresh both before and
 * after.
 */
package com.ca.arcflash.service;

import static com.ca.arcflash.webservice.FlashServiceErrorCode.*;
import static org.junit.Assert.*;

import com.ca.arcflash.StandIns;
import com.ca.arcflash.rps.webservice.data.ConnectionInfoEx;
import com.ca.arcflash.rps.webservice.data.MostRecentRecoveryPoint;
import com.ca.arcflash.service.common.FlashSwitch;
import com.ca.arcflash.service.common.FlashSwitchDefine;
import com.ca.arcflash.service.common.WebServiceErrorMessages;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.webservice.data.ConnectionInfo;
import com.ca.arcflash.webservice.data.restore.RecoveryPoint;

import java.io.File;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.ws.soap.SOAPFaultException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class BackupRestoreServiceTest {
	@Rule
	public StandIns standIns = new StandIns();

	private final BackupService backup = BackupService.getInstance();
	private final RestoreService restore = RestoreService.getInstance();
	private File dest;

	private interface Call {
		Object run() throws Exception;
	}

	/**
	 * This is the shared shape of getRecoveryPoints and getRecoveryPoints4ASBU, so each input
	 * check runs over both methods.
	 */
	private interface Query {
		List<RecoveryPoint> get(ConnectionInfo c, Date begin, Date end) throws ServiceException;
	}

	/**
	 * S1 is the only full backup (type 0) and the largest. S3 is the newest and the only one with
	 * OS type 2, which the per-client test expects as the reported agent OS.
	 */
	@Before
	public void points() throws Exception {
		dest = standIns.newFolder("dest");
		standIns.session(dest, "S1", "2026-12-01 10:00:00", 0, 1000, 1);
		standIns.session(dest, "S2", "2026-12-02 10:00:00", 1, 100, 1);
		standIns.session(dest, "S3", "2026-12-03 10:00:00", 1, 120, 2);
	}

	/**
	 * The client name is set to the destination so each result can be matched back to its input.
	 */
	private static ConnectionInfoEx conn(String destination, String password) {
		ConnectionInfoEx c = new ConnectionInfoEx();
		c.setDestination(destination);
		c.setPassword(password);
		c.setClientName(destination);
		return c;
	}

	/**
	 * Returns whatever exception the call throws. A call that returns normally fails the test.
	 */
	private static Exception thrown(Call call) {
		try {
			call.run();
		} catch (Exception e) {
			return e;
		}
		throw new AssertionError("no exception");
	}

	private static String fault(Call call) {
		return ((SOAPFaultException) thrown(call)).getFault().getFaultCodeAsQName().getLocalPart();
	}

	private static String error(Call call) {
		return ((ServiceException) thrown(call)).getErrorCode();
	}

	private static List<String> names(List<RecoveryPoint> points) {
		return points.stream().map(RecoveryPoint::getName).collect(Collectors.toList());
	}

	private static Date utc(String time) {
		return Date.from(Instant.parse(time));
	}

	/**
	 * Passing true as the last argument makes the switch cache re-read the registry file just
	 * written, as cachedRegistrySwitch shows. With no lines, the switch is absent again.
	 */
	private void useGetRecoveryPoint(String... lines) throws Exception {
		standIns.registry(lines);
		FlashSwitch.isSiwtchEnableFromReg_Cache("UseGetRecoveryPoint",
				FlashSwitchDefine.USEGetRecoveryPointModule.SWT_USEGETRECOVERYPOINT_PATH, "1", true);
	}

	@Test
	public void mostRecentRecoveryPointsPerClient() throws Exception {
		String empty = standIns.newFolder("empty").getPath();
		List<MostRecentRecoveryPoint> result = backup
				.getMostRecentRecoveryPoints(Arrays.asList(conn(dest.getPath(), null), conn(empty, null)));
		// Results come back in input order, one per client, and this includes a client whose
		// folder holds no recovery points.
		assertEquals(2, result.size());
		MostRecentRecoveryPoint full = result.get(0);
		assertEquals(dest.getPath(), full.getClientName());
		assertEquals(3, full.getRecoveryPointCnt());
		assertEquals("2026-12-03 10:00:00", full.getMostRecentRecoveryPointLst().get(0).getLastBackupTime());
		assertEquals(1, full.getMostRecentRecoveryPointLst().get(0).getBackupType());
		assertEquals("2026-12-01 10:00:00", full.getEarlistRecoveryPointList().get(0).getFirstBackupTime());
		// The OS type comes from S3, the newest point, and not from the two older points with type
		// 1.
		assertEquals(2, full.getOsInfo().getAgentOSType());
		MostRecentRecoveryPoint none = result.get(1);
		assertEquals(empty, none.getClientName());
		assertEquals(0, none.getRecoveryPointCnt());
		assertNull(none.getOsInfo());
		// An empty destination gives a one-element list holding null, not an empty list.
		assertEquals(Collections.singletonList(null), none.getMostRecentRecoveryPointLst());
		assertEquals(Collections.singletonList(null), none.getEarlistRecoveryPointList());
	}

	@Test
	public void destDriveTypeOfLocalFolder() throws Exception {
		assertEquals(3, backup.getDestDriveType(dest.getPath()));
	}

	@Test
	public void recoveryPointsInDateRangeWithEncryptedOrWrongPassword() throws Exception {
		for (String pwd : new String[] { CommonNativeInstance.getICommonNative().encrypt("secret"), "wrong" }) {
			List<RecoveryPoint> points = restore.getRecoveryPoints(conn(dest.getPath(), pwd),
					utc("2026-12-02T10:00:00Z"), utc("2026-12-03T10:00:00Z"));
			// Both bounds are inclusive: S2 lies exactly on begin and S3 exactly on end. Session
			// times are read as UTC, as the time check below shows.
			assertEquals(Arrays.asList("S2", "S3"), names(points));
			assertEquals(utc("2026-12-03T10:00:00Z"), points.get(1).getTime());
			assertEquals(120, points.get(1).getDataSize());
		}
	}

	@Test
	public void recoveryPoints4ASBUFollowsSwitch() throws Exception {
		String missing = new File(dest, "missing").getPath();
		try {
			useGetRecoveryPoint("SOFTWARE\\BackupService\\Agent\\UseGetRecoveryPoint=1");
			// With the switch on, a missing folder gives the not-found fault. Null begin and end
			// dates list all three points.
			assertEquals(Restore_DestinationPathNotFound,
					fault(() -> restore.getRecoveryPoints4ASBU(conn(missing, null), null, null)));
			assertEquals(3, restore.getRecoveryPoints4ASBU(conn(dest.getPath(), null), null, null).size());
		} finally {
			useGetRecoveryPoint();
		}
		// With the switch off, the same missing folder gives only the generic service fault. An
		// end date equal to S1's own time keeps just S1.
		assertEquals(Common_ErrorOccursInService,
				fault(() -> restore.getRecoveryPoints4ASBU(conn(missing, null), null, null)));
		assertEquals(Arrays.asList("S1"),
				names(restore.getRecoveryPoints4ASBU(conn(dest.getPath(), null), null, utc("2026-12-01T10:00:00Z"))));
	}

	@Test
	public void missingOrEmptyInputs() throws Exception {
		// A null client list gives a SOAP fault, while an empty list simply gives an empty result.
		assertEquals(Common_ErrorOccursInService, fault(() -> backup.getMostRecentRecoveryPoints(null)));
		assertTrue(backup.getMostRecentRecoveryPoints(Collections.emptyList()).isEmpty());
		for (Query q : new Query[] { restore::getRecoveryPoints, restore::getRecoveryPoints4ASBU }) {
			// These argument checks throw ServiceException, not a SOAP fault. Blank and null
			// destinations share one code.
			assertEquals(Common_NullParameter, error(() -> q.get(null, null, null)));
			assertEquals(Common_Invalid_DestPath, error(() -> q.get(conn(" ", null), null, null)));
			assertEquals(Common_Invalid_DestPath, error(() -> q.get(conn(null, null), null, null)));
		}
	}

	@Test
	public void tooLongOrUnreachablePaths() throws Exception {
		String base = dest.getPath() + "/";
		// The padding makes the whole path 256 characters, one over the 255 limit of
		// getDestDriveType. For example, a 40-character base gets 216 x's.
		SOAPFaultException f = (SOAPFaultException) thrown(() -> backup.getDestDriveType(base + "x".repeat(256 - base.length())));
		assertEquals(Browser_Source_Path_Exceeds_Max, f.getFault().getFaultCodeAsQName().getLocalPart());
		assertEquals("The source path is longer than 255 characters.", WebServiceErrorMessages.getServiceError(f));
		// At exactly 255 characters the path passes the check, and because it does not exist it
		// reports drive type 1.
		assertEquals(1, backup.getDestDriveType(base + "x".repeat(255 - base.length())));
		String p262 = base + "x".repeat(262 - base.length());
		for (Query q : new Query[] { restore::getRecoveryPoints, restore::getRecoveryPoints4ASBU }) {
			// The recovery point queries use their own limit: 262 characters trips the destination
			// length code.
			assertEquals(RestoreJob_DestinationPath_Exceed_Max, error(() -> q.get(conn(p262, null), null, null)));
		}
		assertEquals("The destination path is too long. (260)", WebServiceErrorMessages
				.getServiceError(RestoreJob_DestinationPath_Exceed_Max, new Object[] { backup.getPathMaxLength() }));
		// A 261-character path passes that length check and fails only because the folder is not
		// there.
		assertEquals(Restore_DestinationPathNotFound, fault(() -> restore
				.getRecoveryPoints(conn(base + "x".repeat(261 - base.length()), null), null, null)));
	}

	@Test
	public void malformedBackupTimeGivesInternalError() throws Exception {
		File bad = standIns.newFolder("bad");
		standIns.session(bad, "S1", "2026-12-01 10:00:00", 0, 10, 1);
		// One unparseable time in a single session makes the whole call fail with the generic
		// service fault.
		standIns.session(bad, "S2", "2026-12-xx 10:00:00", 1, 10, 1);
		assertEquals(Common_ErrorOccursInService,
				fault(() -> backup.getMostRecentRecoveryPoints(Arrays.asList(conn(bad.getPath(), null)))));
	}
}
