/*
 * Runtime marker for fields, parameters and methods; it has no members, so readers can only test
 * for its presence.
 */
package com.ca.arcflash.service.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.PARAMETER,ElementType.METHOD })
public @interface NotPrintAttribute {

}
