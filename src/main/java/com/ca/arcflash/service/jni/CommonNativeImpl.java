/*
 * Adapts the native delegate to ICommonNative: each query builds an empty holder, lets the
 * delegate fill it and returns it, while pass-through calls return the delegate's value as is.
 * Where a status is looked at, a failure goes one of three ways: check throws ServiceException,
 * the path listings and getJobHistory only log and return what the holder holds, and inRange
 * throws IllegalStateException. The two restore point queries also keep only the points inside a
 * date range. Every method reaches the native side through commonDelegate.
 */
package com.ca.arcflash.service.jni;

import com.ca.arcflash.jni.common.JCatalogJobScriptInfo;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.service.jni.model.JSystemInfo;
import com.ca.arcflash.webservice.data.DateFormat;
import com.ca.arcflash.webservice.data.archive.JArchiveJob;
import com.ca.arcflash.webservice.data.backup.Account;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * ICommonNative over the delegate that CommonNativeInstance sets: out-parameters become return
 * values, and a non-zero native status becomes a ServiceException carrying the native message.
 */
public class CommonNativeImpl implements ICommonNative {
	private static final Logger logger = Logger.getLogger(CommonNativeImpl.class);

	/**
	 * This field is package-private, and until it is set every method here fails with
	 * NullPointerException.
	 */
	ICommonWSJNIDelegate commonDelegate;

	/**
	 * Returns its argument only when it is 0, so wrappers such as saveAdminAccount return 0 on
	 * success. Otherwise the native message becomes the exception text and the status, turned to
	 * decimal text by String.valueOf, becomes its error code.
	 */
	private long check(long status) throws ServiceException {
		if (status != 0) {
			throw new ServiceException(commonDelegate.AFGetErrorMsg(status), String.valueOf(status));
		}
		return status;
	}

	/**
	 * Logs a failed path listing; the caller gets what was listed so far.
	 */
	private ArrayList<String> paths(long status, ArrayList<String> paths) {
		if (status != 0) {
			logger.error("Failed to list files to sync: " + commonDelegate.AFGetErrorMsg(status));
		}
		return paths;
	}

	@Override
	public ArrayList<String> getAcvitityLogPaths4Sync(int productType, String vmInstanceUUID) {
		// The delegate appends to this list in place, and the same list comes back whether or not
		// the status is 0, so a failure can yield an empty or partial list.
		ArrayList<String> paths = new ArrayList<String>();
		return paths(commonDelegate.getActivityLogPaths4Sync(productType, vmInstanceUUID, paths), paths);
	}

	@Override
	public ArrayList<String> getActivityLogPaths4FullSync(int productType, String itemUUID) {
		ArrayList<String> paths = new ArrayList<String>();
		return paths(commonDelegate.getActivityLogPaths4FullSync(productType, itemUUID, paths), paths);
	}

	@Override
	public ArrayList<String> getJobHistoryPaths4IncrementalSync() {
		ArrayList<String> paths = new ArrayList<String>();
		return paths(commonDelegate.getJobHistoryPaths4IncrementalSync(paths), paths);
	}

	@Override
	public ArrayList<String> getJobHistoryPaths4FullSync() {
		ArrayList<String> paths = new ArrayList<String>();
		return paths(commonDelegate.getJobHistoryPaths4FullSync(paths), paths);
	}

	@Override
	public ArrayList<String> getReplicationFilePaths4Sync(boolean isDB) {
		ArrayList<String> paths = new ArrayList<String>();
		return paths(commonDelegate.getFilePaths4Sync(0, 0, 0, null, paths), paths);
	}

	@Override
	public JJobHistoryResult getJobHistory(long startDate, long lastJHID, JJobHistoryFilterCol filterCol) {
		JJobHistoryResult result = new JJobHistoryResult();
		// A failed query is only logged, so the caller gets the result object as the delegate left
		// it and cannot tell success from failure.
		int status = commonDelegate.getJobHistory(startDate, lastJHID, filterCol, result);
		if (status != 0) {
			logger.error("Failed to query job history: " + commonDelegate.AFGetErrorMsg(status));
		}
		return result;
	}

	@Override
	public String encrypt(String str) {
		return commonDelegate.encrypt(str);
	}

	@Override
	public String decrypt(String str) {
		return commonDelegate.decrypt(str);
	}

	@Override
	public long queryJobQueue(long since, String tzPrefix, JCatalogJobScriptInfo jobScriptInfo, boolean logWSCall,
			String redirectionRPSUUID) {
		// Returns the delegate's number unchanged, with no status check.
		return commonDelegate.queryJobQueue(since, tzPrefix, jobScriptInfo, logWSCall, redirectionRPSUUID);
	}

	@Override
	public DateFormat getDateTimeFormat() {
		DateFormat dateFormat = new DateFormat();
		// The holder is returned as the delegate left it, and any pattern the delegate did not
		// write stays null.
		commonDelegate.getDateTimeFormat(dateFormat);
		return dateFormat;
	}

	/**
	 * The callers pass the destination, then its domain, user name and password.
	 */
	@Override
	public JProtectionInfo[] GetProtectionInformation(String destination, String domain, String userName,
			String password) throws Throwable {
		List<JProtectionInfo> infos = new ArrayList<JProtectionInfo>();
		// check runs before toArray, so a failure lets no partial list escape, and a success with
		// no entries gives an empty array.
		check(commonDelegate.GetProtectionInformation(destination, domain, userName, password, infos));
		return infos.toArray(new JProtectionInfo[0]);
	}

	/**
	 * The callers pass the destination, then its domain, user name and password.
	 */
	@Override
	public JRestorePoint[] getRestorePoints4ASBU(String destination, String domain, String userName,
			String password, Date startDate, Date endDate, boolean bCalendar) {
		List<JRestorePoint> points = new ArrayList<JRestorePoint>();
		// The delegate takes the user name before the domain, the reverse of this method's order.
		// A non-zero status makes inRange throw.
		return inRange(commonDelegate.ASBUGetRecoveryPoint(destination, userName, domain, points, bCalendar), points,
				startDate, endDate);
	}

	/**
	 * The callers pass the destination, then its domain, user name and password.
	 */
	@Override
	public JRestorePoint[] getRestorePoints(String destination, String domain, String userName, String password,
			Date startDate, Date endDate, boolean bCalendar) {
		List<JRestorePoint> points = new ArrayList<JRestorePoint>();
		// Here the user name goes second and the domain sixth, with null in the other string
		// slots.
		return inRange(commonDelegate.GetRecoveryPoint(destination, userName, null, null, domain, null, points, bCalendar),
				points, startDate, endDate);
	}

	/**
	 * Keeps the points whose time lies in [startDate, endDate], a null date leaving that side open;
	 * a failed native query raises IllegalStateException with the native message.
	 */
	private JRestorePoint[] inRange(int status, List<JRestorePoint> points, Date startDate, Date endDate) {
		// The status is checked before any filtering, so a failure discards whatever the list
		// held.
		if (status != 0) {
			throw new IllegalStateException(commonDelegate.AFGetErrorMsg(status));
		}
		List<JRestorePoint> result = new ArrayList<JRestorePoint>();
		for (JRestorePoint point : points) {
			Date time = CommonUtils.string2Date(point.getTime());
			// Both bounds are inclusive. With startDate 10:00 and endDate 12:00, points at 10:00
			// and 12:00 are kept and one at 12:01 is dropped.
			if ((startDate == null || !time.before(startDate)) && (endDate == null || !time.after(endDate))) {
				result.add(point);
			}
		}
		return result.toArray(new JRestorePoint[0]);
	}

	@Override
	public long getPathMaxLength() throws Throwable {
		return commonDelegate.AFGetPathMaxLength();
	}

	@Override
	public boolean checkDirPathValid(String dir, String user, String domain, String pwd) throws ServiceException {
		// Packs the four arguments into one JNetConnInfo. The method returns true or, through
		// check, throws, so it never returns false.
		JNetConnInfo netConnInfo = new JNetConnInfo();
		netConnInfo.setSzDir(dir);
		netConnInfo.setSzUsr(user);
		netConnInfo.setSzDomain(domain);
		netConnInfo.setSzPwd(pwd);
		check(commonDelegate.AFCheckDirPathValid(netConnInfo));
		return true;
	}

	@Override
	public JSystemInfo getSystemInfo() throws ServiceException {
		return commonDelegate.getSystemInfo();
	}

	@Override
	public String getSwitchStringFromFile(String section, String key, String defaultValue, String fileName) {
		// defaultValue is handed to the delegate, which decides when it applies; the same holds
		// for the three switch readers below.
		return commonDelegate.getSwitchStringFromFile(section, key, defaultValue, fileName);
	}

	@Override
	public String getSwitchStringFromReg(String valueName, String defaultValue, String subKey) {
		return commonDelegate.getSwitchStringFromReg(valueName, defaultValue, subKey);
	}

	@Override
	public int getSwitchIntFromFile(String section, String key, int defaultValue, String fileName) {
		return commonDelegate.getSwitchIntFromFile(section, key, defaultValue, fileName);
	}

	@Override
	public int getSwitchIntFromReg(String valueName, int defaultValue, String subKey) {
		return commonDelegate.getSwitchIntFromReg(valueName, defaultValue, subKey);
	}

	@Override
	public long saveAdminAccount(Account account) throws ServiceException {
		// Returns 0 on success, which is the value check hands back.
		return check(commonDelegate.saveAdminAccount(account));
	}

	@Override
	public Account readAdminAccount() throws ServiceException {
		Account account = new Account();
		// The account is filled in place and returned only when the status is 0.
		check(commonDelegate.readAdminAccount(account));
		return account;
	}

	@Override
	public boolean disableFileCopy(String userName, String domain, String password, String regValue)
			throws ServiceException {
		check(commonDelegate.disableFileCopy(userName, domain, password, regValue));
		return true;
	}

	@Override
	public long canArchiveSourceDeleteJobBeSubmitted(JArchiveJob jArchiveJob) throws ServiceException {
		// Returns the delegate's value unchanged, with no check applied.
		return commonDelegate.CanArchiveSourceDeleteJobBeSubmitted(jArchiveJob);
	}

	@Override
	public boolean isASBUAgentInstalled() {
		return commonDelegate.CheckASBUAgent();
	}
}
