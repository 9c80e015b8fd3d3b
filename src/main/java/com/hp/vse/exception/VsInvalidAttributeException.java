package com.hp.vse.exception;

import com.hp.vse.model.VsAttribute_t;

/**
 * Attribute not defined exception.
 * This exception is used to indicate
 * the attribute was null or an invalid type.
 */
public class VsInvalidAttributeException extends VsException {
  private static final long serialVersionUID = 1386293873688948707L;
  static final String DEFAULT_MESSAGE = "Invalid attribute.  (default)";

  /**
   * Constructor.
   */
  public VsInvalidAttributeException() {
    super(DEFAULT_MESSAGE,
        "INVALID_ATTRIBUTE_DEFAULT_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);
  }

  /**
   * Constructor.
   * @param type the attribute type
   */
  
  public VsInvalidAttributeException(VsAttribute_t type) {
    super(DEFAULT_MESSAGE,
        "INVALID_ATTRIBUTE_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    // A null type throws here on getName.
    String[] params = new String[] {
        type.getName()};

    setMessageParameterList(params);
  }
  
  /**
   * Constructor.
   * @param key key to the attribute
   */
  
  public VsInvalidAttributeException(String key) {
    // Shares the key of the type form, so the message cannot tell a type name from a key.
    super(DEFAULT_MESSAGE,
        "INVALID_ATTRIBUTE_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    String[] params = new String[] {
        key};

    setMessageParameterList(params);
  }
}
