package com.hp.vse.exception;

/**
 * Errors in obtaining HPSIM licenses.
 * This exception is bound to either an absolute error
 * (such as no licenses available or a problem binding
 * to the remote service) or to a local method invocation
 * error such as a class cast.
 */
public class VsHpsimLicenseException extends VsException {
  private static final long serialVersionUID = 212102081456233724L;

  static String DEFAULT_MESSAGE = "Error calling HPSIM License Manager API. (default)";

  /**
   * Construct.
   * @param methodName Name of HPSIM method that failed
   * @param returnCode Failure code
   */
  
  public VsHpsimLicenseException(String methodName, String returnCode) {
    super(DEFAULT_MESSAGE,
        "HPSIM_LM_METHOD_FAILED_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    // Parameters are {0} the method name and {1} the return code.
    String[] params = new String[] {
        methodName,
        returnCode};

    setMessageParameterList(params);
  }
 
  /**
   * Construct.
   * @param methodName Name of HPSIM method that failed
   * @param returnCode Failure code
   * @param systemName name of system
   */
  
  public VsHpsimLicenseException(String methodName, String returnCode, String systemName) {
    super(DEFAULT_MESSAGE,
        "HPSIM_LM_METHOD_SYS_FAILED_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    String[] params = new String[] {
        methodName,
        returnCode,
        systemName};

    setMessageParameterList(params);
  }

  /**
   * Construct.
   * This is a simple constructor used to generate
   * errors from the underlying HPSIM API.
   * @param bundleKey key of the message in the resource bundle
   */
  
  public VsHpsimLicenseException(String bundleKey) {
    // The caller chooses the key. No parameters are set, so any placeholders in that text stay
    // literal.
    super(DEFAULT_MESSAGE,
        bundleKey,
        EXIT_CODE_GENERAL_ERROR);
  }
  
  /**
   * Construct.
   * This constructor generates a message from
   * an underlying exception.
   * @param e Root cause of the failure
   */
  
  public VsHpsimLicenseException(Exception e) {
    // The root cause's localized message is stored as {0}, not as the cause. So getCause returns
    // null and no cause text is appended. A null e throws here.
    super(DEFAULT_MESSAGE,
        "HPSIM_LM_EXCEPTION_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    String[] params = new String[] {
        e.getLocalizedMessage()
        };

    setMessageParameterList(params);
  }
  
  /**
   * Construct.
   * This constructor generates a message and intelligently
   * stores the results.
   * @param system System requesting licenses
   * @param requested Number of licenses requested
   * @param available Number of licenses available
   */
  
  public VsHpsimLicenseException(String system, 
                                int requested,
                                int available) {
    super(DEFAULT_MESSAGE,
          "HPSIM_NOT_ENOUGH_SEATS_MESSAGE", 
          EXIT_CODE_GENERAL_ERROR);

    // The order differs from the arguments. For example, ("host1", 4, 2) gives {"4", "host1",
    // "2"}, for {0} requested, {1} system and {2} available.
    String[] params = new String[] {
        Integer.toString(requested),
        system,
        Integer.toString(available)};
    setMessageParameterList(params);
  }
}
