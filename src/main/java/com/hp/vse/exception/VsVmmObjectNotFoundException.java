package com.hp.vse.exception;

/**
 * The missing VM or VM Host name is stored as the target server so it fills {0}.
 */
public class VsVmmObjectNotFoundException
   extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = -5357503289470275081L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "VM or VM Host \"{0}\" does not exist within Virtual " +
                                               "Machine Management Pack (VMM). Verify that the VM " +
                                               "Host is licensed and registered in VMM. See VMM " +
                                               "documentation. (default)";

   /**
    * Default Constructor for the VmmObjectNotFoundException 
    * Default Error Key - VMM_OBJ_DOES_NOT_EXIST
    * @param  object String - Name of the missing VMM object
    */
   public VsVmmObjectNotFoundException(String object)
   {            
       super(getDefaultMessage(), "VMM_OBJ_DOES_NOT_EXIST", EXIT_CODE_VMM_ERROR);
       myTargetServer   = object;
   }

   /**
    * Constructor for the VmmObjectNotFoundException
    * Default Error Key - VMM_OBJ_DOES_NOT_EXIST
    * Default Remedy - Add a remedy to the properties file for the 
    *                  error key - VMM_OBJ_DOES_NOT_EXIST
    * @param  object String - Name of the missing VMM object
    * @param  ex Throwable - the primary exception thrown
    */
   public VsVmmObjectNotFoundException(String object, Throwable ex)
   {
       // Same key as the one-argument constructor; the cause is only kept alongside the name.
       super(getDefaultMessage(), "VMM_OBJ_DOES_NOT_EXIST", ex, EXIT_CODE_VMM_ERROR);
       myTargetServer   = object;
   }

   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
