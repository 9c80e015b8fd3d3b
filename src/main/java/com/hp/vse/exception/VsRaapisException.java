/*
 * Exception for errors getting data through the RAAPIS interface. Both constructors pass the same
 * default text, identifier and EXIT_CODE_GENERAL_ERROR; the second also records the causing
 * throwable.
 */
package com.hp.vse.exception;

public class VsRaapisException extends VsException {
  private static final long serialVersionUID = 3906623762267162681L;
  static String DEFAULT_MESSAGE = "An error occurred getting data through the RAAPIS interface.  (default)";

  public VsRaapisException()
  {
      super(DEFAULT_MESSAGE, "RAAPIS_MESSAGE", EXIT_CODE_GENERAL_ERROR);
  }

  public VsRaapisException(final Throwable throwable)
  {
      super(DEFAULT_MESSAGE, "RAAPIS_MESSAGE",throwable,EXIT_CODE_GENERAL_ERROR);
  }

}
