package com.hp.vse.exception;

/**
 * Thrown when VMM cannot be reached at all. No target server is ever set, so getLocalizedMessage
 * leaves the parameter list untouched.
 */
public class VsVmmCommunicationFailedException
   extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = 6376173747229618678L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "Failed to communicate with Virtual Machine " +
                                               "Management Pack (VMM). Verify that VMM is installed " +
                                               "and running. See VMM documentation. (default)";

   /**
    * Default Constructor for the VmmCommunicationFailedException 
    * Default Error Key - VMM_COMMUNICATION_FAILURE
    */
   public VsVmmCommunicationFailedException()
   {            
       // Both constructors use the key VMM_COMMUNICATION_FAILURE; they differ only in whether a
       // cause is kept.
       super(getDefaultMessage(), "VMM_COMMUNICATION_FAILURE",
             EXIT_CODE_VMM_ERROR);
   }

   /**
     * Constructor for the VmmCommunicationFailedException 
     * Default Error Key - VMM_COMMUNICATION_FAILURE
     * @param  ex Throwable - the primary exception thrown
     */
    public VsVmmCommunicationFailedException(Throwable ex)
    {            
        super(getDefaultMessage(), "VMM_COMMUNICATION_FAILURE", ex,
              EXIT_CODE_VMM_ERROR);
    }

   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
