/*
 * Serves backup-side queries by checking input, calling native code and reshaping what it returns
 * for web-service callers. One eagerly created instance is shared through getInstance.
 * getDestDriveType checks the path length and passes the path to the native facade inherited from
 * the base class. getPathMaxLength asks the common native layer for the path limit, which
 * RestoreService uses to bound destination paths. getMostRecentRecoveryPoints queries protection
 * information for each client connection, converts it, and folds it into one summary per client;
 * in it and in getPathMaxLength, failures come back as the base class's internal-error fault.
 */
package com.ca.arcflash.service;

import com.ca.arcflash.common.CommonUtil;
import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.rps.webservice.data.ConnectionInfoEx;
import com.ca.arcflash.rps.webservice.data.MostRecentRecoveryPoint;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.internal.ProtectionInformationConverter;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.service.util.ServiceUtils;
import com.ca.arcflash.webservice.FlashServiceErrorCode;
import com.ca.arcflash.webservice.data.ProtectionInformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class BackupService extends BaseService{

    /**
     * Because the singleton is created eagerly, the converter field below is shared by every call
     * on this one instance.
     */
    private static final BackupService instance = new BackupService();
    private static final Logger logger = Logger.getLogger(BackupService.class);

    /**
     * Turns native JProtectionInfo arrays into ProtectionInformation lists;
     * getMostRecentRecoveryPoints calls it once per connection.
     */
    private ProtectionInformationConverter protectionInformationConverter = new ProtectionInformationConverter();

    public static BackupService getInstance() {
        return instance;
    }

    public long getDestDriveType(String path) throws ServiceException {
        logger.debug("getDestDriveType - start");

        // Paths over 255 characters are rejected before any native call, with "255" as the fault
        // argument; a null path throws NullPointerException here rather than a ServiceException.
        if(path.length() > 255) {
            throw this.generateAxisFault("255", FlashServiceErrorCode.Browser_Source_Path_Exceeds_Max);
        }

        // The native drive-type code is logged and returned unchanged.
        long ret = this.getNativeFacade().getDestDriveType(path);

        logger.debug("return value:" + ret);
        logger.debug("getDestDriveType - end ");
        return ret;
    }

    public List<MostRecentRecoveryPoint> getMostRecentRecoveryPoints(List<ConnectionInfoEx> connectionInfoList) throws ServiceException {
        logger.info("getMostRecentRecoveryPoints() - start");
        try {
            // Created before the null check so that empty input can return it at once; on success
            // it holds one summary per input connection, in input order.
            List<MostRecentRecoveryPoint> mostRecentRecoveryPointLst = new ArrayList<MostRecentRecoveryPoint>();

            if(connectionInfoList == null) {
                logger.error("getMostRecentRecoveryPoints() - connectionInfoList is null");
                // This is thrown inside the outer try, so the catch for Throwable below replaces
                // it with the internal-error fault and the caller never sees Common_NullParameter.
                throw new ServiceException("", FlashServiceErrorCode.Common_NullParameter);
            }

            if(connectionInfoList.size() == 0) {
                logger.info("getMostRecentRecoveryPoints() - connectionInfoList is empty");
                return mostRecentRecoveryPointLst;
            }
            // Passed to the converter for every connection; nothing in this method changes it.
            boolean isDedupe = false;

            for (int i = 0; i < connectionInfoList.size(); i++) {
                // Both are declared outside the inner try so that the NumberFormatException
                // handler can log whatever was obtained before the failure.
                JProtectionInfo[] sources = null;
                ProtectionInformation[] returnProtectionInformationArray = null;
                try {
                    ConnectionInfoEx connectionInfoEx = connectionInfoList.get(i);

                    //get protection information for a client
                    sources = CommonNativeInstance.getICommonNative().GetProtectionInformation(connectionInfoEx.getDestination(),
                                                          connectionInfoEx.getDomain(),
                                                          connectionInfoEx.getUserName(),
                                                          connectionInfoEx.getPassword());

                    // Converts the raw native entries; the array copy exists only for the
                    // diagnostic logging in the NumberFormatException handler.
                    List<ProtectionInformation> returnProtectionInformationList = protectionInformationConverter.convert(sources, isDedupe);
                    returnProtectionInformationArray = returnProtectionInformationList.toArray(new ProtectionInformation[0]);

                    //count recovery points and find the most recent and earliest ones
                    long recoveryPointCnt = 0;
                    ProtectionInformation protectionInformation = null;
                    ProtectionInformation earlistProtectionInformation = null;
                    Date currentDate = null;
                    Date oldDate = null;
                    Date earlyDate = null;
                    Date firstBackupDate = null;
                    int k;
                    // Finds the first entry with a positive count, which seeds both the most
                    // recent and the earliest candidate. If no entry has one, k ends equal to the
                    // list size, both candidates stay null and the count stays 0.
                    for(k = 0; k < returnProtectionInformationList.size(); k ++) {
                        if(returnProtectionInformationList.get(k).getCount() > 0) {
                            protectionInformation = returnProtectionInformationList.get(k);
                            earlistProtectionInformation = protectionInformation;
                            recoveryPointCnt += protectionInformation.getCount();
                            break;
                        }
                    }

                    // Scans only the entries after k, and only when there is at least one.
                    // Example: counts 0, 3, 5 give k=1 and a count of 3; entry 2 adds 5 for a
                    // total of 8, and it replaces the most recent candidate if its last backup
                    // time is later, and the earliest if its first backup time is earlier.
                    if(returnProtectionInformationList.size() > 0 && k < returnProtectionInformationList.size()-1) {
                        for(int j = k+1; j < returnProtectionInformationList.size(); j++) {

                            // Entries with a zero count are left out of the total and out of both
                            // date comparisons.
                            if(returnProtectionInformationList.get(j).getCount() != 0) {
                                recoveryPointCnt += returnProtectionInformationList.get(j).getCount();

                                //find most recent recovery point
                                currentDate = ServiceUtils.serverString2LocalDate(returnProtectionInformationList.get(j).getLastBackupTime());
                                // Times arrive as server strings and are parsed again on every
                                // comparison rather than once per entry.
                                oldDate = ServiceUtils.serverString2LocalDate(protectionInformation.getLastBackupTime());

                                //find earliest recovery point
                                firstBackupDate = ServiceUtils.serverString2LocalDate(returnProtectionInformationList.get(j).getFirstBackupTime());
                                earlyDate = ServiceUtils.serverString2LocalDate(earlistProtectionInformation.getFirstBackupTime());

                                // Only a strictly later last backup time wins, so on a tie the
                                // entry found first is kept.
                                if(currentDate.compareTo(oldDate) > 0) {
                                    protectionInformation = returnProtectionInformationList.get(j);
                                }

                                // Only a strictly earlier first backup time wins, so on a tie the
                                // earlier candidate stays.
                                if(firstBackupDate.compareTo(earlyDate) < 0) {
                                    earlistProtectionInformation = returnProtectionInformationList.get(j);
                                }
                            }
                        }

                    }

                    // The client name and UUID come from the connection, not from the native data.
                    MostRecentRecoveryPoint mostRecentRecoveryPoint = new MostRecentRecoveryPoint();
                    mostRecentRecoveryPoint.setClientName(connectionInfoEx.getClientName());
                    mostRecentRecoveryPoint.setClientUUID(connectionInfoEx.getClientUUID());
                    mostRecentRecoveryPoint.setRecoveryPointCnt(recoveryPointCnt);
                    // OS information comes from the most recent entry and stays unset when no
                    // entry had a positive count.
                    if(protectionInformation != null) {
                        mostRecentRecoveryPoint.setOsInfo(protectionInformation.getLatestOSInfo());
                    }

                    List<ProtectionInformation> protectionInformationList = new ArrayList<ProtectionInformation>();
                    // Each summary carries single-element lists whose element is null when no
                    // entry had a positive count.
                    protectionInformationList.add(protectionInformation);

                    List<ProtectionInformation> earlistProtectionInformationList = new ArrayList<ProtectionInformation>();
                    earlistProtectionInformationList.add(earlistProtectionInformation);

                    mostRecentRecoveryPoint.setMostRecentRecoveryPointLst(protectionInformationList);
                    mostRecentRecoveryPoint.setEarlistRecoveryPointList(earlistProtectionInformationList);

                    mostRecentRecoveryPointLst.add(mostRecentRecoveryPoint);
                    if(logger.isDebugEnabled()) {
                        logger.debug("Client: "+mostRecentRecoveryPoint.getClientName() + " rpCount: " +
                                      mostRecentRecoveryPoint.getRecoveryPointCnt() +" OsInfo : "+
                                      CommonUtil.detailString(mostRecentRecoveryPoint.getOsInfo()));
                    }
                }
                catch(NumberFormatException e) {
                    // Logs the raw native entries and their converted form, then rethrows. The
                    // outer catch turns this into the internal-error fault, and the connections
                    // after this one are not processed.
                    logger.error("catch NumberFormatException");
                    if(sources != null)
                        logger.info(StringUtil.convertArray2String(sources));
                    if(returnProtectionInformationArray != null)
                        logger.info(StringUtil.convertArray2String(returnProtectionInformationArray));
                    throw e;
                }

            }

            logger.info("getMostRecentRecoveryPoints() - end");
            return mostRecentRecoveryPointLst;
        }
        catch (Throwable e) {
            // Every failure, including a ServiceException, a NumberFormatException or an Error, is
            // logged with its stack trace and replaced by the internal-error fault.
            logger.error("getMostRecentRecoveryPoints()", e);
            throw generateInternalErrorAxisFault();
        }
    }

     public long getPathMaxLength() throws ServiceException{
         logger.debug( "getPathMaxLength - started");


         long maxLength = -1L;

         // Any failure from the native call becomes the internal-error fault without being logged
         // here, so a normal return always carries the native value.
         try
         {
             //get max path length
             maxLength = CommonNativeInstance.getICommonNative().getPathMaxLength();
         }
         catch (Throwable e)
         {
             throw generateInternalErrorAxisFault();
         }

         return maxLength;
     }
}
