/*
 * Builds JAX-WS SOAPFaultException objects from a message, an optional fault code and an optional
 * fault actor, with overloads that default the code to DEFAULT_FAULT_CODE or attach a cause.
 */
package com.ca.arcflash.service.common;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

public class AxisFault {
    
    public static final String DEFAULT_FAULT_CODE = "ServerCode";
    
    private static final long serialVersionUID = 1L;
    public static SOAPFaultException fromAxisFault(String message, String faultcode, String argu)
    {
        SOAPFault soapFault = null;
        try
        {
            // A null message becomes an empty fault string, while a null code or actor leaves the
            // factory's default; if SAAJ throws, the trace is printed and whatever fault was built
            // so far is still passed to the exception.
            SOAPFactory fac = SOAPFactory.newInstance();
            soapFault = fac.createFault();
            
            if(faultcode != null)
                soapFault.setFaultCode(faultcode);

            String messg = message;
            if(messg == null)
                messg = "";
            soapFault.setFaultString(messg);
            
            if(argu != null)
                soapFault.setFaultActor(argu);
        }
        catch (SOAPException e)
        {
            e.printStackTrace();
        }

        return new SOAPFaultException(soapFault);
        
    }
    
    public static SOAPFaultException fromAxisFault(String message, String faultcode)
    {
        return fromAxisFault(message, faultcode, null);
    }
    
    public static SOAPFaultException fromAxisFault(String message)
    {
        return fromAxisFault(message, DEFAULT_FAULT_CODE);
    }
   
    //for cause
    public static SOAPFaultException fromAxisFault(String message, Throwable cause)
    {
        SOAPFaultException fromAxisFault = fromAxisFault(message, DEFAULT_FAULT_CODE);
        // initCause may be set only once, so it is skipped when the exception already has a cause.
        if (fromAxisFault.getCause() == null)
        {
            fromAxisFault.initCause(cause);
        }
        return fromAxisFault;
    }
}
