package com.hp.vse.exception;

/**
 * Attribute not defined exception.
 * This should only thrown if something has gone wrong with internal
 * code. This should NEVER occur if user input has been sanitized.
 */
public class VsAttributeNullValueException extends VsException {
  private static final long serialVersionUID = -824360646494233159L;
  static final String DEFAULT_MESSAGE = "Attribute value was null. (default)";

  /**
   * Construct.
   */
  
  public VsAttributeNullValueException() {
    super(DEFAULT_MESSAGE,
        "ATTRIBUTE_NULL_VALUE_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);
  }

  /**
   * Constructor.
   * @param ex rootCause
   */
  public VsAttributeNullValueException(Throwable ex) {
    // Same text, key and exit code as the no-argument form. The root cause is added, and its
    // message is appended on a new line.
    super(DEFAULT_MESSAGE,
       "ATTRIBUTE_NULL_VALUE_MESSAGE",
        ex,
        EXIT_CODE_GENERAL_ERROR);
  }
}
