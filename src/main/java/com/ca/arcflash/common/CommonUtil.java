package com.ca.arcflash.common;

import com.ca.arcflash.service.common.NotPrintAttribute;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Date;

/**
 * Prints beans for logs and messages.
 */
public class CommonUtil {

	/**
	 * Prints the object's fields, those of its super classes too, as Name{field=value, ...}; fields
	 * marked NotPrintAttribute are left out and nested beans are printed the same way.
	 */
	public static String detailString(Object obj) {
		// These values print through String.valueOf; a null prints as "null" and ends the
		// recursion there.
		if (obj == null || obj instanceof CharSequence || obj instanceof Number || obj instanceof Boolean
				|| obj instanceof Character || obj instanceof Enum || obj instanceof Date) {
			return String.valueOf(obj);
		}
		// Arrays and collections go through StringUtil, which calls back here for each element.
		if (obj instanceof Object[]) {
			return StringUtil.convertArray2String((Object[]) obj);
		}
		if (obj instanceof Collection) {
			return StringUtil.convertArray2String(((Collection<?>) obj).toArray());
		}
		StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append("{");
		boolean first = true;
		// Walks from the runtime class up to, but not including, Object, so subclass fields print
		// before inherited ones.
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
						|| field.isAnnotationPresent(NotPrintAttribute.class)) {
					continue;
				}
				try {
					// Lets private fields be read; if access is denied, the catch below drops the
					// field and printing goes on.
					field.setAccessible(true);
					sb.append(first ? "" : ", ").append(field.getName()).append("=").append(detailString(field.get(obj)));
					first = false;
				} catch (Exception e) {
					// a field that cannot be read is left out
				}
			}
		}
		return sb.append("}").toString();
	}
}
