package com.hp.vse.exception;

/**
 * Error making an HPSIM license API call.
 */
public class VsHpsimConnectionRuntimeException extends VsRuntimeException {
  private static final long serialVersionUID = -4082560611050359665L;

  /**
   * Construct.
   * @param defaultMessage message to display
   * @param messageKey key to load message from properties file
   */
  
  public VsHpsimConnectionRuntimeException(String defaultMessage, String messageKey) {
    // Both the text and the key come from the caller. This class adds no parameters.
    super(defaultMessage, messageKey);
  }

  /**
   * Construct.
   * @param defaultMessage message to display
   * @param messageKey key to load message from properties file
   * @param exception root cause
   */
  
  public VsHpsimConnectionRuntimeException(String defaultMessage, String messageKey,
      Throwable exception) {
    // Same as above, with the root cause passed to the base class.
    super(defaultMessage, messageKey, exception);
  }
}
