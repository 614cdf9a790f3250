package com.ca.arcflash;

import com.ca.arcflash.service.jni.CommonJNIProxy;
import com.ca.arcflash.service.jni.CommonNativeInstance;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;

/**
 * Test rule: a temporary folder with the native root (native/), the registry file (registry.txt,
 * install path install/) and CommonNativeInstance started for WSJNI, as the web service program
 * starts it.
 */
public class StandIns extends TemporaryFolder {
	public File nativeRoot;
	public File installPath;

	@Override
	protected void before() throws Throwable {
		super.before();
		nativeRoot = newFolder("native");
		installPath = newFolder("install");
		// These properties outlive the rule, and each test's before() points them at its own
		// folder.
		System.setProperty("native.root", nativeRoot.getPath());
		System.setProperty("registry.file", new File(getRoot(), "registry.txt").getPath());
		// This needs installPath from the line above, and it runs before initialize so the
		// registry file exists when the native layer starts.
		registry();
		CommonNativeInstance.initialize(CommonJNIProxy.JNIType.WSJNI);
	}

	/**
	 * Writes the registry file anew: the install path and the given KEY\PATH\Value=value lines.
	 */
	public void registry(String... lines) throws IOException {
		// The install path line always comes first and ends with a slash. A call with no lines
		// resets the file to that line alone.
		StringBuilder sb = new StringBuilder("SOFTWARE\\BackupService\\Agent\\InstallPath\\Path=")
				.append(installPath.getPath()).append("/\n");
		for (String line : lines) {
			sb.append(line).append('\n');
		}
		Files.write(new File(getRoot(), "registry.txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A recovery point folder in the destination, in the native layer's format.
	 */
	public void session(File destination, String name, String time, int backupType, long size, int osType)
			throws IOException {
		File folder = new File(destination, name);
		folder.mkdirs();
		// logicalSize is four times size, e.g. size 1000 gives 4000, and backupStatus is always 1.
		Files.write(new File(folder, "session.properties").toPath(), ("time=" + time + "\nbackupType=" + backupType
				+ "\nbackupStatus=1\nsize=" + size + "\nlogicalSize=" + size * 4 + "\nosType=" + osType + "\n")
				.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A file under the native root, in UTF-16 as the native layer writes them.
	 */
	public File utf16(String path, String text) throws IOException {
		File file = new File(nativeRoot, path);
		file.getParentFile().mkdirs();
		// StandardCharsets.UTF_16 writes a big-endian byte order mark before the text.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_16));
		return file;
	}
}
