/*
 * Turns a numeric failure code into a message key from the resource bundle, and keeps a normalized
 * code that getCollectionErr returns. The constructors take a bare code, a root cause, a
 * VsWbemException (translated by getCause) or a list of hosts in a multi-system failure. Each
 * constructor passes the chosen key up to VsException, then sets myCause, which is final.
 */
package com.hp.vse.exception;

/**
 * Collection Exception.
 * This exception is used for reporting collection
 * error.
 */
public class VsCollectionException extends VsException {
  static final long serialVersionUID = 8258907926659949230L;
  static final String DEFAULT_MESSAGE = "An error occurred collecting data.  (default)";

  /**
   * Get the cause.
   * Causes not recognised by the constructor are
   * reported as COLLECTION_ERR_FAILED.
   * @return the collection error.
   */
  public int getCollectionErr() {
    return myCause;
  }
  
  public static final int COLLECTION_ERR_SOURCE_CONNECTION_FAILED = 0;
  public static final int COLLECTION_ERR_QUERY_FAILED = 1; 
  public static final int COLLECTION_ERR_FAILED = 2;
  public static final int COLLECTION_ERR_TOOL_EXECUTION_FAILED = 3;
  public static final int COLLECTION_ERR_TIMEOUT = 4;
  public static final int COLLECTION_ERR_PARKED_WORKLOAD = 5;
  public static final int COLLECTION_ERR_ACCESS_DENIED = 6;
  public static final int COLLECTION_ERR_HTTP_ERROR = 7;
  public static final int COLLECTION_ERR_UNSUPPOTED_OS = 8;
  public static final int COLLECTION_ERR_MULTI_SYSTEM = 9;
  public static final int COLLECTION_ERR_PACKAGE_MOVED = 10;
  public static final int COLLECTION_ERR_PACKAGE_LOST = 11;
  public static final int COLLECTION_ERR_PACKAGE_NOT_RUNNING = 12;
  public static final int COLLECTION_ERR_UTIL_PROVIDER_OUT_OF_DATE = 13;
  public static final int COLLECTION_ERR_HPUX_VPARLOCALPARTITION_NOT_FOUND = 14;
  public static final int COLLECTION_ERR_SSH_AUTHENTICATION = 15;
  public static final int COLLECTION_ERR_WORKLOAD_MOVE_FAIL = 16;
  public static final int COLLECTION_ERR_CONFIGURE_AGENTLESS = 17;
  
  
  /**
   * Indexed by the COLLECTION_ERR_ constants: entry n is the key for code n, from 0 to 17. A new
   * code needs its constant and its key added at the same position.
   */
  private static final String[] ourMessageKeys = {
    "COLLECTION_ERR_SOURCE_CONNECTION_FAILED_MESSAGE",
    "COLLECTION_ERR_QUERY_FAILED_MESSAGE",
    "COLLECTION_ERR_FAILED_MESSAGE",
    "COLLECTION_ERR_TOOL_EXECUTION_FAILED_MESSAGE",
    "COLLECTION_ERR_TIMEOUT_MESSAGE",
    "COLLECTION_ERR_PARKED_WORKLOAD_MESSAGE",
    "COLLECTION_ERR_ACCESS_DENIED_MESSAGE",
    "COLLECTION_ERR_HTTP_ERROR_MESSAGE",
    "COLLECTION_ERR_UNSUPPORTED_OS",
    "COLLECTION_ERR_MULTI_SYSTEM",
    "COLLECTION_ERR_PACKAGE_MOVED_MESSAGE",
    "COLLECTION_ERR_PACKAGE_LOST_MESSAGE",
    "COLLECTION_ERR_PACKAGE_NOT_RUNNING_MESSAGE",
    "COLLECTION_ERR_UTIL_PROVIDER_OUT_OF_DATE_MESSAGE",
    "COLLECTION_ERR_HPUX_VPARLOCALPARTITION_NOT_FOUND_MESSAGE",
    "COLLECTION_ERR_SSH_AUTHENTICATION_MESSAGE",
    "COLLECTION_ERR_WORKLOAD_MOVE_FAIL_MESSAGE",
    "COLLECTION_ERR_CONFIGURE_AGENTLESS_MESSAGE",
};
  
  
  private final int myCause;

  /**
   * Construct.
   */  
  public VsCollectionException() {
    super(DEFAULT_MESSAGE,
        "COLLECTION_ERR_FAILED_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);
    myCause = COLLECTION_ERR_FAILED;
  }

  /**
   * Construct.
   * @param cause Cause of collection failure
   * @param rootCause cause of exception
   */  
  public VsCollectionException(int cause, Throwable rootCause) {
  // A code outside the array, such as -1 or 18, falls back to the COLLECTION_ERR_FAILED key, so
  // this lookup cannot index out of bounds.
  super(DEFAULT_MESSAGE,
        cause >= 0 && cause < ourMessageKeys.length ? ourMessageKeys[cause] :
        ourMessageKeys[COLLECTION_ERR_FAILED], 
        rootCause,
        EXIT_CODE_GENERAL_ERROR);
  // Only the listed codes are kept. Codes 3, 8 and 9 are in range, so they keep their own message
  // key above, but getCollectionErr reports them as COLLECTION_ERR_FAILED (2).
  switch(cause) {
  case COLLECTION_ERR_SOURCE_CONNECTION_FAILED :
  case COLLECTION_ERR_QUERY_FAILED :
  case COLLECTION_ERR_TIMEOUT :
  case COLLECTION_ERR_PARKED_WORKLOAD :
  case COLLECTION_ERR_ACCESS_DENIED :
  case COLLECTION_ERR_HTTP_ERROR :
  case COLLECTION_ERR_PACKAGE_MOVED :
  case COLLECTION_ERR_PACKAGE_LOST :
  case COLLECTION_ERR_PACKAGE_NOT_RUNNING :
  case COLLECTION_ERR_UTIL_PROVIDER_OUT_OF_DATE :
  case COLLECTION_ERR_HPUX_VPARLOCALPARTITION_NOT_FOUND :
  case COLLECTION_ERR_SSH_AUTHENTICATION :
  case COLLECTION_ERR_WORKLOAD_MOVE_FAIL :
  case COLLECTION_ERR_CONFIGURE_AGENTLESS :
    myCause = cause;
    break;
  default :
    myCause = COLLECTION_ERR_FAILED;
  break;
  }
}

  /**
   * Constructor.
   * @param cause rootCause of the exception
   */
  
  public VsCollectionException(int cause) {
    // With the null cause, getCause() later returns null and the message gets no extra line.
    this(cause, (Throwable) null);
  }

   /**
   * Constructor.
   * @param rootCause rootCause of the exception
   */
  
  public VsCollectionException(Throwable rootCause) {
    super(DEFAULT_MESSAGE,
        "COLLECTION_ERR_FAILED_MESSAGE", 
        rootCause,
        EXIT_CODE_GENERAL_ERROR);
    myCause = COLLECTION_ERR_FAILED;
  }

  /**
   * Constructor.
   * @param wbemError wbem error code
   */
  
  public VsCollectionException(VsWbemException wbemError) {
    // getCause only returns constants in range, so this index is always valid. It runs twice
    // because a field cannot be set before super returns.
    super(DEFAULT_MESSAGE,
        ourMessageKeys[getCause(wbemError)],
        wbemError,
        EXIT_CODE_GENERAL_ERROR);
    myCause = getCause(wbemError);
  }

  /**
   * Constructor.
   * @param hosts array of names of hosts in multi-system
   * @param logLocation Name of log to look at
   * @param rootCause Root cause of exception
   */
  public VsCollectionException(String[] hosts, 
      String logLocation,
      Throwable rootCause) {
    // The message key becomes COLLECTION_ERR_MULTI_SYSTEM, but the switch sets myCause to
    // COLLECTION_ERR_FAILED.
    this(VsCollectionException.COLLECTION_ERR_MULTI_SYSTEM, rootCause);
    // The bundle is loaded for the current locale. A missing bundle or key throws
    // MissingResourceException out of this constructor.
    String separator = 
      getResourceBundle().getString("COMMA_SEPARATOR");// Get locale comma

    // The assert only checks when assertions are enabled; otherwise a null log location goes into
    // the parameters.
    assert logLocation != null : 
      "VsCollectionException created without the required log location.";
    StringBuffer sb = new StringBuffer();
    // Hosts {"a","b"} with a comma separator give "a,b". The parameters become {joined hosts, log
    // location, first host}. An empty array throws ArrayIndexOutOfBoundsException at hosts[0].
    for (int i=0; i< hosts.length; i++) {
      if (i > 0) {
        sb.append(separator);
      }
      sb.append(hosts[i]);
    }
    setMessageParameterList(new String[] {sb.toString(),
        logLocation,
        hosts[0]});
  }
  
  /**
   * Given a wbem correspondence in an exception,
   * try to determine the collection issues.
   * @param wbemError the underlying exception
   * @return a cause code.
   */
  private static int getCause(final VsWbemException wbemError) {
    // A null wbemError skips the switch and yields COLLECTION_ERR_FAILED.
    int retVal = COLLECTION_ERR_FAILED;

    if (null != wbemError) {   
      // Four WBEM codes map to specific causes. For example, WBEM_ERR_FAILED becomes
      // COLLECTION_ERR_QUERY_FAILED (1). Any other code becomes COLLECTION_ERR_FAILED.
      switch(wbemError.getWbemErr()) {
      case VsWbemException.WBEM_ERR_CONNECTION_FAILED :
        retVal = COLLECTION_ERR_SOURCE_CONNECTION_FAILED;
        break;
      case VsWbemException.WBEM_ERR_FAILED :
        retVal = COLLECTION_ERR_QUERY_FAILED;
        break;
      case VsWbemException.WBEM_ERR_ACCESS_DENIED :
        retVal = COLLECTION_ERR_ACCESS_DENIED;
        break;
      case VsWbemException.WBEM_ERR_HTTP_ERROR :
        retVal = COLLECTION_ERR_HTTP_ERROR;
        break;
      default :
        retVal = COLLECTION_ERR_FAILED;
    }
    }
    
    return retVal;
  }
}
