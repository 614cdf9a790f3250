/*
 * Declares the native operations that CommonNativeInstance reaches through a CommonJNIProxy. Each
 * method here must match, by name and parameter types, a public static method of the chosen bridge
 * class. Where a JNIDelegateAnnotation gives a name for the active JNIType, the proxy looks up
 * that name instead. For example, encrypt becomes AFEncryptString for WSJNI and RPSEncryptString
 * for RPSWSJNI. Several methods return a number and also take a list or result object, such as the
 * ArrayList of paths or a JJobHistoryResult, rather than returning the data itself.
 */
package com.ca.arcflash.service.jni;

import com.ca.arcflash.jni.common.JCatalogJobScriptInfo;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.jni.common.JNIDelegateAnnotation;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.service.jni.model.JSystemInfo;
import com.ca.arcflash.webservice.data.DateFormat;
import com.ca.arcflash.webservice.data.archive.JArchiveJob;
import com.ca.arcflash.webservice.data.backup.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * the class holds method declaration of the common wsjni*
 */
public interface ICommonWSJNIDelegate {

	/**
	 * call getActivityLogPaths4Sync method*
	 */
	@JNIDelegateAnnotation(wsjni = "getActivityLogPaths4Sync", rpswsjni = "getActivityLogPaths4Sync")
	public long getActivityLogPaths4Sync(int productType, String vmInstanceUUID,
	        ArrayList<String> paths);

	/**
	 * call getActivityLogPaths4FullSync method*
	 */
	public long getActivityLogPaths4FullSync(int productType,
	        String itemUUID, ArrayList<String> paths);

	/**
	 * call getJobHistoryPaths4IncrementalSync method*
	 */
	public long getJobHistoryPaths4IncrementalSync(ArrayList<String> paths);

	/**
	 * call getJobHistoryPaths4FullSync method*
	 */
	public long getJobHistoryPaths4FullSync(ArrayList<String> paths);

	/**
	 * call getJobHistory method*
	 */
	public int getJobHistory(long startDate, long lastJHID,
	        JJobHistoryFilterCol filterCol, JJobHistoryResult jHResult);

	/**
	 * call getFilePaths4Sync method*
	 */
	public long getFilePaths4Sync(long jobID, long processID, long planUUID,
	        String targetPlanUUID, ArrayList<String> paths);

	/**
	 * call queryJobQueue method*
	 */
	@JNIDelegateAnnotation(wsjni = "queryJobQueue", rpswsjni = "rpsQueryJobQueue")
	public long queryJobQueue(long since, String tzPrefix,
	        JCatalogJobScriptInfo jobScriptInfo, boolean logWSCall,
	        String redirectionRPSUUID);

	/**
	 * call getDateTimeFormat method*
	 */
	public int getDateTimeFormat(DateFormat dateFormat);

	/**
	 * call encrypt method*
	 */
	@JNIDelegateAnnotation(wsjni = "AFEncryptString", rpswsjni = "RPSEncryptString")
	public String encrypt(String str);

	/**
	 * call decrypt method*
	 */
	@JNIDelegateAnnotation(wsjni = "AFDecryptString", rpswsjni = "RPSDecryptString")
	public String decrypt(String str);

	/**
	 * call GetRecoveryPoint method*
	 */
	public int GetRecoveryPoint(String rpsHost, String nodeName,
	        String nodeGuid, String proxyGuid, String domain,
	        String targetProxyGuid, List<JRestorePoint> recoveryPoints,
	        boolean isSelected);

	/**
	 * call ASBUGetRecoveryPoint method*
	 */
	public int ASBUGetRecoveryPoint(String nodeName, String nodeGuid,
	        String domain, List<JRestorePoint> recoveryPoints, boolean isSelected);

	/**
	 * call GetProtectionInformation method*
	 */
	public int GetProtectionInformation(String rpsHost, String nodeName,
	        String nodeGuid, String proxy,
	        List<JProtectionInfo> protectionInfo);

	/**
	 * call AFGetPathMaxLength method*
	 */
	public long AFGetPathMaxLength();

	/**
	 * The parameter is a long, so the bridge class needs a method taking long. One taking int
	 * would not be found by the proxy's lookup.
	 */
	public String AFGetErrorMsg(long errorCode);

	/**
	 * The directory, user, domain and password come as one JNetConnInfo rather than as separate
	 * strings, so the bridge method must take that single parameter type.
	 */
	public long AFCheckDirPathValid(JNetConnInfo netConnInfo);

	/**
	 * It has no annotation, so the proxy uses the name getSystemInfo for both bridge types.
	 */
	public JSystemInfo getSystemInfo();

	/**
	 * The proxy passes section, key, defaultValue and fileName in this order to the same-named
	 * bridge method. A null defaultValue is passed through as null.
	 */
	public String getSwitchStringFromFile(String section, String key,
	        String defaultValue, String fileName);

	/**
	 * The argument order is valueName, defaultValue, subKey, unlike the file variant, which puts
	 * section and key first.
	 */
	public String getSwitchStringFromReg(String valueName, String defaultValue,
	        String subKey);

	/**
	 * This is the same lookup as getSwitchStringFromFile, but the default is an int. The bridge
	 * method must therefore declare int, not Integer or long.
	 */
	public int getSwitchIntFromFile(String section, String key,
	        int defaultValue, String fileName);

	/**
	 * Parameter order is valueName, defaultValue, subKey, and it has to match the native signature
	 * exactly.
	 */
	public int getSwitchIntFromReg(String valueName, int defaultValue, String subKey);

	/**
	 * call saveAdminAccount method*
	 */
	public long saveAdminAccount(Account account);
	
	/**
	 * call readAdminAccount method*
	 */
	public long readAdminAccount(Account account);
	
	/**
	 * call disableFileCopy method*
	 */
	public long disableFileCopy(String username, String domain,
	        String password, String nodedomain);
	
	/**
	 * call canArchiveSourceDeleteJobBeSubmitted method*
	 */
	public long CanArchiveSourceDeleteJobBeSubmitted(JArchiveJob jArchiveJob);
	
	/**
	 * call CheckASBUAgent method*
	 */
	public boolean CheckASBUAgent();
	
}
