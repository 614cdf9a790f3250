package com.ca.arcflash.webservice;

/**
 * Error codes that the web service puts in its faults, in decimal text; the high word tells the
 * module. Each has a message "ServiceError_" plus the code in the resources.
 */
public class FlashServiceErrorCode {
	/**
	 * 4294967297 is 1 × 2^32 + 1, module 1, code 1; the other Common codes count up in the low
	 * word.
	 */
	public static final String Common_ErrorOccursInService = "4294967297";
	public static final String Common_NullParameter = "4294967298";
	public static final String Common_CantConnectService = "4294967299";
	public static final String Common_ServiceRequestTimeout = "4294967300";
	public static final String Common_Invalid_DestPath = "4294967301";
	public static final String Common_Disk_Free_Size_Too_Low = "4294967302";
	public static final String Common_License_Failure = "4294967303";
	public static final String Common_License_Failure_Encryption = "4294967304";

	/**
	 * 8589934593 is 2 × 2^32 + 1.
	 */
	public static final String Browser_Source_Path_Exceeds_Max = "8589934593";

	/**
	 * 12884901889 is 3 × 2^32 + 1.
	 */
	public static final String Restore_DestinationPathNotFound = "12884901889";
	public static final String RestoreJob_DestinationPath_Exceed_Max = "12884901890";
}
