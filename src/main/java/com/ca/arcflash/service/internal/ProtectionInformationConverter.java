package com.ca.arcflash.service.internal;

import com.ca.arcflash.service.jni.model.JAgentOSInfo;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.webservice.data.ProtectionInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the native protection information of a destination, one entry per backup type.
 */
public class ProtectionInformationConverter {

	/**
	 * Counts and sizes arrive as text; one that is not a number raises NumberFormatException.
	 */
	public List<ProtectionInformation> convert(JProtectionInfo[] sources, boolean isDedupe) {
		// Order follows sources; an empty array gives an empty list.
		List<ProtectionInformation> result = new ArrayList<ProtectionInformation>();
		for (JProtectionInfo source : sources) {
			ProtectionInformation info = new ProtectionInformation();
			// parseInt and parseLong reject null, spaces and values out of range with
			// NumberFormatException, e.g. "12" gives 12 but " 12" fails.
			info.setBackupType(Integer.parseInt(source.getType()));
			info.setCount(Long.parseLong(source.getCount()));
			info.setTotalLogicalSize(Long.parseLong(source.getTotalLogicalSize()));
			info.setTotalSize(Long.parseLong(source.getTotalSize()));
			info.setFirstBackupTime(source.getFirstBackupTime());
			info.setLastBackupTime(source.getLastBackupTime());
			// The OS info goes through JAgentOSInfo.j2c; the times are copied as text.
			info.setLatestOSInfo(JAgentOSInfo.j2c(source.getLatestOsInfo()));
			result.add(info);
		}
		return result;
	}
}
