package com.hp.vse.exception;

/**
 * Thrown when a VMM call fails. Unlike the other VMM exceptions that take a target, this default
 * text has no {0} placeholder. A target passed to the two-argument constructors therefore has
 * nowhere to appear in it.
 */
public class VsVmmApiFailedException extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = 6376173747229618678L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "An unexpected error has " +
                                               "occurred while communicating " +
                                               "with VMM. (default)";

   /**
    * Default Constructor for the VmmApiFailedException 
    * Default Error Key - VMM_API_FAILURE
    */
   public VsVmmApiFailedException()
   {            
       super(getDefaultMessage(), "VMM_API_FAILURE",
             EXIT_CODE_VMM_ERROR);
   }


   /**
    * Constructor for the VmmApiFailedException
    * Default Error Key - VMM_API_FAILURE_TARGET
    * Default Remedy - Add a remedy to the properties file for the 
    *                  error key - VMM_API_FAILURE_TARGET
    * @param  target String - The target server (VM or VM Host)
    * @param  ex Throwable - the primary exception thrown
    *                             
    */
   public VsVmmApiFailedException(String target, Throwable ex)
   {
       super(getDefaultMessage(), "VMM_API_FAILURE_TARGET", ex,
             EXIT_CODE_VMM_ERROR);
       // Setting the target makes getLocalizedMessage pass it as the single message parameter.
       myTargetServer = target;
   }


   /**
    * Constructor for the VmmApiFailedException 
    * Default Error Key - VMM_API_FAILURE
    * @param  ex Throwable - the primary exception thrown
    */
   public VsVmmApiFailedException(Throwable ex)
   {            
       super(getDefaultMessage(), "VMM_API_FAILURE", ex,
             EXIT_CODE_VMM_ERROR);
   }


   /**
    * Constructor for the VmmApiFailedException
    * @param  target String - The target server (VM or VM Host)
    * @param  messageKey String - Maps to message and remedy
    * @param  ex Throwable - the primary exception thrown
    *                             
    */
   public VsVmmApiFailedException(String target, String messageKey, Throwable ex)
   {
       // The caller chooses the key, but the default text is still this class's generic one. The
       // key's message decides whether the target is shown.
       super(getDefaultMessage(), messageKey, ex, 
             EXIT_CODE_VMM_ERROR);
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
