package com.ca.arcflash.service.jni;

/**
 * the class command common jni instance
 */
public class CommonNativeInstance {
	// the instance of the common jni
	private static CommonNativeImpl inative = new CommonNativeImpl();

	/**
	 * Must run before any delegate call on the shared instance, and calling it again replaces the
	 * delegate for every caller.
	 */
	public static void initialize(CommonJNIProxy.JNIType jniType) {
		inative.commonDelegate = CommonJNIProxy.newInstance(jniType,
		        ICommonWSJNIDelegate.class);
	}

	/**
	 * Returns the same shared instance on every call.
	 */
	public static ICommonNative getICommonNative() {
		return inative;
	}
}
