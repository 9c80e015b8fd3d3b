package com.hp.vse.exception;

/**
 * The unlicensed VM Host name is stored as the target server so it fills {0}.
 */
public class VsVmmObjectNotLicensedException
   extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = -7238372199808342515L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "VM Host \"{0}\" is " +
                                               "not licensed properly within Virtual Machine " +
                                               "Management Pack (VMM). See VMM documentation. (default)";

   /**
    * Default Constructor for the VmmObjectNotLicensedException 
    * Default Error Key - VMM_OBJ_NOT_LICENSED
    * @param  object String - Name of the unlicensed VM Host
    */
   public VsVmmObjectNotLicensedException(String object)
   {            
       super(getDefaultMessage(), "VMM_OBJ_NOT_LICENSED", EXIT_CODE_VMM_ERROR);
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
