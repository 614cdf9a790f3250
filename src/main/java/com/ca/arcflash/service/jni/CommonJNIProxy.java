/*
 * Turns calls on a Java interface into reflective calls on static methods of one of two native
 * bridge classes, picked by the JNIType given to newInstance. For each call, invoke loads the
 * bridge class and asks getMethodName for the target name. That name comes from the method's
 * JNIDelegateAnnotation for the active type, or else from the interface method's own name.
 */
package com.ca.arcflash.service.jni;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.jni.common.JNIDelegateAnnotation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CommonJNIProxy implements InvocationHandler {
	public enum JNIType {
		WSJNI, RPSWSJNI
	};

	private static String WSJNI_CLASS_NAME = "com.ca.arcflash.webservice.jni.WSJNI";
	private static String RPSWSJNI_CLASS_NAME = "com.ca.arcflash.rps.jni.RPSWSJNI";

	// variable indicate which type of JNI should be adopted
	private JNIType type;

	public static <S> S newInstance(JNIType type, Class<S> interfaceDef) {
		return (S) Proxy.newProxyInstance(interfaceDef.getClassLoader(),
		        new Class[] { interfaceDef }, new CommonJNIProxy(type));
	}

	private CommonJNIProxy(JNIType type) {
		this.type = type;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	        throws Throwable {
		Class c;
		switch (this.type) {
		case WSJNI:
			c = Class.forName(WSJNI_CLASS_NAME);
			break;
		case RPSWSJNI:
			c = Class.forName(RPSWSJNI_CLASS_NAME);
			break;
		default:
			c = Class.forName(WSJNI_CLASS_NAME);
			break;
		}
		// The bridge method must have exactly the interface method's parameter types, or getMethod
		// throws NoSuchMethodException here.
		Method jniMethod = c.getMethod(this.getMethodName(method),
		        method.getParameterTypes());
		try {
			// The Class object is passed as the receiver, so only static bridge methods can
			// succeed, because Java ignores the receiver for them.
			return jniMethod.invoke(c, args);
		} catch (InvocationTargetException e) {
			// The JNI method's own exception, such as a declared ServiceException, reaches the caller.
			throw e.getCause();
		}
	}

	private String getMethodName(Method method) {
		String methodName = null;
		JNIDelegateAnnotation annotation = method
		        .getAnnotation(JNIDelegateAnnotation.class);
		if (annotation != null) {
			switch (this.type) {
			case WSJNI:
				methodName = annotation.wsjni();
				break;
			case RPSWSJNI:
				methodName = annotation.rpswsjni();
				break;
			default:
			}
		}
		if (StringUtil.isEmptyOrNull(methodName)) {
			methodName = method.getName();
		}
		return methodName;
	}
}
