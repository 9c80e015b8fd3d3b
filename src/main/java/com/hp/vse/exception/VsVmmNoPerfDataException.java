package com.hp.vse.exception;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when VMM returns no performance data for a VM or VM Host. Most constructors use the
 * target as {0}; the four-argument one builds its own three-entry parameter list.
 */
public class VsVmmNoPerfDataException extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = 5510640900219087756L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "VMM did not return any " +
                                               "performance data for VM or " + 
                                               "VM Host \"{0}\". (default)";

   /** Formats the start date shown in the message */
   private SimpleDateFormat myDateFormat = (SimpleDateFormat)
       DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, getLocale());

   /**
    * Default constructor for the VmmNoPerfDataException.
    * Default Error Key - VMM_NO_UTIL_DATA
    * Default Remedy - - uses default message
    */
   public VsVmmNoPerfDataException(String target)
   {
       super(getDefaultMessage(), "VMM_NO_UTIL_DATA", EXIT_CODE_VMM_ERROR);
       myTargetServer   = target;
   }

   /**
    * Constructor for VmmNoPerfDataException
    * Default Remedy - Add a remedy to the properties file for the
    *                  error key referenced
    * @param  target    String - The target server (VM or VM Host)
    * @param  messageKey String - the error key of the message to return
    */
   public VsVmmNoPerfDataException(String target, String messageKey)
   {
       super(getDefaultMessage(), messageKey, EXIT_CODE_VMM_ERROR);
       myTargetServer   = target;
   }

   /**
    * Constructor for the VmmNoPerfDataException 
    * @param  target    String - The target server (VM or VM Host)
    * @param  messageKey String - the error key of the message to return
    * @param  ex Throwable - the primary exception thrown
    */
   public VsVmmNoPerfDataException(String target, String messageKey, Throwable ex)
   {
       super(getDefaultMessage(), messageKey, ex, EXIT_CODE_VMM_ERROR);
       myTargetServer   = target;
   }

   /**
    * Constructor for the VmmNoPerfDataException 
    * @param  target    String - The target server (VM or VM Host)
    * @param  startDate Date   - the start date of the requested data
    * @param  messageKey String - the error key of the message to return
    * @param  ex Throwable - the primary exception thrown
    */
   public VsVmmNoPerfDataException(String target, Date startDate, String messageKey, Throwable ex)
   {
       super(getDefaultMessage(), messageKey, ex, EXIT_CODE_VMM_ERROR);
       // Kept null on purpose. A non-null target would make getLocalizedMessage replace the
       // three-entry list set below with the target alone.
       myTargetServer   = null;

       // A missing VMM_AGENT_COMMUNICATION_FAILURE key falls back to the built-in English text
       // instead of failing.
       ResourceBundle rb = getResourceBundle();
       String errorText  = null;
       try{
           errorText = rb.getString("VMM_AGENT_COMMUNICATION_FAILURE");
       }
       catch(MissingResourceException mre){
           errorText = "The VMM service is not communicating with the " +
                       "VM Host \"{0}\". Verify that the VM Host is running. " +
                       "You might need to restart the VMM service or re-register " +
                       "the VM Host. See VMM documentation. (default)";
       }

       // Formatted right away with the target as {0}. The result becomes the third message
       // parameter, not the message itself.
       MessageFormat mf = new MessageFormat(errorText);
       Object [] tmpParam = new Object[1];
       tmpParam[0] = target;
       String tmpStr = mf.format(tmpParam);

       // A null start date shows as "-" instead of being formatted. Otherwise it uses the
       // short-date, long-time format built from getLocale().
       String dateText = "-";
       if(startDate != null)
           dateText = myDateFormat.format(startDate);

       // The order is fixed: {0} target, {1} start date, {2} formatted communication text. For
       // example, target hostA with no date gives {"hostA", "-", "The VMM service is not
       // communicating with the VM Host "hostA"..."}.
       String[] parameterList = new String[]{target, dateText, tmpStr};
       setMessageParameterList(parameterList);
   }
   
   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
