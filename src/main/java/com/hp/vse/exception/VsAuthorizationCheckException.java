package com.hp.vse.exception;

/**
 * This exception encapsulate exception raised while trying to check if the user has 
 * the authorization to access some data related to a specific hostname.
 */
public class VsAuthorizationCheckException extends VsException {

  static final long serialVersionUID = -8728855871996369329L;
  public static final String DEFAULT = "An error occurred trying to check a user authorization. (default)";
  public static final String DEFAULT_UNAUTHORIZED = "The user is not authorized to change this system. (default)";
  
  /**
   * Constructor.
   * @param throwable the cause
   */
  public VsAuthorizationCheckException(Throwable throwable) {
    super(DEFAULT, "AUTHORIZATION_CHECK_MESSAGE", throwable, EXIT_CODE_GENERAL_ERROR);
  }
  
  /**
   * Constructor.
   * @param nodename name of node
   */
  public VsAuthorizationCheckException(String nodename ) {
    // The default text has no {0}, so the node name shows only in the localized message for this
    // key.
    super(DEFAULT_UNAUTHORIZED, "AUTHORIZATION_CHECK_UNAUTHORIZED_MESSAGE", EXIT_CODE_GENERAL_ERROR);
    setMessageParameterList(new String[] { nodename });
  }

  /**
   * Constructor.
   */
  public VsAuthorizationCheckException() {
    // Same default text as the node form but a separate key, for when no node name is known.
    super(DEFAULT_UNAUTHORIZED, "AUTHORIZATION_CHECK_GENERIC_UNAUTHORIZED_MESSAGE", EXIT_CODE_GENERAL_ERROR);
  }
  
  /**
   * Constructor.
   * @param defaultMessage message
   * @param messageKey for resource key
   */
  public VsAuthorizationCheckException(String defaultMessage, String messageKey) {
    super(defaultMessage, messageKey, EXIT_CODE_GENERAL_ERROR);
  }
 
}
