/*
 * Converts job history data between the native layer's types and the web service's types. Native
 * history records become web history entries, or a reduced recovery point view, and a result keeps
 * the source's total count. A web filter is turned into a native filter column set, with its start
 * and end dates passed as numeric values. Every method is static and builds a new object from its
 * input, with no shared state.
 */
package com.ca.arcflash.service.util;

import com.ca.arcflash.jni.common.JJobHistory;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.webservice.data.job.history.FlashJobHistory;
import com.ca.arcflash.webservice.data.job.history.FlashJobHistoryFilter;
import com.ca.arcflash.webservice.data.job.history.FlashJobHistoryResult;
import com.ca.arcflash.webservice.data.restore.RecoveryPoint;

import java.util.ArrayList;
import java.util.List;

public class JobHistoryConverter
{
    /**
     * Copies every identifying, timing, node, UUID and plan field one to one; no value is
     * converted, so UTC and local times stay as the native layer gave them.
     */
    public static FlashJobHistory convertJToFlash(JJobHistory jJobHistory)
    {
        FlashJobHistory flashJobHistory = new FlashJobHistory();
        flashJobHistory.setJobId(jJobHistory.getJobId());
        flashJobHistory.setJobType(jJobHistory.getJobType());
        flashJobHistory.setJobMethod(jJobHistory.getJobMethod());
        flashJobHistory.setJobStatus(jJobHistory.getJobStatus());
        flashJobHistory.setJobUTCStartTime(jJobHistory.getJobUTCStartTime());
        flashJobHistory.setJobUTCEndTime(jJobHistory.getJobUTCEndTime());
        flashJobHistory.setJobLocalEndTime(jJobHistory.getJobLocalEndTime());
        flashJobHistory.setJobLocalStartTime(jJobHistory.getJobLocalStartTime());
        flashJobHistory.setJobRunningNode(jJobHistory.getJobRunningNode());
        flashJobHistory.setJobRunningNodeUUID(jJobHistory.getJobRunningNodeUUID());
        flashJobHistory.setJobDisposeNode(jJobHistory.getJobDisposeNode());
        flashJobHistory.setJobDisposeNodeUUID(jJobHistory.getJobDisposeNodeUUID());
        flashJobHistory.setSourceUUID(jJobHistory.getSourceUUID());
        flashJobHistory.setTargetUUID(jJobHistory.getTargetUUID());
        flashJobHistory.setDatastoreUUID(jJobHistory.getDatastoreUUID());
        flashJobHistory.setTargetDatastoreUUID(jJobHistory.getTargetDatastoreUUID());
        flashJobHistory.setJobName(jJobHistory.getJobName());
        flashJobHistory.setPlanUUID(jJobHistory.getPlanUUID());
        flashJobHistory.setTargetPlanUUID(jJobHistory.getTargetPlanUUID());
        return flashJobHistory;
    }
    
    /**
     * Each record is converted in list order, and the total count is taken from the native result
     * rather than counted from the list, so the two are carried separately.
     */
    public static FlashJobHistoryResult convertJResultToFlashResult(JJobHistoryResult jJobHistoryResult)
    {
        FlashJobHistoryResult flashJobHistoryResult = new FlashJobHistoryResult();
        List<JJobHistory> jJobHistoryList = jJobHistoryResult.getJobHistory();
        List<FlashJobHistory> flashJobHistoryList = new ArrayList<FlashJobHistory>();
        
        for(JJobHistory j : jJobHistoryList)
        {
            flashJobHistoryList.add(convertJToFlash(j));
        }
        
        flashJobHistoryResult.setJobHistory(flashJobHistoryList.toArray(new FlashJobHistory[0]));
        flashJobHistoryResult.setTotalCount(jJobHistoryResult.getTotalCount());
        
        return flashJobHistoryResult;
    }
    /**
     * Job ID, type, status and agent node are passed straight through; the start and end times
     * must be non-null because getTime is called on each.
     */
    public static JJobHistoryFilterCol converFlashFilterToJFilterCol(FlashJobHistoryFilter flashFilter)
    {
        JJobHistoryFilterCol jFilterCol = new JJobHistoryFilterCol();
        
        jFilterCol.setJobID(flashFilter.getJobID());
        jFilterCol.setJobType(flashFilter.getJobType());
        jFilterCol.setJobStatus(flashFilter.getJobStatus());
        jFilterCol.setAgentNodeUUID(flashFilter.getAgentNodeUUID());
        jFilterCol.setStartTimeValue(flashFilter.getStartTime().getTime());
        jFilterCol.setEndTimeValue(flashFilter.getEndTime().getTime());
        
        return jFilterCol;
        
    }
    
    /**
     * The output list is sized to the record count up front; each record maps to one recovery
     * point, in the same order.
     */
    public static List<RecoveryPoint> convertJResultToRecoveryPoint(JJobHistoryResult result)
    {
        List<JJobHistory> jJobHistoryList = result.getJobHistory();
        List<RecoveryPoint> recoveryPointList = new ArrayList<RecoveryPoint>(jJobHistoryList.size());
        
        for(JJobHistory j : jJobHistoryList)
        {
            recoveryPointList.add(convertJJobHistoryToRecoveryPoint(j));
        }
       
        return recoveryPointList;
        
    }

    /**
     * Only four fields are filled: the job method becomes the backup type, and the job status and
     * period retention flag are copied.
     */
    private static RecoveryPoint convertJJobHistoryToRecoveryPoint(JJobHistory jJobHistory) {
        RecoveryPoint recoveryPoint = new RecoveryPoint();
        recoveryPoint.setBackupType(jJobHistory.getJobMethod());
        recoveryPoint.setBackupStatus(jJobHistory.getJobStatus());
        recoveryPoint.setPeriodRetentionFlag(jJobHistory.getPeriodRetentionFlag());
        // The point's time is parsed with the local parser from the local start time, not from the
        // UTC start time.
        recoveryPoint.setTime(CommonUtils.string2DateLocal(jJobHistory.getJobLocalStartTime()));
        return recoveryPoint;
    }
}
