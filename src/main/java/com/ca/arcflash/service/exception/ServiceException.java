package com.ca.arcflash.service.exception;

/**
 * A service failure with the FlashServiceErrorCode (or native status) that tells its kind.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	public ServiceException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
