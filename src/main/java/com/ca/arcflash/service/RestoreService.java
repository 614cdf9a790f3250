/*
 * Lists the recovery points at a backup destination for restore, in two variants that share their
 * input checks. Each call takes a ConnectionInfo and decrypts a non-empty password through the
 * common native layer. It then rejects a blank or overlong destination and checks that the folder
 * can be reached with the given credentials. Finally it asks native code for restore points
 * between the given dates and converts them into RecoveryPoint objects. The ASBU variant calls a
 * separate native query and runs the folder check only when a switch is on; one shared instance
 * comes from getInstance.
 */
package com.ca.arcflash.service;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.service.common.CommonService;
import com.ca.arcflash.service.common.FlashSwitch;
import com.ca.arcflash.service.common.FlashSwitchDefine;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.internal.RecoveryPointConverter;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.webservice.FlashServiceErrorCode;
import com.ca.arcflash.webservice.data.ConnectionInfo;
import com.ca.arcflash.webservice.data.restore.RecoveryPoint;
import com.ca.arcflash.webservice.data.restore.RecoveryPointItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class RestoreService extends BaseService{
	private static final Logger logger=Logger.getLogger(BrowserService.class);
	private static final RestoreService instance=new RestoreService();
	/**
	 * Converts native JRestorePoint arrays; it is built in the constructor and shared by all calls
	 * on the singleton.
	 */
	private RecoveryPointConverter recoveryPointConverter;
	/**
	 * Protected constructor; other code gets the shared instance from getInstance.
	 */
	protected RestoreService(){
		recoveryPointConverter=new RecoveryPointConverter();
	}
    public static RestoreService getInstance(){
    	return instance;
    }
    public List<RecoveryPoint> getRecoveryPoints(ConnectionInfo connectionInfo, Date beginDate, Date endDate) throws ServiceException{

    	// Checked before anything reads the connection, and thrown outside the try, so the caller
    	// gets Common_NullParameter rather than the internal-error fault.
    	if (connectionInfo == null)
		{
			logger.error("getRecoveryPoints - connectionInfo is null");
			throw new ServiceException("getRecoveryPoints - connectionInfo is null", FlashServiceErrorCode.Common_NullParameter);
		}

		String destination = connectionInfo.getDestination();
        String domain = connectionInfo.getDomain();
        String userName = connectionInfo.getUserName();
        String pwd=connectionInfo.getPassword();

        // Null or empty passwords are passed on as they are; any other password is decrypted, and
        // the folder check and native query get the decrypted value.
        if(!StringUtil.isEmptyOrNull(pwd))
        {
        	pwd = CommonNativeInstance.getICommonNative().decrypt(pwd);
        }

        // While this is false, the catalog and mount check after conversion does not run.
        boolean isQueryDetail = false;
        logger.debug("getRecoveryPoints - start");
        logger.debug(destination);
        logger.debug(beginDate);
        logger.debug(endDate);

        if(destination == null || destination.trim().isEmpty())
    	{
    		logger.error("No destination selected, destination is null or empty:"+ destination);
    		throw new ServiceException("No destination selected, destination is null or empty", FlashServiceErrorCode.Common_Invalid_DestPath);
    	}

        // If this fails, BackupService's internal-error fault is thrown before the try below is
        // reached.
        long maxLength = BackupService.getInstance().getPathMaxLength();

        // Allows one character beyond the reported limit: with a limit of 260, a 261-character
        // destination passes and a 262-character one is rejected.
        if(destination.length() > maxLength+1)
        {
        	String strMaxLength = "RestoreJob_DestinationPath_Exceed_Max:"+"maxLength is"+maxLength;
			throw new ServiceException(strMaxLength, FlashServiceErrorCode.RestoreJob_DestinationPath_Exceed_Max);
        }

        // On failure only the domain, the user name and the password length are logged, never the
        // password itself.
        if(!CommonService.getInstance().isFolderAccessible(destination, domain, userName, pwd))
        {
       		logger.info("Failed to check folder accessible for destination:"+ destination);
       		StringBuilder pasLen = new StringBuilder();
       		if(!StringUtil.isEmptyOrNull(pwd))
       		{
           		pasLen.append(String.valueOf(pwd.length()));
       		}
       		String loginInfo = "domain:"+domain+" userName:"+userName+"passwordLen:"+pasLen;
       		logger.info(loginInfo);
       		throw this.generateAxisFault("DestinationPathNotFound", FlashServiceErrorCode.Restore_DestinationPathNotFound);
        }

        try
        {
        	// Any exception from the native query or from the conversion is logged and replaced by
        	// the internal-error fault.
        	JRestorePoint[] restorePoints = CommonNativeInstance.getICommonNative().getRestorePoints(destination, domain, userName, pwd, beginDate, endDate, isQueryDetail);
            RecoveryPoint[] result=recoveryPointConverter.convert2RecoveryPoints(restorePoints);

            if (isQueryDetail) {
    			checkIfCanCatalogAndMount(result);
    		}

            if(logger.isDebugEnabled()){
            	logger.debug(StringUtil.convertArray2String(restorePoints));
            }
            logger.debug("getRecoveryPoints - end");

            // Arrays.asList returns a fixed-size list backed by the converted array.
            return Arrays.asList(result);
        }
        catch (Throwable e)
        {
            logger.error("getRecoveryPoints()", e);
            throw this.generateInternalErrorAxisFault();
        }
    }

    /**
     * Follows the same checks and flow as getRecoveryPoints except for the switch-gated folder
     * check and the native query it uses.
     */
    public List<RecoveryPoint> getRecoveryPoints4ASBU(ConnectionInfo connectionInfo, Date beginDate, Date endDate) throws ServiceException{

    	if (connectionInfo == null)
		{
			logger.error("getRecoveryPoints - connectionInfo is null");
			throw new ServiceException("getRecoveryPoints - connectionInfo is null", FlashServiceErrorCode.Common_NullParameter);
		}

		String destination = connectionInfo.getDestination();
        String domain = connectionInfo.getDomain();
        String userName = connectionInfo.getUserName();
        String pwd=connectionInfo.getPassword();

        if(!StringUtil.isEmptyOrNull(pwd))
        {
        	pwd = CommonNativeInstance.getICommonNative().decrypt(pwd);
        }

        boolean isQueryDetail = false;
        logger.debug("getRecoveryPoints - start");
        logger.debug(destination);
        logger.debug(beginDate);
        logger.debug(endDate);

        if(destination == null || destination.trim().isEmpty())
    	{
    		logger.error("No destination selected, destination is null or empty:"+ destination);
    		throw new ServiceException("No destination selected, destination is null or empty", FlashServiceErrorCode.Common_Invalid_DestPath);
    	}

        long maxLength = BackupService.getInstance().getPathMaxLength();

        if(destination.length() > maxLength+1)
        {
        	String strMaxLength = "RestoreJob_DestinationPath_Exceed_Max:"+"maxLength is"+maxLength;
			throw new ServiceException(strMaxLength, FlashServiceErrorCode.RestoreJob_DestinationPath_Exceed_Max);
        }

        // The accessibility check runs only when FlashSwitch reports this switch enabled;
        // otherwise the destination goes to the native query unchecked.
        if (FlashSwitch.isSiwtchEnableFromReg_Cache(FlashSwitchDefine.USEGetRecoveryPointModule.SWT_USEGETRECOVERYPOINT_FLAG, FlashSwitchDefine.USEGetRecoveryPointModule.SWT_USEGETRECOVERYPOINT_PATH, "1", false))
        {
            if(!CommonService.getInstance().isFolderAccessible(destination, domain, userName, pwd))
            {
           		logger.info("Failed to check folder accessible for destination:"+ destination);
           		StringBuilder pasLen = new StringBuilder();
           		if(!StringUtil.isEmptyOrNull(pwd))
           		{
	           		pasLen.append(String.valueOf(pwd.length()));
           		}
           		String loginInfo = "domain:"+domain+" userName:"+userName+"passwordLen:"+pasLen;
           		logger.info(loginInfo);
           		throw this.generateAxisFault("DestinationPathNotFound", FlashServiceErrorCode.Restore_DestinationPathNotFound);
            }
        }

        try
        {
        	// Uses the ASBU native query with the same arguments, and its results go through the
        	// same converter.
        	JRestorePoint[] restorePoints = CommonNativeInstance.getICommonNative().getRestorePoints4ASBU(destination, domain, userName, pwd, beginDate, endDate, isQueryDetail);
            RecoveryPoint[] result=recoveryPointConverter.convert2RecoveryPoints(restorePoints);

            if (isQueryDetail) {
    			checkIfCanCatalogAndMount(result);
    		}

            if(logger.isDebugEnabled()){
            	logger.debug(StringUtil.convertArray2String(restorePoints));
            }
            logger.debug("getRecoveryPoints - end");

            return Arrays.asList(result);
        }
        catch (Throwable e)
        {
            logger.error("getRecoveryPoints()", e);
            throw this.generateInternalErrorAxisFault();
        }
    }

    /**
	 * check recovery point if ready to catalog and mount
	 *
	 * @param rps
	 */
	private void checkIfCanCatalogAndMount(RecoveryPoint[] rps) {
		// Attributes are compared with ==, so an item whose attribute has any other bits set
		// counts as neither a sub snapshot nor a dedupe snapshot.
		final int VolAttr_SubSnapShot = 4;
		final int VolAttr_DedupeSnapShot = 16;

		for (int i = 0; i < rps.length; i++) {
			List<RecoveryPointItem> items = rps[i].getItems();
			// Points with no items are skipped and keep whatever flags they already have; the log
			// message calls them vm recovery points.
			if (items == null || items.size() == 0) {
    			logger.debug("After QueryDetail, items of RecoveryPoint " + rps[i].getName() + (items == null ? " is null"
						: " size==0")+". It is a vm recovery point.");
				continue;
			}

			List<RecoveryPointItem> recoveryPointItems = new ArrayList<RecoveryPointItem>();
			int counter_refs = 0;
			int counter_dedupe = 0;
			for (RecoveryPointItem item : items) {
				recoveryPointItems.add(item);

				if (item.getVolAttr() == VolAttr_SubSnapShot) {
					counter_refs = counter_refs + 1;
				} else if(item.getVolAttr() == VolAttr_DedupeSnapShot)
				{
					counter_dedupe = counter_dedupe + 1;
				}
			}

			// A point can never be cataloged when every item is a sub snapshot; otherwise the file
			// system catalog status decides. Example: attributes 4, 16, 4 give 2 sub items and 1
			// dedupe item out of 3, so the status decides.
			if (items.size() == counter_refs) {
				rps[i].setCanCatalog(false);
			} else {
				// only file system catalog status 3 or 0 allows cataloging
				if (rps[i].getFsCatalogStatus() != 3
					&& rps[i].getFsCatalogStatus() != 0) {
					rps[i].setCanCatalog(false);
				} else {
					rps[i].setCanCatalog(true);
				}
			}
			logger.debug("RecoveryPoint "+rps[i].getName()+" can catalog "+rps[i].isCanCatalog());

			// Mounting is allowed when CommonService reports Windows 8, or when at least one item
			// is of neither kind. With attributes 4, 16, 4 every item is one of the two kinds, so
			// the point cannot be mounted unless isWin8 is true.
			if (CommonService.getInstance().isWin8()
					|| !(counter_refs + counter_dedupe == items.size())) {
				rps[i].setCanMount(true);
			} else {
				rps[i].setCanMount(false);
			}
			logger.debug("RecoveryPoint "+rps[i].getName()+" can mount "+rps[i].isCanMount());
		}
	}
}
