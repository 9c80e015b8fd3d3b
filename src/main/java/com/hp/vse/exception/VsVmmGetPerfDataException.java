package com.hp.vse.exception;

/**
 * Always carries a target and a cause. The target fills {0}, so target host1 gives "...VM or VM
 * Host "host1". (default)".
 */
public class VsVmmGetPerfDataException extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = -9053728509136913137L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "An error occurred while " +
                                               "collecting performance " +
                                               "data from VMM for VM or " +
                                               "VM Host \"{0}\". (default)";

   /**
    * Constructor for the VmmGetPerfDataException
    * Default Error Key - VMM_GET_PERF_DATA_FAILED
    * Default Remedy - add a remedy to the properties file for the 
    *                  error key - VMM_GET_PERF_DATA_FAILED
    * @param  target String - The target server (VM or VM Host)
    * @param  ex Throwable - the primary exception thrown
    *       
    */
   public VsVmmGetPerfDataException(String target, Throwable ex)
   {
       super(getDefaultMessage(), "VMM_GET_PERF_DATA_FAILED", ex, EXIT_CODE_VMM_ERROR);
       // Must be set after super(), because it is read later by getLocalizedMessage.
       myTargetServer = target;
   }

 /**
   * Gets and returns the default message
   * @return the default message
   */
  protected static String getDefaultMessage() {
      return ERROR_DEFAULT;
  }
}
