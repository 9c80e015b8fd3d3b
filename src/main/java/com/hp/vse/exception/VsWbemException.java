package com.hp.vse.exception;

import org.snia.wbem.cim.CIMException;

/**
 * This class is the causal exception for a general WBEM error.
 *
 */
public class VsWbemException extends VsException {
	private static final long serialVersionUID = -4237759199185815529L;
	
	/** Message - when no WBEM issue cause is mapped  */
    static final String DEFAULT_MESSAGE = "An exception occurred communicating with WBEM. " + " (default)";

    // Identify WBEM issues by cause

    /** Causal x: WBEM device is unreachable */
    public static final int WBEM_ERR_CONNECTION_FAILED = 1;
    /** Causal y: WBEM unspecified failure */
    public static final int WBEM_ERR_FAILED = 2;

    /** Causal x: WBEM authentication failure*/
    public static final int WBEM_ERR_ACCESS_DENIED = 3;
    /** Causal x: WBEM HTTP protocol failure*/
    public static final int WBEM_ERR_HTTP_ERROR = 4;

    // private cached information;
    private final int myCause;
    /**
     * Null for every constructor except the CIMException one, so callers must check it before use.
     */
    private final CIMException myCIMException;

    /**
     * Accessor for the WBEM error cause
     * 
     * @return the WBEM error cause 
     */
    public int getWbemErr()
    {
        return myCause;
    }

    /**
     * Accessor for the WBEM exception
     * 
     * @return the WBEM exception
     */
    public CIMException getCIMException()
    {
        return myCIMException;
    }

    /**
     * Constructor for an unspecified WBEM exception
     */
    public VsWbemException()
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_MESSAGE",
        			EXIT_CODE_GENERAL_ERROR);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
    }

    /**
     * Constructor for a specified WBEM exception
     * @param thisCause specified cause for the exception
     */
    public VsWbemException(int thisCause)
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_MESSAGE",
        			EXIT_CODE_GENERAL_ERROR);
        // Stored as given; it is not checked against the WBEM_ERR_ constants.
        myCause = thisCause;
        myCIMException = null;
    }

    /**
     * Constructor for a specified WBEM exception
     * @param hostname Hostname where exception is cited
     */
    public VsWbemException(String hostname)
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_HOST_MESSAGE",
        			EXIT_CODE_GENERAL_ERROR);
        // The host name becomes {0} of WBEM_EXCEPTION_HOST_MESSAGE.
        String[] params = {hostname};
        setMessageParameterList(params);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
    }

    /**
     * Constructor for a specified WBEM exception
     * @param host Host where exception is cited
     * @param user UserID for which exception is cited
     */
    public VsWbemException(String host,
    											String user)
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_HOSTUSER_MESSAGE",
        			EXIT_CODE_GENERAL_ERROR);
        // Order matters: host is {0}, user is {1}.
        String[] params = {host,user};
        setMessageParameterList(params);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
    }

    /** 
     * Constructor as a VsException with another exception as the root cause.
     * 
     * @param ex the root causal exception. 
     */
    public VsWbemException(Throwable ex)
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_MESSAGE",
        			ex,
        			EXIT_CODE_GENERAL_ERROR);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
    }

    /** 
     * Constructor from a CIMException.
     * 
     * @param e the CIM exception 
     */
    public VsWbemException(org.snia.wbem.cim.CIMException e)
    {
        super(DEFAULT_MESSAGE,
        			"WBEM_EXCEPTION_CIM_MESSAGE",
        			EXIT_CODE_GENERAL_ERROR);
        myCIMException = e;
        // e must not be null, since getID is called on it.
        String cause = e.getID();
        // Timeouts and CIM_ERR_NOT_SUPPORTED count as connection failures. SSL handshake failures
        // count as HTTP errors. Any other ID, including null, gives WBEM_ERR_FAILED.
        if (("CIMCLIENT_ERR_CONNECTION_FAILED".equals(cause)) ||
             ("CIMCLIENT_ERR_TIMED_OUT".equals(cause))) {
            myCause = WBEM_ERR_CONNECTION_FAILED;
        }
        else if (("CIMCLIENT_ERR_HTTP_ERROR".equals(cause)) ||
                      ("CIMCLIENT_ERR_SSL_HANDSHAKE_FAILED".equals(cause))) {
            myCause = WBEM_ERR_HTTP_ERROR;
        }
        else if ("CIM_ERR_NOT_SUPPORTED".equals(cause))
            myCause = WBEM_ERR_CONNECTION_FAILED;
        else if ("CIM_ERR_ACCESS_DENIED".equals(cause)) {
            myCause = WBEM_ERR_ACCESS_DENIED;
        }
        else {
            myCause = WBEM_ERR_FAILED;
        }
        String wbemMsg = e.getLocalizedMessage();
        // The single parameter joins the ID and the message with a space. ID CIM_ERR_ACCESS_DENIED
        // with message "denied" gives "CIM_ERR_ACCESS_DENIED denied"; an empty message leaves just
        // the ID.
        String[] params = {cause + (!"".equals(wbemMsg)?(" "+wbemMsg):"")};
        setMessageParameterList(params);
    }
}
