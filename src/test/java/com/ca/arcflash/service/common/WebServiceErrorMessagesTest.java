/*
 * Checks how WebServiceErrorMessages turns error codes, SOAP faults and plain web service
 * exceptions into user messages, and how AxisFault builds the faults it reads. Most expected texts
 * are fetched by looking up a code, so the mapping is checked without copying each message.
 */
package com.ca.arcflash.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.webservice.FlashServiceErrorCode;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.Test;

public class WebServiceErrorMessagesTest {

	@Test
	public void messageOfCodeWithArgumentAndOfFault() {
		// The argument 255 is placed into the message text.
		assertEquals("The source path is longer than 255 characters.", WebServiceErrorMessages.getServiceError(
				FlashServiceErrorCode.Browser_Source_Path_Exceeds_Max, new Object[] { "255" }));
		SOAPFaultException fault = AxisFault.fromAxisFault("can't read x", FlashServiceErrorCode.Restore_DestinationPathNotFound);
		// For this code, the fault's own text is appended in parentheses.
		assertEquals("The destination path cannot be found or accessed. (can't read x)",
				WebServiceErrorMessages.getServiceError(fault));
	}

	@Test
	public void branchesOfTheMessageLookup() {
		// An empty code has no message, so the lookup gives null.
		assertNull(WebServiceErrorMessages.getServiceError("", null));
		assertEquals(WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_License_Failure, null),
				WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_License_Failure_Encryption, null));
		// For low disk space the fault's text is ignored, and only the message for the code is
		// used.
		assertEquals("The free disk space is too low for Backup Agent to go on.", WebServiceErrorMessages.getServiceError(
				AxisFault.fromAxisFault("ignored", FlashServiceErrorCode.Common_Disk_Free_Size_Too_Low)));
		// Connection failures and timeouts are told apart by their wrapped cause. Any other web
		// service exception gets the generic service message.
		assertEquals(WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_CantConnectService, null),
				WebServiceErrorMessages.getServiceError(new WebServiceException(new ConnectException())));
		assertEquals(WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_ServiceRequestTimeout, null),
				WebServiceErrorMessages.getServiceError(new WebServiceException(new SocketTimeoutException())));
		assertEquals(WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_ErrorOccursInService, null),
				WebServiceErrorMessages.getServiceError(new WebServiceException("other")));
		// A one-argument fault carries the default code, which has no message of its own and falls
		// back to the generic text.
		assertEquals(WebServiceErrorMessages.getServiceError(FlashServiceErrorCode.Common_ErrorOccursInService, null),
				WebServiceErrorMessages.getServiceError(AxisFault.fromAxisFault("no message for this code")));
	}

	@Test
	public void axisFaultCodeMessageAndCause() {
		SOAPFaultException fault = AxisFault.fromAxisFault(null);
		// Even a null message gives a fault, with the default code and an empty fault string.
		assertEquals(AxisFault.DEFAULT_FAULT_CODE, fault.getFault().getFaultCodeAsQName().getLocalPart());
		assertTrue(StringUtil.isEmptyOrNull(fault.getFault().getFaultString()));
		fault = AxisFault.fromAxisFault("msg", "42", "actor");
		assertEquals("42", fault.getFault().getFaultCodeAsQName().getLocalPart());
		assertEquals("actor", fault.getFault().getFaultActor());
		IllegalStateException cause = new IllegalStateException();
		fault = AxisFault.fromAxisFault("msg", cause);
		// The cause is kept as the same object, and the message becomes the exception message.
		assertSame(cause, fault.getCause());
		assertEquals("msg", fault.getMessage());
	}
}
