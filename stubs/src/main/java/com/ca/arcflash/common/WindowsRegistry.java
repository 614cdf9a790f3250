package com.ca.arcflash.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Windows registry. It reads a plain text file named by the system property
 * "registry.file", one KEY\PATH\ValueName=value a line; key paths are matched without regard to
 * case, as Windows does. The file is read again at each openKey, so a change shows at the next open.
 */
public class WindowsRegistry {

	private static int nextHandle = 1;

	private final Map<Integer, Map<String, String>> openKeys = new HashMap<Integer, Map<String, String>>();

	/**
	 * Throws when the file cannot be read or holds nothing under the key.
	 */
	public int openKey(String key) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		boolean found = false;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("registry.file", "registry.txt")),
				StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			int split = eq < 0 ? -1 : line.lastIndexOf('\\', eq);
			if (split > 0 && line.substring(0, split + 1).toLowerCase().startsWith(key.toLowerCase() + "\\")) {
				found = true;
				if (split == key.length()) {
					values.put(line.substring(split + 1, eq).toLowerCase(), line.substring(eq + 1));
				}
			}
		}
		if (!found) {
			throw new IOException("Registry key not found: " + key);
		}
		synchronized (WindowsRegistry.class) {
			openKeys.put(nextHandle, values);
			return nextHandle++;
		}
	}

	/**
	 * Returns null when the key has no such value.
	 */
	public String getValue(int handle, String valueName) throws Exception {
		Map<String, String> values = openKeys.get(handle);
		if (values == null) {
			throw new IOException("Registry key not open: " + handle);
		}
		return values.get(valueName.toLowerCase());
	}

	public void closeKey(int handle) throws Exception {
		openKeys.remove(handle);
	}
}
