package com.hp.vse.exception;

/**
 * Defined Property Exception.
 * Thrown when attempting to define a property
 * that already exists.
 */
public class VsDefinedPropertyException extends VsRuntimeException {
  private static final long serialVersionUID = 2018703203849845169L;
  protected static final String DEFAULT_MESSAGE =
    "Property is already defined.  (default)";

  /**
   * Construct.
   * @param name property name
   */
  
  public VsDefinedPropertyException(String name) {
    super(DEFAULT_MESSAGE,
        "DEFINED_PROPERTY_MESSAGE");

    // The default text has no {0}, so the property name appears only in the localized message.
    String[] params = new String[] {
        name};

    setMessageParameterList(params);
  }

}
