package com.ca.arcflash.service.jni;

import com.ca.arcflash.jni.common.JCatalogJobScriptInfo;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.service.jni.model.JSystemInfo;
import com.ca.arcflash.webservice.data.DateFormat;
import com.ca.arcflash.webservice.data.archive.JArchiveJob;
import com.ca.arcflash.webservice.data.backup.Account;

import java.util.ArrayList;
import java.util.Date;

/**
 * Service-level facade over the common JNI calls, where results come back as return values instead
 * of output arguments.
 */
public interface ICommonNative {
	/**
	 * Returns the activity log paths that need syncing for the given product type and VM instance.
	 */
	public ArrayList<String> getAcvitityLogPaths4Sync(int productType,
	        String vmInstanceUUID);

	public ArrayList<String> getActivityLogPaths4FullSync(int productType,
	        String itemUUID);

	public ArrayList<String> getJobHistoryPaths4IncrementalSync();

	public ArrayList<String> getJobHistoryPaths4FullSync();

	public ArrayList<String> getReplicationFilePaths4Sync(boolean isDB);

	/**
	 * startDate and lastJHID bound the job history query, and filterCol narrows it.
	 */
	public JJobHistoryResult getJobHistory(long startDate, long lastJHID,
	        JJobHistoryFilterCol filterCol);

	public String encrypt(String str);

	public String decrypt(String str);

	/**
	 * Returns the native result code, and it carries the same parameters as the delegate method it
	 * forwards to.
	 */
	public long queryJobQueue(long since, String tzPrefix,
	        JCatalogJobScriptInfo jobScriptInfo, boolean logWSCall,
	        String redirectionRPSUUID);

	/**
	 * get date time format*
	 */
	public DateFormat getDateTimeFormat();

	/**
	 * Declared with throws Throwable, so callers must handle any failure the native side raises.
	 */
	public JProtectionInfo[] GetProtectionInformation(String destination,
	        String domain, String userName, String password) throws Throwable;

	/**
	 * startDate and endDate bound the range, and bCalendar is passed through unchanged.
	 */
	public JRestorePoint[] getRestorePoints4ASBU(String destination,
	        String domain, String userName, String password, Date startDate,
	        Date endDate, boolean bCalendar);

	public JRestorePoint[] getRestorePoints(String destination, String domain,
	        String userName, String password, Date startDate, Date endDate,
	        boolean bCalendar);

	/**
	 * Declared with throws Throwable, so callers must handle any native failure.
	 */
	public long getPathMaxLength() throws Throwable;

	/**
	 * The directory is checked using the given user, domain and password.
	 */
	public boolean checkDirPathValid(
	        String dir, String user, String domain, String pwd)
	        throws ServiceException;

	public JSystemInfo getSystemInfo() throws ServiceException;

	/**
	 * get switch value in ini of the commJNI*
	 */
	public String getSwitchStringFromFile(String section, String key,
	        String defaultValue, String fileName);

	/**
	 * get switch value in registry of the commJNI*
	 */
	public String getSwitchStringFromReg(String valueName, String defaultValue,
	        String subKey);

	/**
	 * get switch value in ini of the commJNI*
	 */

	public int getSwitchIntFromFile(String section, String key,
	        int defaultValue, String fileName);

	/**
	 * get switch value in registry of the commJNI*
	 */
	public int getSwitchIntFromReg(String valueName, int defaultValue, String subKey);

	/**
	 * save admin account*
	 */
	public long saveAdminAccount(Account account) throws ServiceException;

	/**
	 * read saved admin account*
	 */
	public Account readAdminAccount() throws ServiceException;

	/**
	 * disable file copy*
	 */
	public boolean disableFileCopy(String userName, String domain,
	        String password, String regValue) throws ServiceException;

	/**
	 * check whether the archive source delete job can be submitted*
	 */
	public long canArchiveSourceDeleteJobBeSubmitted(JArchiveJob jArchiveJob)
	        throws ServiceException;

	/**
	 * @return true if the ASBU agent is installed else false.*
	 */
	public boolean isASBUAgentInstalled();
}
