package com.ca.arcflash.rps.jni;

import com.ca.arcflash.jni.common.JCatalogJobScriptInfo;
import com.ca.arcflash.webservice.jni.WSJNI;

import java.io.File;

/**
 * Stand-in for the native engine of the recovery point server. It is the WSJNI stand-in with its
 * own cipher key (rpsjni.key) and its own job queue folder, RPSJobQueue, in the root folder.
 */
public class RPSWSJNI extends WSJNI {

	public static String RPSEncryptString(String str) {
		return crypt("rpsjni.key", true, str);
	}

	public static String RPSDecryptString(String str) {
		return crypt("rpsjni.key", false, str);
	}

	public static long rpsQueryJobQueue(long since, String tzPrefix, JCatalogJobScriptInfo jobScriptInfo,
			boolean logWSCall, String redirectionRPSUUID) {
		return queryJobQueue(new File(root(), "RPSJobQueue"), since, tzPrefix, jobScriptInfo);
	}
}
