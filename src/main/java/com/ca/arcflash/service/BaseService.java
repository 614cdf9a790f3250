package com.ca.arcflash.service;

import com.ca.arcflash.service.common.AxisFault;
import com.ca.arcflash.webservice.FlashServiceErrorCode;

import javax.xml.ws.soap.SOAPFaultException;

/**
 * Base of the web services: the shared native facade and the SOAP faults they throw.
 */
public class BaseService {

	private static BaseNativeFacade nativeFacade;

	/**
	 * The facade is made on first use and shared by every service.
	 */
	public static synchronized BaseNativeFacade getNativeFacade() {
		if (nativeFacade == null) {
			nativeFacade = new BaseNativeFacadeImpl();
		}
		return nativeFacade;
	}

	/**
	 * The fault code carries the FlashServiceErrorCode and the message is its argument.
	 */
	public SOAPFaultException generateAxisFault(String message, String errorCode) {
		return AxisFault.fromAxisFault(message, errorCode);
	}

	public SOAPFaultException generateInternalErrorAxisFault() {
		return generateAxisFault("", FlashServiceErrorCode.Common_ErrorOccursInService);
	}
}
