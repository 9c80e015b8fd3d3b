package com.hp.vse.exception;

/**
 * Error raised by the data import facade.
 */

public class VsDataImportFacadeException extends VsException {
  
  private static final long serialVersionUID = -4948835420490415258L;
  static String DEFAULT_MESSAGE = "An error occurred in the data import facade.  (default)";

  /**
   * Constructor.
   */
  
  public VsDataImportFacadeException() {
    super(DEFAULT_MESSAGE, "DATA_IMPORT_FACADE_MESSAGE", EXIT_CODE_GENERAL_ERROR);
  }
  
  /**
   * Constructor.
   * @param t root cause
   */
  public VsDataImportFacadeException(Throwable t) {
    // Same key as the no-argument form. The cause's message is appended to the text on a new line.
    super(DEFAULT_MESSAGE, "DATA_IMPORT_FACADE_MESSAGE", t, EXIT_CODE_GENERAL_ERROR);
  }
}
