package com.hp.vse.exception;

/**
 * Invalid property type.
 * The error is thrown when there is an error casting
 * from a property to a type using the abstract datatypes.
 */
public class VsInvalidPropertyTypeException extends VsException {
  private static final long serialVersionUID = 9092379828863360735L;
  static String DEFAULT_MESSAGE = "Invalid property type.  (default)";

  /**
   * Constructor.
   */
  
  public VsInvalidPropertyTypeException() {
    super(DEFAULT_MESSAGE,
        "INVALID_PROPERTY_TYPE_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);
  }

  /**
   * Constructor.
   * @param t Root cause
   */
  
  public VsInvalidPropertyTypeException(Throwable t) {
    // Same key and exit code as the no-argument form. The root cause's message is appended on a
    // new line.
    super(DEFAULT_MESSAGE,
        "INVALID_PROPERTY_TYPE_MESSAGE",
        t,
        EXIT_CODE_GENERAL_ERROR);
  }
}
