package com.ca.arcflash.service.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Conversions of the values that the native layer returns.
 */
public class ServiceUtils {

	/**
	 * Reads a server time such as "2020-01-31 13:05:09" (fields split by / - : or space) as a time
	 * of this machine's zone; a field that is not a number raises NumberFormatException.
	 */
	public static Date serverString2LocalDate(String serverTime) {
		// Example: "2020-01-31 13:05:09" splits into 2020, 01, 31, 13, 05, 09; fewer than six
		// fields throws ArrayIndexOutOfBoundsException.
		String[] fields = serverTime.trim().split("[-/: ]+");
		Calendar cal = Calendar.getInstance();
		// This drops the current time, so milliseconds end up 0.
		cal.clear();
		// Calendar months count from 0, hence the minus one; lenient Calendar rolls over values
		// such as day 30 of February.
		cal.set(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]) - 1, Integer.parseInt(fields[2]),
				Integer.parseInt(fields[3]), Integer.parseInt(fields[4]), Integer.parseInt(fields[5]));
		return cal.getTime();
	}
}
