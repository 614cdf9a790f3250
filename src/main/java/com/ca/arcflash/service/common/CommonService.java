package com.ca.arcflash.service.common;

import com.ca.arcflash.common.CommonRegistryKey;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.CommonNativeInstance;

import org.apache.log4j.Logger;

/**
 * Checks shared by the services: folder access and the Windows version of this machine.
 */
public class CommonService {
	private static final Logger logger = Logger.getLogger(CommonService.class);

	/**
	 * Registry key whose value "Path" holds the install path.
	 */
	public static final String REGISTRY_INSTALLPATH = CommonRegistryKey.getD2DRegistryRoot() + "\\InstallPath";

	private static final CommonService instance = new CommonService();

	public static CommonService getInstance() {
		return instance;
	}

	/**
	 * True when the native layer can read the folder with the given account; a native failure
	 * counts as not accessible.
	 */
	public boolean isFolderAccessible(String destination, String domain, String userName, String password) {
		// A ServiceException from the native check counts as not accessible and is logged only at
		// debug level.
		try {
			return CommonNativeInstance.getICommonNative().checkDirPathValid(destination, userName, domain, password);
		} catch (ServiceException e) {
			logger.debug("Folder " + destination + " is not accessible: " + e.getMessage());
			return false;
		}
	}

	/**
	 * True on Windows 8 (version 6.2) or later.
	 */
	public boolean isWin8() {
		// A missing os.version gives "0", which fails the version test.
		String[] version = System.getProperty("os.version", "0").split("\\.");
		// Non-Windows systems stop at the name test, so their version is never parsed; "6.1" gives
		// false, "6.2" and "10.0" give true, a bare "6" gives false, and a part that is not a
		// number throws NumberFormatException.
		return System.getProperty("os.name", "").startsWith("Windows")
				&& (Integer.parseInt(version[0]) > 6
						|| (Integer.parseInt(version[0]) == 6 && version.length > 1 && Integer.parseInt(version[1]) >= 2));
	}
}
