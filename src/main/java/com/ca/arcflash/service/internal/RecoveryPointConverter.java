/*
 * Builds one RecoveryPoint for each JRestorePoint, at the same index. Name, type, status and both
 * sizes are copied unchanged, and the time text is parsed through CommonUtils.string2Date.
 */
package com.ca.arcflash.service.internal;

import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.webservice.data.restore.RecoveryPoint;

/**
 * Converts native restore points to the recovery points of the web service, in the same order.
 */
public class RecoveryPointConverter {

	public RecoveryPoint[] convert2RecoveryPoints(JRestorePoint[] sources) {
		// The result is sized to the input, so an empty array gives an empty result. The
		// RecoveryPoint fields this loop does not set keep their defaults.
		RecoveryPoint[] result = new RecoveryPoint[sources.length];
		for (int i = 0; i < sources.length; i++) {
			result[i] = new RecoveryPoint();
			result[i].setName(sources[i].getName());
			result[i].setTime(CommonUtils.string2Date(sources[i].getTime()));
			result[i].setBackupType(sources[i].getBackupType());
			result[i].setBackupStatus(sources[i].getBackupStatus());
			result[i].setDataSize(sources[i].getDataSize());
			result[i].setLogicalSize(sources[i].getLogicalSize());
		}
		return result;
	}
}
