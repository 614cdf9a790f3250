/*
 * Runtime annotation for fields whose required keyName value gives a key that reflection code can
 * read.
 */
package com.ca.arcflash.service.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XMLAttribute {
	String keyName();
}
