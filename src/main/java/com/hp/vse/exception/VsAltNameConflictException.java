package com.hp.vse.exception;

/**
 * Conflict in use of alias names for executables.
 */
public class VsAltNameConflictException extends VsRepositoryException {
  private static final long serialVersionUID = -232053765190711253L;
  static String defaultMessage = "Error: Invalid workload definition.  The executable {0} criteria is defined both with and without alternate names.  You are not allowed to define an executable with an alternate name if the same executable is also defined without an alternate name.";

  /**
   * Constructor.
   * @param exe name of the executable with the error
   */
  public VsAltNameConflictException(String exe) {
    // The default text holds {0}, so the executable name appears in both the English and the
    // localized message.
    super(defaultMessage, "INVALID_ALT_NAME_FOR_EXECTUTABLE");
    setMessageParameterList(new String[] { exe });
  }
}
