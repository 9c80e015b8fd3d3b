package com.hp.vse.exception;

/**
 * Error binding to the remote service.
 */
public class VsHpsimLicenseBindingException extends VsHpsimLicenseException {
  private static final long serialVersionUID = -8679982850706586921L;

  /**
   * Construct.
   * @param methodName name of reason for exception
   * @param returnCode What the method returned
   * @param systemName name of system
   */
  
  public VsHpsimLicenseBindingException(String methodName, String returnCode, String systemName) {
    // Same key and parameters as the three-argument parent constructor. Only the type differs, so
    // callers can catch binding failures separately.
    super(methodName, returnCode, systemName);
    
  }

}
