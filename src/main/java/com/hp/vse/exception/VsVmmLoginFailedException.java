package com.hp.vse.exception;

/**
 * No target is ever set and the default text has no placeholder, so the message takes no
 * parameters.
 */
public class VsVmmLoginFailedException
   extends VsVmmException {
    

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = -339789795520371863L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "VMM login failed. (default)";

   /**
    * Default VmmLoginFailedException constructor
    * Default Error Key - VMM_LOGIN_FAILED
    */
   public VsVmmLoginFailedException()
   {
       super(getDefaultMessage(), "VMM_LOGIN_FAILED", EXIT_CODE_VMM_ERROR);
   }


   /**
    * Constructor for the VmmLoginFailedException
    * Default Error Key - VMM_LOGIN_FAILED
    * Default Remedy - Add a remedy to the properties file for the 
    *                  error key - VMM_LOGIN_FAILED
    * @param  ex Throwable - the primary exception thrown
    *       
    */
   public VsVmmLoginFailedException(Throwable ex)
   {
       // Same key as the no-argument constructor; only the cause is added.
       super(getDefaultMessage(), "VMM_LOGIN_FAILED", ex, EXIT_CODE_VMM_ERROR);
   }

   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
