/*
 * Exercises the native layer through BaseNativeFacade, ICommonNative and FlashSwitch. StandIns
 * supplies the native root and a registry file, which the tests rewrite as they go. The areas
 * covered are encryption, INI and registry switches, the RPS flag, job monitors, folders,
 * connections, the admin account, RPS activity logs and drive types. CommonNativeInstance is
 * process-wide, so the test that switches it to RPSWSJNI puts WSJNI back in a finally block for
 * the tests that follow.
 */
package com.ca.arcflash.service.jni;

import static org.junit.Assert.*;

import com.ca.arcflash.StandIns;
import com.ca.arcflash.service.BackupService;
import com.ca.arcflash.service.BaseNativeFacade;
import com.ca.arcflash.service.BaseService;
import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.common.FlashSwitch;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JActivityLog;
import com.ca.arcflash.webservice.data.backup.Account;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class NativeBridgeTest {
	@Rule
	public StandIns standIns = new StandIns();

	private final BaseNativeFacade facade = BaseService.getNativeFacade();

	private static final String KEY = "SOFTWARE\\NativeBridgeTest";

	/**
	 * Status 3 also carries the system's text for a missing path, so that message is checked as
	 * well.
	 */
	private static void fails(String code, ThrowingRunnable call) {
		ServiceException e = assertThrows(ServiceException.class, call);
		assertEquals(code, e.getErrorCode());
		if (code.equals("3")) {
			assertEquals("The system cannot find the path specified.", e.getMessage());
		}
	}

	@Test
	public void encryptDecryptThroughWsjniAndRpswsjni() {
		ICommonNative n = CommonNativeInstance.getICommonNative();
		String ws = n.encrypt("secret");
		assertNotEquals("secret", ws);
		assertEquals("secret", n.decrypt(ws));
		// n was fetched under WSJNI yet follows the switch, so it tracks the current type. Text
		// encrypted under WSJNI does not decrypt back to the plain text under RPSWSJNI.
		CommonNativeInstance.initialize(CommonJNIProxy.JNIType.RPSWSJNI);
		try {
			String rps = n.encrypt("secret");
			assertNotEquals("secret", rps);
			assertEquals("secret", n.decrypt(rps));
			assertNotEquals("secret", n.decrypt(ws));
		} finally {
			CommonNativeInstance.initialize(CommonJNIProxy.JNIType.WSJNI);
		}
	}

	@Test
	public void iniSwitch() throws Exception {
		Files.write(new File(standIns.nativeRoot, "switch.ini").toPath(), "[Sec]\nLevel=5\nMode=On\n".getBytes());
		File ini = standIns.newFile("other.ini");
		Files.write(ini.toPath(), "[Sec]\nMode=Off\n".getBytes());
		// Calls without a path read switch.ini in the native root. The ON check passes against the
		// stored On, so this string comparison ignores case.
		assertTrue(FlashSwitch.isSwitchEnableFromFile("Sec", "Level", 5));
		assertTrue(FlashSwitch.isSwitchEnableFromFile("Sec", "Mode", "ON"));
		assertFalse(FlashSwitch.isSwitchEnableFromFile("Sec", "Missing", "ON"));
		assertEquals(5, FlashSwitch.getSwitchIntFromFile("Sec", "Level", 0, null));
		// With an explicit path, only that file is read. Level is not in other.ini, so the default
		// 7 comes back.
		assertEquals("Off", FlashSwitch.getSwitchStringFromFile("Sec", "Mode", "", ini.getPath()));
		assertEquals(7, FlashSwitch.getSwitchIntFromFile("Sec", "Level", 7, ini.getPath()));
	}

	@Test
	public void registrySwitch() throws Exception {
		standIns.registry(KEY + "\\Level=4", KEY + "\\Mode=Fast");
		assertTrue(FlashSwitch.isSwitchEnableFromReg("Level", KEY, 4));
		// Only the exact key matches; a subkey does not inherit its parent's values.
		assertFalse(FlashSwitch.isSwitchEnableFromReg("Level", KEY + "\\Sub", 4));
		assertEquals("Fast", FlashSwitch.getSwitchStringFromReg("Mode", "x", KEY));
		assertEquals("x", FlashSwitch.getSwitchStringFromReg("Missing", "x", KEY));
		// Fast is not a number, so the integer read falls back to 9.
		assertEquals(9, FlashSwitch.getSwitchIntFromReg("Mode", 9, KEY));
	}

	@Test
	public void cachedRegistrySwitch() throws Exception {
		standIns.registry(KEY + "\\Cached=on");
		assertTrue(FlashSwitch.isSiwtchEnableFromReg_Cache("Cached", KEY, "on", false));
		standIns.registry(KEY + "\\Cached=off");
		// Without a refresh, the cached on is still returned after the registry changed. Passing
		// true re-reads the registry, and later calls with false then see off.
		assertTrue(FlashSwitch.isSiwtchEnableFromReg_Cache("Cached", KEY, "on", false));
		assertTrue(FlashSwitch.isSiwtchEnableFromReg_Cache("Cached", KEY, "off", true));
		assertTrue(FlashSwitch.isSiwtchEnableFromReg_Cache("Cached", KEY, "off", false));
	}

	@Test
	public void rpsServerFlag() throws Exception {
		String flag = facade.getRegRootPathByProduct() + "\\RPSServerFlag=";
		standIns.registry(flag + "1");
		assertTrue(CommonUtils.isRPSServer());
		standIns.registry(flag + "0");
		assertFalse(CommonUtils.isRPSServer());
		standIns.registry();
		// A missing flag reads as not an RPS server, the same as 0.
		assertFalse(CommonUtils.isRPSServer());
	}

	@Test
	public void pathMaxLength() throws Exception {
		assertEquals(260, BackupService.getInstance().getPathMaxLength());
	}

	@Test
	public void jobMonitor() {
		long id = facade.getJobID();
		assertNotEquals(id, facade.getJobID());
		assertEquals(0, facade.createJobMonitor(id));
		assertEquals(id, facade.GetJobMonitor(id).getJobId());
		facade.releaseJobMonitor(id);
		// After release the monitor is gone, and looking it up returns null.
		assertNull(facade.GetJobMonitor(id));
	}

	@Test
	public void createAndBrowseFolders() throws Exception {
		File a = new File(standIns.getRoot(), "a");
		facade.createAllDirs(new File(a, "b/c").getPath());
		facade.createDir(new File(a, "d").getPath(), "admin");
		// createAllDirs builds the missing chain a/b/c. The listing shows only the direct
		// children, in name order.
		assertEquals(Arrays.asList("b", "d"), facade.getFileFolderItem(a.getPath(), null, null).getFolders());
	}

	@Test
	public void connections() throws Exception {
		String dir = standIns.newFolder("share").getPath();
		assertEquals(0, facade.createConnection(dir, "u", "p"));
		assertEquals(0, facade.disconnectRemotePath(dir, null, "u", "p", false));
		// The second disconnect fails with 2250. Disconnecting after cutAllRemoteConnections fails
		// the same way.
		fails("2250", () -> facade.disconnectRemotePath(dir, null, "u", "p", false));
		facade.createConnection(dir, "u", "p");
		facade.cutAllRemoteConnections();
		fails("2250", () -> facade.disconnectRemotePath(dir, null, "u", "p", false));
	}

	@Test
	public void adminAccount() throws Throwable {
		// Before any account is saved, reading it fails with code 2.
		fails("2", () -> facade.readAdminAccount());
		Account account = new Account();
		account.setUserName("dom\\admin");
		account.setPassword("pw");
		facade.saveAdminAccount(account);
		Account read = facade.readAdminAccount();
		assertEquals("dom\\admin", read.getUserName());
		assertEquals("pw", read.getPassword());
		// validateUser takes the name and domain separately and succeeds for the saved dom\admin
		// with its password. A wrong password or a wrong user is rejected.
		assertEquals(0, facade.validateUser("admin", "dom", "pw"));
		assertNotEquals(0, facade.validateUser("admin", "dom", "bad"));
		assertNotEquals(0, facade.validateUser("other", "dom", "pw"));
	}

	@Test
	public void rpsActivityLog() {
		long id = facade.getJobID();
		facade.addRPSLogActivity(id, 1, 2, new String[] { "started", "ended" }, "2026-01-01 10:00:00");
		List<String> messages = new ArrayList<String>();
		for (JActivityLog log : facade.getRPSJobActivityLogs(id, "srv", 1, 0).getLogs()) {
			messages.add(log.getMessage());
		}
		// Both messages come back in the order they were added.
		assertEquals(Arrays.asList("started", "ended"), messages);
	}

	@Test
	public void destDriveType() throws Exception {
		assertEquals(3, facade.getDestDriveType(standIns.getRoot().getPath()));
		// A local folder is drive type 3 and a UNC share is type 4.
		assertEquals(4, facade.getDestDriveType("\\\\server\\share"));
	}

	@Test
	public void missingFolderGivesNativeStatusAndMessage() {
		String missing = new File(standIns.getRoot(), "missing").getPath();
		// Each of these calls reports native status 3 for the missing folder as a
		// ServiceException.
		fails("3", () -> facade.createConnection(missing, "u", "p"));
		fails("3", () -> facade.checkFolderAccess(missing, "u", "p", null));
		fails("3", () -> facade.getFileFolderItem(missing, null, null));
		fails("3", () -> CommonNativeInstance.getICommonNative().GetProtectionInformation(missing, null, null, null));
	}
}
