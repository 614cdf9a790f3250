package com.ca.arcflash.common;

import java.text.MessageFormat;

/**
 * MessageFormat in the server locale that keeps single quotes of the pattern as they are.
 */
public class MessageFormatEx {

	public static String format(String pattern, Object[] arguments) {
		// Doubling each quote turns off MessageFormat quoting, so "it's {0}" keeps its apostrophe
		// and a quote can no longer escape a brace.
		return new MessageFormat(pattern.replace("'", "''"), DataFormatUtil.getServerLocale()).format(arguments);
	}
}
