package com.hp.vse.exception;

import com.hp.vse.datamgr.power.model.VsCalibrationError;

/** 
 * Exception raised by auto-calibration methods in IPM. 
 */
public class VsIpmCalibrationException extends VsException {

  private static final long serialVersionUID = -822602217545430326L;

  /** Default error message when no underlying exceptions exists. */
  private static final String ERROR_DEFAULT = 
      "Could not perform auto-calibration of idle/max power for the specified system";
  
  protected String myTargetServer;
  protected VsCalibrationError myCalibrationError;
  
  /** 
   * Constructor.
   * @param target - identifier of the system being calibrated
   * @param error - VSE abstraction of the error raised
   */
  public VsIpmCalibrationException(String target, VsCalibrationError error) {
    // getDefaultMessage is static because no instance method may run before the base constructor
    // returns.
    super(getDefaultMessage(),
        "VS_IPM_CALIBRATION_ERROR",
        EXIT_CODE_GENERAL_ERROR);
    
    myTargetServer = target;
    myCalibrationError = error;
  }
  
  /** 
   * Constructor.
   * @param target - identifier of the system being calibrated
   * @param error - VSE abstraction of the error raised
   * @param t the underlying exception
   */
  public VsIpmCalibrationException(String target, VsCalibrationError error, Throwable t) {
    super(getDefaultMessage(),
        "VS_IPM_CALIBRATION_ERROR",
        t,
        EXIT_CODE_GENERAL_ERROR);
    myTargetServer = target;
    myCalibrationError = error;    
  }
  
  /** 
   * Default implementation of getLocalizedMessage sets the server first.
   */
  @Override
  public String getLocalizedMessage() {
    
    // Overwrites any parameter list set earlier. Only this method sets the list, so getMessage
    // shows the target only after this has run. A null target keeps the previous list.
    if (myTargetServer != null) {
      String[] params = new String[] { myTargetServer };
      this.setMessageParameterList(params);
    }
    
    String message = super.getLocalizedMessage();
    return message;
  }

  /** 
   * Get the default message for the exception. 
   * @return default message, never a translated message and never null
   */
  protected static String getDefaultMessage() {
    return ERROR_DEFAULT;
  }

  /** 
   * Getter for the enum error code.
   * @return the client side error code that aids with error handling.
  */
  public VsCalibrationError getCalibrationError() {
    return myCalibrationError;
  }
}
