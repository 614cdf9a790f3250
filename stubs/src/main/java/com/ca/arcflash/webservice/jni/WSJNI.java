package com.ca.arcflash.webservice.jni;

import com.ca.arcflash.common.CommonRegistryKey;
import com.ca.arcflash.common.WindowsRegistry;
import com.ca.arcflash.jni.common.JCatalogJobScriptInfo;
import com.ca.arcflash.jni.common.JJobHistory;
import com.ca.arcflash.jni.common.JJobHistoryFilterCol;
import com.ca.arcflash.jni.common.JJobHistoryResult;
import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.exception.ServiceException;
import com.ca.arcflash.service.jni.model.JActivityLog;
import com.ca.arcflash.service.jni.model.JActivityLogResult;
import com.ca.arcflash.service.jni.model.JAgentOSInfo;
import com.ca.arcflash.service.jni.model.JFileInfo;
import com.ca.arcflash.service.jni.model.JJobMonitor;
import com.ca.arcflash.service.jni.model.JNetConnInfo;
import com.ca.arcflash.service.jni.model.JProtectionInfo;
import com.ca.arcflash.service.jni.model.JRWLong;
import com.ca.arcflash.service.jni.model.JRestorePoint;
import com.ca.arcflash.service.jni.model.JSystemInfo;
import com.ca.arcflash.webservice.data.DateFormat;
import com.ca.arcflash.webservice.data.archive.JArchiveJob;
import com.ca.arcflash.webservice.data.backup.Account;
import com.ca.arcflash.webservice.data.browse.FileFolderItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native backup engine that the web service reaches through JNI; CommonJNIProxy
 * calls these static methods by name. It works on one folder, the system property "native.root":
 * ActLog/&lt;VM instance uuid or "server"&gt;, JobHistory and Replication hold the files to sync,
 * JobHistoryDB one job history record a properties file, JobQueue the catalog job scripts, and the
 * keys, admin account and RPS activity logs are kept there too. A backup destination is a folder
 * whose sub-folders holding session.properties (time as yyyy-MM-dd HH:mm:ss UTC, backupType,
 * backupStatus, size, logicalSize, osType) are its recovery points. Statuses are Windows error codes.
 */
public class WSJNI {
	public static final int ERROR_FILE_NOT_FOUND = 2;
	public static final int ERROR_PATH_NOT_FOUND = 3;
	public static final int ERROR_ACCESS_DENIED = 5;
	public static final int ERROR_NO_MORE_FILES = 18;
	public static final int ERROR_ALREADY_EXISTS = 183;
	public static final int ERROR_NOT_FOUND = 1168;
	public static final int ERROR_LOGON_FAILURE = 1326;
	public static final int ERROR_NOT_CONNECTED = 2250;

	private static final Map<Long, String> MESSAGES = new HashMap<Long, String>();
	static {
		MESSAGES.put(0L, "The operation completed successfully.");
		MESSAGES.put((long) ERROR_FILE_NOT_FOUND, "The system cannot find the file specified.");
		MESSAGES.put((long) ERROR_PATH_NOT_FOUND, "The system cannot find the path specified.");
		MESSAGES.put((long) ERROR_ACCESS_DENIED, "Access is denied.");
		MESSAGES.put((long) ERROR_NO_MORE_FILES, "The folder holds no recovery point.");
		MESSAGES.put((long) ERROR_ALREADY_EXISTS, "Cannot create a file when that file already exists.");
		MESSAGES.put((long) ERROR_NOT_FOUND, "Element not found.");
		MESSAGES.put((long) ERROR_LOGON_FAILURE, "The user name or password is incorrect.");
		MESSAGES.put((long) ERROR_NOT_CONNECTED, "The network connection does not exist.");
	}

	private static final AtomicLong jobIds = new AtomicLong();
	private static final Map<Long, Long> jobMonitors = new ConcurrentHashMap<Long, Long>();
	private static final Map<String, JNetConnInfo> connections = new LinkedHashMap<String, JNetConnInfo>();

	protected static File root() {
		return new File(System.getProperty("native.root", "native"));
	}

	private static long listFiles(File folder, List<String> paths) {
		File[] files = folder.listFiles(File::isFile);
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
		return 0;
	}

	public static long getActivityLogPaths4Sync(int productType, String vmInstanceUUID, ArrayList<String> paths) {
		return listFiles(new File(new File(root(), "ActLog"), vmInstanceUUID == null ? "server" : vmInstanceUUID), paths);
	}

	public static long getActivityLogPaths4FullSync(int productType, String itemUUID, ArrayList<String> paths) {
		return getActivityLogPaths4Sync(productType, itemUUID, paths);
	}

	public static long getJobHistoryPaths4IncrementalSync(ArrayList<String> paths) {
		return listFiles(new File(root(), "JobHistory"), paths);
	}

	public static long getJobHistoryPaths4FullSync(ArrayList<String> paths) {
		return getJobHistoryPaths4IncrementalSync(paths);
	}

	public static long getFilePaths4Sync(long jobID, long processID, long planUUID, String targetPlanUUID,
			ArrayList<String> paths) {
		return listFiles(new File(root(), "Replication"), paths);
	}

	private static Properties load(File file) {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
			return properties;
		} catch (IOException e) {
			return null;
		}
	}

	private static boolean store(Properties properties, File file) {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Job histories after lastJHID that started at or after startDate (epoch ms) and match the
	 * filter's job id, type and time range where those are set.
	 */
	public static int getJobHistory(long startDate, long lastJHID, JJobHistoryFilterCol filterCol,
			JJobHistoryResult jHResult) {
		File[] files = new File(root(), "JobHistoryDB").listFiles((dir, name) -> name.endsWith(".properties"));
		for (File file : files == null ? new File[0] : files) {
			Properties p = load(file);
			JJobHistory history = new JJobHistory();
			history.setJobId(Long.parseLong(p.getProperty("jobId", "0")));
			history.setJobType(Integer.parseInt(p.getProperty("jobType", "0")));
			history.setJobMethod(Integer.parseInt(p.getProperty("jobMethod", "0")));
			history.setJobStatus(Integer.parseInt(p.getProperty("jobStatus", "0")));
			history.setJobName(p.getProperty("jobName"));
			history.setJobUTCStartTime(p.getProperty("jobUTCStartTime"));
			history.setJobLocalStartTime(p.getProperty("jobLocalStartTime"));
			long start = CommonUtils.string2Date(history.getJobUTCStartTime()).getTime();
			if (history.getJobId() > lastJHID && start >= startDate
					&& (filterCol.getJobID() <= 0 || filterCol.getJobID() == history.getJobId())
					&& (filterCol.getJobType() <= 0 || filterCol.getJobType() == history.getJobType())
					&& (filterCol.getEndTimeValue() <= 0
							|| (start >= filterCol.getStartTimeValue() && start <= filterCol.getEndTimeValue()))) {
				jHResult.getJobHistory().add(history);
			}
		}
		jHResult.getJobHistory().sort(Comparator.comparingLong(JJobHistory::getJobId));
		jHResult.setTotalCount(jHResult.getJobHistory().size());
		return 0;
	}

	/**
	 * Lists the catalog job scripts named with tzPrefix and changed at or after since (epoch ms),
	 * and returns how many there are.
	 */
	public static long queryJobQueue(long since, String tzPrefix, JCatalogJobScriptInfo jobScriptInfo,
			boolean logWSCall, String redirectionRPSUUID) {
		return queryJobQueue(new File(root(), "JobQueue"), since, tzPrefix, jobScriptInfo);
	}

	protected static long queryJobQueue(File queue, long since, String tzPrefix, JCatalogJobScriptInfo jobScriptInfo) {
		List<String> scripts = new ArrayList<String>();
		listFiles(queue, scripts);
		for (String script : scripts) {
			File file = new File(script);
			if (file.lastModified() >= since && file.getName().startsWith(tzPrefix == null ? "" : tzPrefix)) {
				jobScriptInfo.getJobScripts().add(file.getName());
			}
		}
		return jobScriptInfo.getJobScripts().size();
	}

	public static int getDateTimeFormat(DateFormat dateFormat) {
		dateFormat.setDateFormat(((SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT,
				Locale.getDefault())).toPattern());
		dateFormat.setTimeFormat(((SimpleDateFormat) java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM,
				Locale.getDefault())).toPattern());
		return 0;
	}

	/**
	 * AES with a key made on first use and kept in the root folder under keyName; the text is the
	 * Base64 of the IV and the cipher text. Null in or a text that does not decrypt gives null.
	 */
	protected static String crypt(String keyName, boolean encrypt, String text) {
		if (text == null) {
			return null;
		}
		try {
			File keyFile = new File(root(), keyName);
			synchronized (WSJNI.class) {
				if (!keyFile.exists()) {
					keyFile.getParentFile().mkdirs();
					KeyGenerator generator = KeyGenerator.getInstance("AES");
					generator.init(128);
					Files.write(keyFile.toPath(), generator.generateKey().getEncoded());
				}
			}
			SecretKeySpec key = new SecretKeySpec(Files.readAllBytes(keyFile.toPath()), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			if (encrypt) {
				cipher.init(Cipher.ENCRYPT_MODE, key);
				byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
				byte[] all = Arrays.copyOf(cipher.getIV(), 16 + data.length);
				System.arraycopy(data, 0, all, 16, data.length);
				return Base64.getEncoder().encodeToString(all);
			}
			byte[] all = Base64.getDecoder().decode(text);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
			return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
			return null;
		}
	}

	public static String AFEncryptString(String str) {
		return crypt("wsjni.key", true, str);
	}

	public static String AFDecryptString(String str) {
		return crypt("wsjni.key", false, str);
	}

	/**
	 * The recovery points of a destination sorted by time, each with its folder name as "name";
	 * null when the destination is not a folder.
	 */
	private static List<Properties> sessions(String destination) {
		File[] folders = destination == null ? null : new File(destination).listFiles(File::isDirectory);
		if (folders == null) {
			return null;
		}
		List<Properties> sessions = new ArrayList<Properties>();
		for (File folder : folders) {
			File file = new File(folder, "session.properties");
			Properties session = file.isFile() ? load(file) : null;
			if (session != null) {
				session.setProperty("name", folder.getName());
				sessions.add(session);
			}
		}
		sessions.sort(Comparator.comparing((Properties p) -> p.getProperty("time", "")));
		return sessions;
	}

	private static int recoveryPoints(String destination, List<JRestorePoint> recoveryPoints) {
		List<Properties> sessions = sessions(destination);
		if (sessions == null) {
			return ERROR_PATH_NOT_FOUND;
		}
		for (Properties session : sessions) {
			JRestorePoint point = new JRestorePoint();
			point.setName(session.getProperty("name"));
			point.setTime(session.getProperty("time"));
			point.setBackupType(Integer.parseInt(session.getProperty("backupType", "0")));
			point.setBackupStatus(Integer.parseInt(session.getProperty("backupStatus", "0")));
			point.setDataSize(Long.parseLong(session.getProperty("size", "0")));
			point.setLogicalSize(Long.parseLong(session.getProperty("logicalSize", "0")));
			recoveryPoints.add(point);
		}
		return 0;
	}

	/**
	 * rpsHost carries the destination folder.
	 */
	public static int GetRecoveryPoint(String rpsHost, String nodeName, String nodeGuid, String proxyGuid,
			String domain, String targetProxyGuid, List<JRestorePoint> recoveryPoints, boolean isSelected) {
		return recoveryPoints(rpsHost, recoveryPoints);
	}

	/**
	 * nodeName carries the destination folder.
	 */
	public static int ASBUGetRecoveryPoint(String nodeName, String nodeGuid, String domain,
			List<JRestorePoint> recoveryPoints, boolean isSelected) {
		return recoveryPoints(nodeName, recoveryPoints);
	}

	/**
	 * One entry per backup type, with its count, summed sizes, first and last backup time and the
	 * OS type of its newest recovery point; rpsHost carries the destination folder.
	 */
	public static int GetProtectionInformation(String rpsHost, String nodeName, String nodeGuid, String proxy,
			List<JProtectionInfo> protectionInfo) {
		List<Properties> sessions = sessions(rpsHost);
		if (sessions == null) {
			return ERROR_PATH_NOT_FOUND;
		}
		Map<String, JProtectionInfo> byType = new TreeMap<String, JProtectionInfo>();
		for (Properties session : sessions) {
			JProtectionInfo info = byType.get(session.getProperty("backupType", "0"));
			if (info == null) {
				info = new JProtectionInfo();
				info.setType(session.getProperty("backupType", "0"));
				info.setCount("0");
				info.setTotalSize("0");
				info.setTotalLogicalSize("0");
				info.setFirstBackupTime(session.getProperty("time"));
				byType.put(info.getType(), info);
			}
			info.setCount(String.valueOf(Long.parseLong(info.getCount()) + 1));
			info.setTotalSize(String.valueOf(Long.parseLong(info.getTotalSize())
					+ Long.parseLong(session.getProperty("size", "0"))));
			info.setTotalLogicalSize(String.valueOf(Long.parseLong(info.getTotalLogicalSize())
					+ Long.parseLong(session.getProperty("logicalSize", "0"))));
			info.setLastBackupTime(session.getProperty("time"));
			JAgentOSInfo osInfo = new JAgentOSInfo();
			osInfo.setDwAgentOSType(Long.parseLong(session.getProperty("osType", "0")));
			info.setLatestOsInfo(osInfo);
		}
		protectionInfo.addAll(byType.values());
		return 0;
	}

	/**
	 * The Windows limit, MAX_PATH.
	 */
	public static long AFGetPathMaxLength() {
		return 260;
	}

	public static String AFGetErrorMsg(long errorCode) {
		String message = MESSAGES.get(errorCode);
		return message != null ? message : "Unknown error " + errorCode + ".";
	}

	private static long checkDir(String dir) {
		if (dir == null || !new File(dir).isDirectory()) {
			return ERROR_PATH_NOT_FOUND;
		}
		return new File(dir).canRead() ? 0 : ERROR_ACCESS_DENIED;
	}

	public static long AFCheckDirPathValid(JNetConnInfo netConnInfo) {
		return checkDir(netConnInfo.getSzDir());
	}

	public static JSystemInfo getSystemInfo() {
		JSystemInfo info = new JSystemInfo();
		try {
			info.setHostName(InetAddress.getLocalHost().getHostName());
		} catch (IOException e) {
			info.setHostName(InetAddress.getLoopbackAddress().getHostName());
		}
		info.setOsName(System.getProperty("os.name"));
		info.setOsVersion(System.getProperty("os.version"));
		return info;
	}

	/**
	 * The ini file's keys and values, keyed "section/key" in lower case; null reads switch.ini in
	 * the root folder, and a missing file has none.
	 */
	private static Map<String, String> ini(String fileName) {
		Map<String, String> values = new HashMap<String, String>();
		File file = fileName == null ? new File(root(), "switch.ini") : new File(fileName);
		try {
			String section = "";
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) {
					section = line.substring(1, line.length() - 1).trim().toLowerCase();
				} else if (line.indexOf('=') > 0 && !line.startsWith(";")) {
					values.put(section + "/" + line.substring(0, line.indexOf('=')).trim().toLowerCase(),
							line.substring(line.indexOf('=') + 1).trim());
				}
			}
		} catch (IOException e) {
			// no file, no switches
		}
		return values;
	}

	public static String getSwitchStringFromFile(String section, String key, String defaultValue, String fileName) {
		String value = ini(fileName).get(section.toLowerCase() + "/" + key.toLowerCase());
		return value != null ? value : defaultValue;
	}

	public static int getSwitchIntFromFile(String section, String key, int defaultValue, String fileName) {
		try {
			return Integer.parseInt(getSwitchStringFromFile(section, key, String.valueOf(defaultValue), fileName));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * The arguments arrive as FlashSwitch passes them: the value name, its default, and the key.
	 */
	public static String getSwitchStringFromReg(String valueName, String defaultValue, String subKey) {
		WindowsRegistry registry = new WindowsRegistry();
		try {
			int handle = registry.openKey(subKey);
			String value = registry.getValue(handle, valueName);
			registry.closeKey(handle);
			return value != null ? value : defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int getSwitchIntFromReg(String valueName, int defaultValue, String subKey) {
		try {
			return Integer.parseInt(getSwitchStringFromReg(valueName, String.valueOf(defaultValue), subKey));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Keeps the account in admin.properties, the password encrypted.
	 */
	public static long saveAdminAccount(Account account) {
		Properties properties = new Properties();
		properties.setProperty("userName", account.getUserName());
		properties.setProperty("password", AFEncryptString(account.getPassword()));
		return store(properties, new File(root(), "admin.properties")) ? 0 : ERROR_ACCESS_DENIED;
	}

	public static long readAdminAccount(Account account) {
		Properties properties = load(new File(root(), "admin.properties"));
		if (properties == null) {
			return ERROR_FILE_NOT_FOUND;
		}
		account.setUserName(properties.getProperty("userName"));
		account.setPassword(AFDecryptString(properties.getProperty("password")));
		return 0;
	}

	/**
	 * Checks a password and a user, with its domain when one is given, against the admin account.
	 */
	public static int validate(String string4Validation, String key, String user) {
		Account account = new Account();
		if (readAdminAccount(account) != 0) {
			return ERROR_LOGON_FAILURE;
		}
		String login = key == null || key.isEmpty() ? user : key + "\\" + user;
		return login.equalsIgnoreCase(account.getUserName()) && string4Validation.equals(account.getPassword()) ? 0
				: ERROR_LOGON_FAILURE;
	}

	/**
	 * Marks file copy as disabled for the node in FileCopyDisabled in the root folder.
	 */
	public static long disableFileCopy(String username, String domain, String password, String nodedomain) {
		File marker = new File(new File(root(), "FileCopyDisabled"), nodedomain);
		marker.getParentFile().mkdirs();
		try {
			marker.createNewFile();
			return 0;
		} catch (IOException e) {
			return ERROR_ACCESS_DENIED;
		}
	}

	/**
	 * 1 when the archive source, a backup destination, holds recovery points, else 0.
	 */
	public static long CanArchiveSourceDeleteJobBeSubmitted(JArchiveJob jArchiveJob) {
		List<Properties> sessions = sessions(jArchiveJob.getBackupDestination());
		return sessions != null && !sessions.isEmpty() ? 1 : 0;
	}

	/**
	 * True when the registry has an ASBUAgent key under the agent's root.
	 */
	public static boolean CheckASBUAgent() {
		try {
			WindowsRegistry registry = new WindowsRegistry();
			registry.closeKey(registry.openKey(CommonRegistryKey.getD2DRegistryRoot() + "\\ASBUAgent"));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean getJobID(JRWLong jobID) {
		jobID.setValue(jobIds.incrementAndGet());
		return true;
	}

	public static long createJobMonitor(long jobID) {
		return jobMonitors.putIfAbsent(jobID, System.currentTimeMillis()) == null ? 0 : ERROR_ALREADY_EXISTS;
	}

	public static long getJobmonitor(long jobID, JJobMonitor jobMonitor) {
		Long startTime = jobMonitors.get(jobID);
		if (startTime == null) {
			return ERROR_NOT_FOUND;
		}
		jobMonitor.setJobId(jobID);
		jobMonitor.setStartTime(startTime);
		return 0;
	}

	public static void releaseJobMonitor(long jobID) {
		jobMonitors.remove(jobID);
	}

	public static FileFolderItem browseFileFolderItemEx(String destPath, String username, String password,
			int protocolType) throws ServiceException {
		File[] children = destPath == null ? null : new File(destPath).listFiles();
		if (children == null) {
			throw new ServiceException(AFGetErrorMsg(ERROR_PATH_NOT_FOUND), String.valueOf(ERROR_PATH_NOT_FOUND));
		}
		Arrays.sort(children);
		FileFolderItem item = new FileFolderItem();
		for (File child : children) {
			(child.isDirectory() ? item.getFolders() : item.getFiles()).add(child.getName());
		}
		return item;
	}

	/**
	 * One line a volume (the one holding destPath, or all when it is null): path, total and free
	 * bytes, split by tabs.
	 */
	public static String BrowseVolumeInforamtion(boolean NotifyToWRM, String destPath) {
		StringBuilder sb = new StringBuilder();
		for (File volume : destPath == null ? File.listRoots() : new File[] { new File(destPath) }) {
			sb.append(volume.getPath()).append('\t').append(volume.getTotalSpace()).append('\t')
					.append(volume.getFreeSpace()).append('\n');
		}
		return sb.toString();
	}

	public static long AFCreateDir(String ConnData, String AdminName) {
		File dir = new File(ConnData);
		if (dir.exists()) {
			return ERROR_ALREADY_EXISTS;
		}
		return dir.mkdir() ? 0 : ERROR_PATH_NOT_FOUND;
	}

	public static long AFCreateAllDirs(String path) {
		return new File(path).isDirectory() || new File(path).mkdirs() ? 0 : ERROR_ACCESS_DENIED;
	}

	public static long AFCheckFolderAccess(JNetConnInfo sourcePath, ArrayList<JFileInfo> fileList) {
		long status = checkDir(sourcePath.getSzDir());
		File[] children = status == 0 ? new File(sourcePath.getSzDir()).listFiles() : null;
		for (File child : children == null ? new File[0] : children) {
			JFileInfo info = new JFileInfo();
			info.setStrName(child.getName());
			info.setDirectory(child.isDirectory());
			fileList.add(info);
		}
		return status;
	}

	private static File rpsActivityLog(long jobID) {
		return new File(new File(root(), "RPSActLog"), jobID + ".log");
	}

	/**
	 * Appends one line a message, "level tab time tab message", to the job's log.
	 */
	public static int RPSLogActivity(long jobID, long jobType, long iSubType, String[] Messages,
			String szDateTimeString) {
		StringBuilder sb = new StringBuilder();
		for (String message : Messages) {
			sb.append(iSubType).append('\t').append(szDateTimeString).append('\t').append(message).append('\n');
		}
		File log = rpsActivityLog(jobID);
		log.getParentFile().mkdirs();
		try {
			Files.write(log.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			return 0;
		} catch (IOException e) {
			return ERROR_ACCESS_DENIED;
		}
	}

	public static int GetRPSJobLogActivity(long dwJobId, String szServerName, int iRemoteSvrMajorVer,
			int iRemoteSvrMinorVer, JActivityLogResult activityLogResult) {
		try {
			for (String line : Files.readAllLines(rpsActivityLog(dwJobId).toPath(), StandardCharsets.UTF_8)) {
				String[] fields = line.split("\t", 3);
				JActivityLog log = new JActivityLog();
				log.setLevel(Long.parseLong(fields[0]));
				log.setTime(fields[1]);
				log.setMessage(fields[2]);
				log.setJobID(dwJobId);
				log.setD2dName(szServerName);
				activityLogResult.getLogs().add(log);
			}
		} catch (IOException e) {
			return ERROR_FILE_NOT_FOUND;
		}
		activityLogResult.setTotalCount(activityLogResult.getLogs().size());
		return 0;
	}

	public static String GetRegRootPathByProduct() {
		return CommonRegistryKey.getD2DRegistryRoot();
	}

	public static long AFCreateConnection(JNetConnInfo netConnInfo) {
		long status = checkDir(netConnInfo.getSzDir());
		if (status == 0) {
			synchronized (connections) {
				connections.put(netConnInfo.getSzDir(), netConnInfo);
			}
		}
		return status;
	}

	public static long AFRetrieveConnections(ArrayList<JNetConnInfo> jNetConnList) {
		synchronized (connections) {
			jNetConnList.addAll(connections.values());
		}
		return 0;
	}

	public static long AFCutConnection(JNetConnInfo connection, boolean bCutAll) {
		synchronized (connections) {
			if (bCutAll) {
				connections.clear();
				return 0;
			}
			return connections.remove(connection.getSzDir()) != null ? 0 : ERROR_NOT_CONNECTED;
		}
	}

	public static long rpsXVerifyDestUser(String DestPath, String UserName, String Password) {
		return checkDir(DestPath);
	}

	public static boolean isVolumeMounted(String virtualImagePath) {
		return new File(virtualImagePath).exists();
	}

	public static long checkContainRecoveryPoints(JNetConnInfo netConnInfo) {
		List<Properties> sessions = sessions(netConnInfo.getSzDir());
		return sessions == null ? ERROR_PATH_NOT_FOUND : sessions.isEmpty() ? ERROR_NO_MORE_FILES : 0;
	}

	public static boolean IsFirmwareuEFI() {
		return new File("/sys/firmware/efi").isDirectory();
	}

	/**
	 * DRIVE_REMOTE (4) for a \\server\share path, DRIVE_FIXED (3) for a local folder, else
	 * DRIVE_NO_ROOT_DIR (1).
	 */
	public static long getDestDriveType(String path) {
		if (path.startsWith("\\\\")) {
			return 4;
		}
		return new File(path).isDirectory() ? 3 : 1;
	}
}
