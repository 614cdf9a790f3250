/*
 * Each BaseNativeFacade method forwards to one call, either on a WSJNI delegate proxy or on
 * ICommonNative. Arguments are passed through, JNetConnInfo records are built for the connection
 * calls, and holder objects are allocated for the native code to fill. Only calls wrapped in check
 * turn a non-zero status into ServiceException; every other call returns the native value or
 * status unchanged, and its caller must read it.
 */
package com.ca.arcflash.service;

import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.CommonJNIProxy;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.model.JActivityLogResult;
import com.ca.arcflash.service.jni.model.JFileInfo;
import com.ca.arcflash.service.jni.model.JJobMonitor;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.service.jni.model.JRWLong;
import com.ca.arcflash.webservice.data.backup.Account;
import com.ca.arcflash.webservice.data.browse.FileFolderItem;

import java.util.ArrayList;

/**
 * BaseNativeFacade over the WSJNI delegate: out-parameters become return values, and where a
 * method declares ServiceException a non-zero native status becomes one, carrying the native
 * message. The admin account is kept through ICommonNative.
 */
public class BaseNativeFacadeImpl implements BaseNativeFacade {

	/**
	 * The proxy is made once per facade instance; BaseService.getNativeFacade makes a single
	 * facade and shares it.
	 */
	private IBaseWSJNIDelegate delegate = CommonJNIProxy.newInstance(CommonJNIProxy.JNIType.WSJNI,
			IBaseWSJNIDelegate.class);

	/**
	 * The status is returned only when it is 0, so any method that returns check(...) yields 0 or
	 * throws. For example, status 5 throws ServiceException with AFGetErrorMsg(5) as the message
	 * and "5" as the code.
	 */
	private long check(long status) throws ServiceException {
		if (status != 0) {
			throw new ServiceException(delegate.AFGetErrorMsg(status), String.valueOf(status));
		}
		return status;
	}

	/**
	 * Every field is set, including a null domain when the caller passes none, as createConnection
	 * does.
	 */
	private static JNetConnInfo connection(String dir, String domain, String user, String password) {
		JNetConnInfo netConnInfo = new JNetConnInfo();
		netConnInfo.setSzDir(dir);
		netConnInfo.setSzDomain(domain);
		netConnInfo.setSzUsr(user);
		netConnInfo.setSzPwd(password);
		return netConnInfo;
	}

	@Override
	public int validateUser(String loginName, String loginDomain, String loginPwd) throws Throwable {
		// The delegate takes the password first and the name last, the reverse of this method's
		// order.
		return delegate.validate(loginPwd, loginDomain, loginName);
	}

	@Override
	public long saveAdminAccount(Account account) throws ServiceException {
		return CommonNativeInstance.getICommonNative().saveAdminAccount(account);
	}

	@Override
	public Account readAdminAccount() throws ServiceException {
		return CommonNativeInstance.getICommonNative().readAdminAccount();
	}

	@Override
	public void createDir(String destPath, String adminName) throws ServiceException {
		check(delegate.AFCreateDir(destPath, adminName));
	}

	@Override
	public void createAllDirs(String path) throws ServiceException {
		check(delegate.AFCreateAllDirs(path));
	}

	@Override
	public String getVolumes(boolean nobg, String hosturl, String sessionid, String periodid) throws Throwable {
		// Only nobg is forwarded; null goes to the delegate as the second argument, and hosturl,
		// sessionid and periodid are not used.
		return delegate.BrowseVolumeInforamtion(nobg, null);
	}

	@Override
	public boolean isVolumeMounted(String virtualImagePath) {
		return delegate.isVolumeMounted(virtualImagePath);
	}

	@Override
	public void checkContainRecoveryPoints(JNetConnInfo netConnInfo) throws ServiceException {
		check(delegate.checkContainRecoveryPoints(netConnInfo));
	}

	@Override
	public boolean IsFirmwareuEFI() {
		return delegate.IsFirmwareuEFI();
	}

	@Override
	public FileFolderItem getFileFolderItem(String destPath, String domainName, String pwd) throws ServiceException {
		// Passes 0 as the last argument and returns the delegate's item as it comes; no status is
		// checked.
		return delegate.browseFileFolderItemEx(destPath, domainName, pwd, 0);
	}

	@Override
	public long disconnectRemotePath(String path, String domain, String user, String password,
			boolean overwriteExistingSess) throws ServiceException {
		// The overwriteExistingSess flag is not forwarded; the delegate always gets false here.
		return check(delegate.AFCutConnection(connection(path, domain, user, password), false));
	}

	@Override
	public long checkFolderAccess(String destPath, String username, String password, String domain)
			throws ServiceException {
		// A fresh empty list is handed to the native call and dropped afterwards; only the status
		// is returned.
		return check(delegate.AFCheckFolderAccess(connection(destPath, domain, username, password),
				new ArrayList<JFileInfo>()));
	}

	@Override
	public long getJobID() {
		JRWLong jobID = new JRWLong();
		// The native call writes the id into the holder; its status is not read, so the holder
		// returns whatever value it holds.
		delegate.getJobID(jobID);
		return jobID.getValue();
	}

	/**
	 * Returns null when no monitor was created for the job.
	 */
	@Override
	public JJobMonitor GetJobMonitor(long jobId) {
		JJobMonitor jobMonitor = new JJobMonitor();
		return delegate.getJobmonitor(jobId, jobMonitor) == 0 ? jobMonitor : null;
	}

	@Override
	public void releaseJobMonitor(long jobId) {
		delegate.releaseJobMonitor(jobId);
	}

	@Override
	public long createJobMonitor(long jobId) {
		return delegate.createJobMonitor(jobId);
	}

	@Override
	public long getDestDriveType(String path) throws ServiceException {
		// The native drive type code comes back as it is; check is not applied.
		return delegate.getDestDriveType(path);
	}

	@Override
	public void addRPSLogActivity(long jobID, long jobType, long subJobType, String[] messages, String dateTimeString) {
		delegate.RPSLogActivity(jobID, jobType, subJobType, messages, dateTimeString);
	}

	@Override
	public JActivityLogResult getRPSJobActivityLogs(long dwJobID, String szServerName, int nRemoteSvrMajorVer,
			int nRemoteSvrMinorVer) {
		JActivityLogResult result = new JActivityLogResult();
		// The holder is filled in place, and the call's own status is not read, so a failed call
		// returns the holder as constructed.
		delegate.GetRPSJobLogActivity(dwJobID, szServerName, nRemoteSvrMajorVer, nRemoteSvrMinorVer, result);
		return result;
	}

	@Override
	public String getRegRootPathByProduct() {
		return delegate.GetRegRootPathByProduct();
	}

	@Override
	public void cutAllRemoteConnections() throws ServiceException {
		// Passes no connection record and true, whereas disconnectRemotePath passes a record and
		// false.
		check(delegate.AFCutConnection(null, true));
	}

	@Override
	public long getPathMaxLength() {
		return delegate.AFGetPathMaxLength();
	}

	@Override
	public long createConnection(String netConnData, String username, String password) throws ServiceException {
		// netConnData goes into the directory field, and no domain is set.
		return check(delegate.AFCreateConnection(connection(netConnData, null, username, password)));
	}

	@Override
	public long rpsXVerifyDestUser(String destPath, String userName, String password) throws ServiceException {
		return check(delegate.rpsXVerifyDestUser(destPath, userName, password));
	}

	@Override
	public boolean disableFileCopy(String target, String destination, String user, String password)
			throws ServiceException {
		// ICommonNative takes user, destination, password and target in that order, unlike this
		// method's target-first order.
		return CommonNativeInstance.getICommonNative().disableFileCopy(user, destination, password, target);
	}
}
