/*
 * Turns service error codes and web service exceptions into localized messages from a resource
 * bundle loaded once for the server locale. A code is first mapped, with the encryption license
 * failure reported as the plain license failure, and then looked up under the key
 * ServiceError_<code>. For exceptions, the cause is checked for connection and timeout failures,
 * then a code is read from a SOAP fault. Anything unresolved falls back to the generic service
 * error message. A main method prints each numeric string constant of the error code class with
 * its message.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.DataFormatUtil;
import com.ca.arcflash.common.MessageFormatEx;
import com.ca.arcflash.webservice.FlashServiceErrorCode;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

public class WebServiceErrorMessages {
	
	private static ResourceBundle labels;
	
	static {
		Locale locale = DataFormatUtil.getServerLocale();
		// The no-fallback control keeps lookup from switching to the JVM default locale's bundle,
		// so only the server locale's chain down to the base bundle is searched.
		labels = ResourceBundle.getBundle("com.ca.arcflash.common.properties.resources",
				locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
	}
	
	/**
	 * An absent key throws MissingResourceException, which reaches callers of
	 * getServiceError(String, Object[]).
	 */
	private static String getResource(String key) {
		return labels.getString(key);
	}
	
	private static String mapErrorCode(String errorCode) {
		if(errorCode==null || errorCode.isEmpty()) {
			return null;
		}
		
		String result = errorCode;
		if(errorCode.equals(FlashServiceErrorCode.Common_License_Failure_Encryption)) {
			result =  FlashServiceErrorCode.Common_License_Failure;	// report encryption license failures as license failures
		}
		
		return result;
	}
	
	/**
	 * Returns null for a null or empty code. Otherwise it looks up the bundle key, e.g. code 123
	 * uses ServiceError_123, and formats the message only when arguments are given.
	 */
	public static String getServiceError(String errorCode, Object[] arguments) {
		String message = null;
		
		errorCode = mapErrorCode(errorCode);
		if(errorCode==null || errorCode.isEmpty()) {
			return message;
		}
		
		message = getResource("ServiceError_" + errorCode);
		if(arguments!=null && arguments.length>0) {
			message = MessageFormatEx.format(message, arguments);
		}
		return message;
	}
	
	/**
	 * Get error message based on the WebServiceException.
	 * 
	 * @param wsException
	 * @return
	 */
	public static String getServiceError(WebServiceException wsException) {
		if(wsException==null) {
			return null;
		}
		
		String result = null;
		// Network causes are tested before the SOAP fault, so a connect, socket or unknown-host
		// cause gives the cannot-connect message whatever the exception type.
		if(wsException.getCause()!=null && 
				(wsException.getCause() instanceof ConnectException || wsException.getCause() instanceof SocketException 
						|| wsException.getCause() instanceof UnknownHostException)) {
			result = getServiceError(FlashServiceErrorCode.Common_CantConnectService, null);
		}
		else if(wsException.getCause()!=null && (wsException.getCause() instanceof SocketTimeoutException)) {
			result = getServiceError(FlashServiceErrorCode.Common_ServiceRequestTimeout, null);
		}
		else if(wsException instanceof SOAPFaultException) {
			SOAPFaultException exception = (SOAPFaultException) wsException;
			
			String errorCode = null;
			if(exception.getFault()!=null) {
				errorCode = exception.getFault().getFaultCodeAsQName().getLocalPart();
			}
			
			// A code with no message of its own gets the generic service error below.
			if(errorCode!=null && !errorCode.isEmpty() && labels.containsKey("ServiceError_" + mapErrorCode(errorCode))) {
				// The low disk space message is filled with the product name from the bundle
				// instead of the fault's message.
				if(errorCode.equals(FlashServiceErrorCode.Common_Disk_Free_Size_Too_Low)) {
					result = getServiceError(errorCode, new Object[]{getResource("ProductNameD2D")});
				}
				else if (exception.getMessage()!=null && !exception.getMessage().isEmpty()) {
					result = getServiceError(errorCode, new Object[]{exception.getMessage()});
				} else {
					result = getServiceError(errorCode, null);
				}
			}
		}
		
		if(result==null) {
			result = getServiceError(FlashServiceErrorCode.Common_ErrorOccursInService, null);
		}
		
		return result;
	}

	/**
	 * Walks the public fields by reflection. A String field whose value is not a number makes
	 * parseLong throw; its stack trace is printed and the numbering index does not advance. A
	 * failed message lookup prints null as the message.
	 */
	public static void logErrorCodeList() {
		FlashServiceErrorCode object = new FlashServiceErrorCode();
		Field[] fields = object.getClass().getFields();

		String fieldName = null;
		String value= null;
		String errorMessage = null;
		Long longValue = null;
		int index = 0;
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getType().getName().equals("java.lang.String")) {
				try {
					fieldName = fields[i].getName();
					value = (String)fields[i].get(object);
					longValue = Long.parseLong(value);
					
					errorMessage = null;
					try {
						errorMessage =WebServiceErrorMessages.getServiceError(value, null);
					} catch (Exception e) {
					}
					
					System.out.println((++index) + ". \t" + "0x" + Long.toHexString(longValue).toUpperCase() + " ("+longValue+") : \t" +  errorMessage + "\t("+fieldName+")");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void main(String[] args) {
		logErrorCodeList();
	}
}
