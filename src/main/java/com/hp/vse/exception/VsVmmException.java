package com.hp.vse.exception;

/**
 * Base for the VMM exceptions. Subclasses call super first and then set myTargetServer so that it
 * becomes message parameter {0}.
 */
public abstract class VsVmmException
   extends VsException {

   /** The target server on which the exception was thrown */
   protected String myTargetServer = null;

   /**
    * Constructor for VsException when the root cause is another exception
    * @param  defaultMessage String - the human readable message
    * @param  messageKey String - Maps to message and remedy
    * @param  ex Throwable - the primary exception thrown
    * @param  action int - action code passed on to VsException
    */
   protected VsVmmException(String defaultMessage, String messageKey,
      Throwable ex, int action)
   {
       super(defaultMessage, messageKey, ex, action);
   }
   
   /**
    * Constructor for VsException without a root cause exception
    * @param  defaultMessage String - the human readable message
    * @param  messageKey String - Maps to message and remedy
    * @param  action int - action code passed on to VsException
    */
   protected VsVmmException(String defaultMessage,
                            String messageKey,
                            int action)
   {
       super(defaultMessage,
             messageKey,
             action);
   }

   /**
    * Gets and returns the targetServer
    * @return the targetServer
    */
   public String getTargetServer() {
       // Null unless a subclass constructor set it.
       return myTargetServer;
   }

   /**
    * Gets and returns the localized message, using the target server
    * as message parameter when one is set
    * @return the localized message
    */
   @Override
   public String getLocalizedMessage() {

       // When a target is set, every call replaces the parameter list with the target alone, and
       // any list set earlier is lost. Subclasses that need their own list must leave the target
       // null.
       if (myTargetServer != null) {
           String[] tmpParams = new String[1];
           tmpParams[0] = myTargetServer;
           super.setMessageParameterList(tmpParams);
       }

       String tmpStr = super.getLocalizedMessage();

       return tmpStr;
}
}
