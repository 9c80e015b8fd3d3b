package com.hp.vse.exception;

/**
 * Signals that VMM is not installed correctly on the CMS. There is no target or cause, so the
 * message is fixed text with no parameters.
 */
public class VsVmmNotInstalledException
   extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = 6667426644930541635L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "Virtual Machine " + 
                                               "Management Pack (VMM) is not installed correctly " +
                                               "on the CMS. See VMM documentation. (default)";


   /**
    * Default Constructor for the VmmNotInstalledException 
    * Default Error Key - VMM_NOT_INSTALLED
    */
   public VsVmmNotInstalledException()
   {            
       super(getDefaultMessage(), "VMM_NOT_INSTALLED", EXIT_CODE_VMM_ERROR);
   }

   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
