package com.ca.arcflash.jni.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the native method that a delegate method calls, one name for each JNI class; an empty name
 * keeps the delegate method's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JNIDelegateAnnotation {
	/**
	 * Read when the delegate is built for the WSJNI class.
	 */
	String wsjni() default "";

	/**
	 * Read when the delegate is built for the RPS JNI class.
	 */
	String rpswsjni() default "";
}
