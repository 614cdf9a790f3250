/*
 * Declares what the service layer expects from native code: admin account storage, directory
 * creation, volume and mount queries, remote connections, folder access checks, job monitors, RPS
 * activity logs and path limits. Most methods report failure through ServiceException.
 * validateUser and getVolumes declare Throwable, and several others declare no checked exception.
 * Many results are long status or code values whose meaning is set by the implementation.
 */
package com.ca.arcflash.service;

import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JActivityLogResult;
import com.ca.arcflash.service.jni.model.JJobMonitor;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.webservice.data.backup.Account;
import com.ca.arcflash.webservice.data.browse.FileFolderItem;

public interface BaseNativeFacade {
	/**
	 * Declares Throwable, so callers have to catch more broadly than ServiceException.
	 */
	public int validateUser(String loginName, String loginDomain,
				String loginPwd)throws Throwable;
    public long saveAdminAccount(Account account) throws ServiceException;
    public Account readAdminAccount() throws ServiceException;
    
    public void createDir(String destPath, String adminName) throws ServiceException;
    public void createAllDirs(String path) throws ServiceException;
    
	public String getVolumes(boolean nobg, String hosturl, String sessionid,
			String periodid)throws Throwable;

	public boolean isVolumeMounted(String virtualImagePath);

	public void checkContainRecoveryPoints(JNetConnInfo netConnInfo) throws ServiceException;
	
	public boolean IsFirmwareuEFI();

	public FileFolderItem getFileFolderItem(String destPath, String domainName,
			String pwd) throws ServiceException;
    public long disconnectRemotePath(String path, String domain, String user, String password, boolean overwriteExistingSess) throws ServiceException;

    public long checkFolderAccess(String destPath, String username, String password, String domain) throws ServiceException;

    /**
     * getJobID supplies a long job id, and createJobMonitor, GetJobMonitor and releaseJobMonitor
     * each take a long job id as their key.
     */
    public long getJobID();
    
    public JJobMonitor GetJobMonitor(long jobId);

    public void releaseJobMonitor(long jobId);
    
    public long createJobMonitor(long jobId);
    
    /**
     * BackupService.getDestDriveType calls a method of this name after its 255-character check.
     */
    public long getDestDriveType(String path) throws ServiceException;
    
    public void addRPSLogActivity(long jobID, long jobType, long subJobType, String[] messages, String dateTimeString);

	public JActivityLogResult getRPSJobActivityLogs(long dwJobID, String szServerName,
			int nRemoteSvrMajorVer, int nRemoteSvrMinorVer);
	
    public String getRegRootPathByProduct();
    public void cutAllRemoteConnections() throws ServiceException;

    /**
     * Declares no ServiceException; BackupService.getPathMaxLength wraps failures of its own
     * native call into a fault.
     */
    public long getPathMaxLength();
    public long createConnection(String netConnData, String username, String password) throws ServiceException;
    public long rpsXVerifyDestUser(String destPath, String userName, String password) throws ServiceException;
    public boolean disableFileCopy(String target, String destination,
            String user, String password)throws ServiceException; 
}
