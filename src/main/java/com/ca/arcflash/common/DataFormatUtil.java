package com.ca.arcflash.common;

import java.util.Locale;

/**
 * Locale and format settings of the server.
 */
public class DataFormatUtil {

	/**
	 * The server's locale is the default locale of this JVM.
	 */
	public static Locale getServerLocale() {
		// Changing the JVM default locale changes every format that relies on this.
		return Locale.getDefault();
	}
}
