package com.hp.vse.exception;

/**
 * Command Execution Exception.
 * Used to capture non-zero exit codes from external
 * process invocation.
 */
public class VsCommandException extends VsException {
  private static final long serialVersionUID = -1619040877477026008L;
  static final String DEFAULT_MESSAGE = "Command failed.";

  /**
   * Constructor.
   * @param message user defined message
   */
  
  public VsCommandException(String message) {
    // An empty key is used, so the localized text falls back to this message unless the bundle has
    // an entry with an empty key. The exit code is EXIT_CODE_SUCCESS.
    super(message, "", EXIT_CODE_SUCCESS);
  }

  /**
   * Constructor.
   * Construct an exception using the supplied
   * information. This may be used to store a system
   * generated exception or an exception generated
   * via command execution.
   * @param command command line that was executed
   * @param exitCode exit code from that command
   * @param error error data returned from the command
   */
  
  public VsCommandException(String command,
          int exitCode,
          String error) {
    super(DEFAULT_MESSAGE,
        "COMMAND_FAILED_MESSAGE",
        EXIT_CODE_GENERAL_ERROR);

    // Parameters are {0} the command, {1} the exit code and {2} the error output. The exit code is
    // passed as text, so MessageFormat applies no number grouping.
    String[] params = new String[] {
        command,
        Integer.toString(exitCode),
        error};

    setMessageParameterList(params);
  }

  /**
   * Constructor.
   * @param message user defined message
   * @param throwable rootCause
   */
  
  public VsCommandException(String message, Throwable throwable) {
    super(message, "", throwable, EXIT_CODE_SUCCESS);
  }
}
