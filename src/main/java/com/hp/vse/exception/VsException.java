package com.hp.vse.exception;

import com.hp.vse.datamgr.repository.VSERepositoryException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base class for VSE checked exceptions.
 * This class extends the Java Exception class and 
 * adds support for the following: 
 * <ul>
 * <li>Locale sensitive error messages</li>
 * <li>Support for "message" parameters</li>
 * <li>Handling of a root cause exception</li>
 * <li>Provide exit codes.</li>
 * </ul>
 * 
 * The localized message is looked up by a message key;
 * the message of the root cause, if any, is appended
 * on a new line.
 */
public abstract class VsException extends Exception
  implements VsMsgBundleKeys, VsExitCodes {
  /** 
   * Line separator for error messages.
   * Since this can be changed at runtime via the jvm
   * system properties, the value is statically retrieved.
   * This could fail in some environments if errors need
   * to be propagated between auch environments.
   */  
  public static final String LINE_SEPARATOR = 
    System.getProperty("line.separator");
  
  /** Our resource bundle. */
  protected static final String OUR_RESOURCE_BUNDLE_NAME =
    "com.hp.vse.exception.messages";


  // TODO Using the following members invalidates the Java built in
  // serialization.  Once/If the exception classes are changed to
  // create immutable objects it should be possible to fix/fully resolve
  // this.
  /** default message bundle. */
  private String myResourceBundleName = OUR_RESOURCE_BUNDLE_NAME;

  /** Locale. */
  private Locale myLocale = Locale.getDefault();
  
  /** message key. */
  private String myMessageKey = "DEFAULT_MESSAGE";

  /** Message parameter list. */
  private String[] myMessageParameterList;

  /**
   * Not serialized. getResourceBundle rebuilds it lazily, and setLocale clears it so the next
   * lookup uses the new locale.
   */
  transient private ResourceBundle myResourceBundle;

  private int myExitCode;
  
/**
 * Construct.
 * At a minimum, 3 items are required to setup an
 * exception: a default message in NLS format
 * for the class, a key to look up the message for the
 * class, and an exit code. The key is unique
 * for each specific exception.
 * 
 * @param defaultMessage default message if we can't find
 * a translated message.
 * @param messageKey Key to lookup class of exception
 * @param exitCode exit code representing the exception
 */
protected VsException(String defaultMessage,
      String messageKey,
      int exitCode) {
    // super(defaultMessage) leaves the cause unset, so the four-argument constructor below can
    // still call initCause.
    super(defaultMessage);
    myMessageKey = messageKey;
    myExitCode = exitCode;
  }

/**
 * Construct.
 * At a minimum, 3 items are required to setup an
 * exception: a default message in NLS format
 * for the class, a key to look up the message for the
 * class, and an exit code. The key is unique
 * for each specific exception.
 * 
 * @param defaultMessage default message if we can't find
 * a translated message.
 * @param messageKey Key to lookup class of exception
 * @param rootCause root cause of the exception
 * @param exitCode exit code representing the exception
 */
protected VsException(String defaultMessage,
      String messageKey,
      Throwable rootCause,
      int exitCode) {
  this(defaultMessage, messageKey, exitCode);
  // The cause can be set only once. A subclass calling initCause again gets an
  // IllegalStateException, even when the cause passed here was null.
  initCause(rootCause);
}

/**
 * Get English message.
 * Return the error as a English translated string.
 * The message may consist of a single or multiple
 * parts. A multi-part message will turn up as a 
 * chain of exceptions.
 * @return English Message.
 */

@Override
public String getMessage() {
  // Built from the default text only, never from the bundle. The cause's message, or its class
  // name if it has none, follows on a new line.
  String msgText = super.getMessage();
  msgText = applyParameterList(msgText);
  Throwable e = getCause();
  if (e != null) {
    String msg = e.getMessage();
    /* 
     * If we did not get message, use class name.
     */
    
    
    msgText += LINE_SEPARATOR;
    if (msg != null) {
      msgText +=msg;      
    } else {
      msgText+=e.getClass().getName();
    }
  }
  return msgText;
}
  
  /**
   * Get the current Locale message.
   * Return the message based on the class of the object and the locale.
   * The message may be single or multi part. Root exception messages
   * are appended depending upon the class of the exception.
   * @return the Locale message.
   */
  @Override
  public String getLocalizedMessage() {
    String msgText;

    try {
      // A missing bundle jumps to the outer catch and returns the English message. A missing key
      // uses the default text instead.
      ResourceBundle resourceBundle = getResourceBundle();

      try {
        msgText = resourceBundle.getString(myMessageKey);
      } catch (MissingResourceException e) {
        msgText = super.getMessage();
      }

      msgText = applyParameterList(msgText);

      /* 
       * If we have encountered a root cause, process it.
       */
      
      Throwable e = getCause();
      if (e != null) {
        // The cause is switched to this exception's locale before its text is read. That also
        // changes the cause's locale for later calls.
        if (e instanceof VsException) {
          ((VsException) e).setLocale(myLocale);
        } else if (e instanceof VSERepositoryException) {
          ((VSERepositoryException) e).setLocale(myLocale);
        }

        String msg = e.getLocalizedMessage();

        /* 
         * If we did not get message, use class name.
         */
        if (msg == null) {
          msg = e.getClass().getName();
        }

        msgText += LINE_SEPARATOR;
        msgText += msg;
      }
    } catch (MissingResourceException e) {
      msgText = getMessage();
    }
    
    return msgText;
  }

  /**
   * Get the exit code.
   * Get the integer exit code.
   * @return the exit code
   */
  public int getExitCode() {
    return myExitCode;
    }
  
  /**
   * Get message key.
   * Retrieve the message key. This normally used by
   * sub-classes.
   * @return Message key.
   */
  public String getMessageKey() {
    return myMessageKey;
  }
  
  /**
   * Get message parameter list.
   * @return a copy of the message parameters
   */
  public String[] getMessageParameterList() {
    // Returns a copy, so callers cannot change the stored list. Returns null when no list was set.
    String[] parameterList = null;
    
    if (myMessageParameterList != null) {
      int size = myMessageParameterList.length;
      
      parameterList = new String[size];
      System.arraycopy(myMessageParameterList, 0, 
          parameterList, 0, size);
    }

    return parameterList;
  }

  /**
   * Set message parameter list.
   * @param parameterList the message parameters
   */
  public void setMessageParameterList(String[] parameterList) {
    // Copies the array, so later changes by the caller do not affect the message. Null clears the
    // parameters.
    if (parameterList != null) {
      int size = parameterList.length;
      
      myMessageParameterList = new String[size];
      System.arraycopy(parameterList, 0, 
          myMessageParameterList, 0, size);
    } else {
      myMessageParameterList = null;
    }
  }
    
  /**
   * Set locale.
   * @param locale the locale
   */
  public void setLocale(Locale locale) {
    // Drops the cached bundle so it is reloaded for the new locale. Null means the JVM default
    // locale.
    myResourceBundle = null;

    if (locale == null) {
      myLocale = Locale.getDefault();
    } else {
      myLocale = locale;
    }
  }

  /**
   * Get locale.
   * @return the locale
   */
  public Locale getLocale() {
    return myLocale;
  }

  /**
   * Get resource bundle.
   * @return lazy allocated resource bundle.
   * @throws MissingResourceException if we cannot find
   * any resource bundle
   */
  protected ResourceBundle getResourceBundle()
    throws MissingResourceException {
    if (myResourceBundle == null) {
      // Throws MissingResourceException when no bundle of this name exists. getLocalizedMessage
      // turns that into the English message.
      myResourceBundle = ResourceBundle.getBundle(myResourceBundleName,
                                                  myLocale);
    }
    return myResourceBundle;
  }

  /**
   * Set Resource bundle name.
   * @param bundleName Name of bundle.
   */
  protected void setResourceBundleName(String bundleName) {
      myResourceBundleName = bundleName;
  }
  
  /**
   * add parameters to error text.
   * @param msgText base text
   * @return result text
   */
  private String applyParameterList(String msgText) {
    // Without parameters the text is returned unformatted, so placeholders such as {0} stay
    // literal. With parameters, MessageFormat rules apply. A single quote starts quoted text, and
    // a placeholder beyond the list stays literal, e.g. {2} with two parameters stays "{2}".
    String result = msgText;
    if (msgText != null && myMessageParameterList != null) {
      MessageFormat msgFormat = new MessageFormat(msgText);
      result = msgFormat.format(myMessageParameterList);
    }
    
    return result;
  }
}
