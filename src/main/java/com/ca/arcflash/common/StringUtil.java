package com.ca.arcflash.common;

/**
 * String helpers shared by the services.
 */
public class StringUtil {

	public static boolean isEmptyOrNull(String str) {
		// A string of only spaces is not empty here.
		return str == null || str.isEmpty();
	}

	/**
	 * Prints each element through CommonUtil.detailString, in brackets and split by commas; a null
	 * array prints as null.
	 */
	public static String convertArray2String(Object[] array) {
		if (array == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			// Each element may recurse into nested beans; {"a", 1, null} prints as [a, 1, null].
			sb.append(CommonUtil.detailString(array[i]));
		}
		return sb.append("]").toString();
	}
}
