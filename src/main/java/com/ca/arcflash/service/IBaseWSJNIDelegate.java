package com.ca.arcflash.service;

import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JActivityLogResult;
import com.ca.arcflash.service.jni.model.JFileInfo;
import com.ca.arcflash.service.jni.model.JJobMonitor;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.service.jni.model.JRWLong;
import com.ca.arcflash.webservice.data.browse.FileFolderItem;

import java.util.ArrayList;

/**
 * Raw JNI delegate. Most methods return native status codes instead of throwing, and results come
 * back in out-parameters such as JRWLong, JJobMonitor or the passed lists.
 */
public interface IBaseWSJNIDelegate {
    /**
     * The new ID is written into jobID; the return value only reports success.
     */
    public boolean getJobID(JRWLong jobID);
    public long getJobmonitor(long jobID, JJobMonitor jobMonitor);
    
    /**
     * Release the JobMonitor
     * @param jobID
     */
    public void releaseJobMonitor(long jobID);
    
    public long createJobMonitor(long jobID);
    
    public FileFolderItem browseFileFolderItemEx(String destPath, String username, String password, int protocolType) throws ServiceException;
    
    public String BrowseVolumeInforamtion(boolean NotifyToWRM, String destPath);

    public long AFCreateDir(String ConnData, String AdminName);
    public long AFCreateAllDirs(String path);

    /**
     * Translates a native error code from the other calls into a message.
     */
    public String AFGetErrorMsg(long ErrorID);

    /**
     * The native side fills fileList; the return value is a status code.
     */
    public long AFCheckFolderAccess(JNetConnInfo sourcePath,ArrayList<JFileInfo> fileList);
    
    public int RPSLogActivity(long jobID, long jobType, long iSubType, String[] Messages, String szDateTimeString);
    
    public int GetRPSJobLogActivity(long dwJobId, String szServerName, int iRemoteSvrMajorVer, int iRemoteSvrMinorVer, JActivityLogResult activityLogResult);
    
    public String GetRegRootPathByProduct();
    
    public long AFCutConnection(JNetConnInfo connection, boolean bCutAll);

    
    /**
     * This method is used for retrieving all NetConnInfo
     * @param jNetConnList
     * @return
     */
    public long AFRetrieveConnections(ArrayList<JNetConnInfo> jNetConnList);
    
    public int validate(String string4Validation, String key,
            String user);
    public long AFGetPathMaxLength();
    public long AFCreateConnection(JNetConnInfo netConnInfo);
    /**
     * The skip state is returned through bSkipState.
     */
    public long AFCGRTSkipDisk(String DriveLetter, JRWLong bSkipState);
    public long rpsXVerifyDestUser(String DestPath, String UserName,String Password);

    public boolean isVolumeMounted(String virtualImagePath);
    /**
     * Returns a status that is not zero when the destination holds no recovery point.
     */
    public long checkContainRecoveryPoints(JNetConnInfo netConnInfo);
    public boolean IsFirmwareuEFI();
    /**
     * Returns the Windows drive type of the path, such as 3 for a fixed disk and 4 for a network share.
     */
    public long getDestDriveType(String path);
}
