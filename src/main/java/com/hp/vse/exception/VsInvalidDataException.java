package com.hp.vse.exception;

/**
 * Invalid data exception.
 * This is exception is thrown when data
 * from the agent is invalid.
 */
public class VsInvalidDataException extends VsException {
  private static final long serialVersionUID = -8340096032100145763L;
  protected static final String DEFAULT_MESSAGE =
    "Invalid data. (default)";

  /**
   * Constructor.
   * @param dataDescription description of it
   */
  
  public VsInvalidDataException(String dataDescription) {
    // Uses EXIT_CODE_INTERNAL_ERROR, unlike the general error code used by most other exceptions
    // here.
    super(DEFAULT_MESSAGE,
        "INVALID_DATA_MESSAGE",
        EXIT_CODE_INTERNAL_ERROR);

    String[] params = new String[] {
        dataDescription};

    setMessageParameterList(params);
  }

}
