/*
 * Exception for a method that is not implemented; the constructor stores the given method name as
 * the only entry in its message parameter list.
 */
package com.hp.vse.exception;

public class VsMethodNotImplementedException extends VsRuntimeException {
  private static final long serialVersionUID = 7519741446806996540L;
  
  static String DEFAULT_MESSAGE = "Method not implemented.  (default)";

  public VsMethodNotImplementedException(String methodName) {
    super(DEFAULT_MESSAGE, "METHOD_NOT_IMPLEMENTED_MESSAGE");
    String[] parmList = {methodName};
    this.setMessageParameterList(parmList);
  }

}
