/*
 * Exception for a failed object creation. Both constructors fix the error code to
 * ERR_OBJECT_CREATION_FAILED, pass it to the superclass and keep a copy that getErrorCode returns.
 */
package com.hp.vse.exception;

public class VsObjectCreationException extends VsException {

  private static final long serialVersionUID = 9080909483709820432L;
  public static final String DEFAULT_MESSAGE = "Error creating object.  (default)";
  public static final int ERR_OBJECT_CREATION_FAILED = 1;
  private final int myErrorCode;

  public int getErrorCode()
  {
      return myErrorCode;
  }

  
  public VsObjectCreationException()
  {
    super(DEFAULT_MESSAGE, "OBJECT_CREATION_MESSAGE", ERR_OBJECT_CREATION_FAILED);
    myErrorCode = ERR_OBJECT_CREATION_FAILED;
  } 
  
  /**
   * Records t as the cause and keeps the same default text and error code.
   */
  public VsObjectCreationException(final Throwable t)
  {
      super(DEFAULT_MESSAGE, "OBJECT_CREATION_MESSAGE", t, ERR_OBJECT_CREATION_FAILED);
      myErrorCode = ERR_OBJECT_CREATION_FAILED;
  }

}
