package com.hp.vse.exception;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A runtime exception class that provides the same I18N support as a checked
 * exception.
 * <P>
 * Subclasses of this class must:
 * <LI>provide a default message args
 * <LI>provide message key in properties file
 */
public abstract class VsRuntimeException
        extends RuntimeException
        implements VsMsgBundleKeys, VsExitCodes {
    /**
     * Private and static inner class -- In order to re-use existing code
     * {@link VsException}. Since {@link VsException} is a checked exception,
     * it is not possible to make {@link VsRuntimeException} extend
     * {@link VsException} directly.
     */
    private static class InternalException extends VsException {

        private static final long serialVersionUID = -3211290865465544817L;

        /**
         * Every runtime exception built through this delegate reports EXIT_CODE_INTERNAL_ERROR,
         * and no constructor picks another code.
         */
        private InternalException(String defaultMessage, String messageKey) {

            super(defaultMessage, messageKey, EXIT_CODE_INTERNAL_ERROR);
        }

        private InternalException(String defaultMessage, String messageKey,
                                  Throwable throwable) {

            // The cause is given to the delegate too, so its localized output can draw on it.
            super(defaultMessage, messageKey, throwable, EXIT_CODE_INTERNAL_ERROR);
        }
    }

    /**
     * The key, parameters and locale all live in this delegate. It is final and set once in each
     * constructor.
     */
    private final InternalException myException;

    /**
     * Constructs a new exception with the specified default message and message
     * key. Message arguments, if the message has place-holders, can then be
     * provided via {@link #setMessageParameterList(String[]) setMessageParameterList}.
     *
     * @param defaultMessage The detail message which is saved for later retrieval by
     *                       the {@link #getLocalizedMessage() getLocalizedMessage}
     *                       method when the detail message for {@link #getMessageKey()
     *                       messageKey} can't be found.
     * @param messageKey     The key to find the message in the resource bundle.
     */
    public VsRuntimeException(String defaultMessage, String messageKey) {

        // getMessage() keeps returning the raw default text. Only getLocalizedMessage() and
        // toString() go through the bundle.
        super(defaultMessage);
        myException = new InternalException(defaultMessage, messageKey);
    }

    /**
     * Constructs a new exception with the specified default message and message
     * key. Message arguments, if the message has place-holders, can then be
     * provided via {@link #setMessageParameterList(String[]) setMessageParameterList}.
     *
     * @param defaultMessage The detail message which is saved for later retrieval by
     *                       the {@link #getLocalizedMessage() getLocalizedMessage}
     *                       method when the detail message for {@link #getMessageKey()
     *                       messageKey} can't be found.
     * @param messageKey     The key to find the message in the resource bundle.
     * @param throwable      The cause, kept by the internal exception.
     */
    public VsRuntimeException(String defaultMessage, String messageKey,
                              Throwable throwable) {

        // The cause is set on this exception as well, so getCause() works without reaching into
        // the delegate.
        super(defaultMessage, throwable);
        myException = new InternalException(defaultMessage, messageKey, throwable);
    }

    /**
     * Returns a localized description of this exception, as provided by the
     * internal checked exception.
     *
     * @return the localized description of this {@link VsRuntimeException}.
     */
    @Override
    public String getLocalizedMessage() {

        // The text is produced from the delegate's key, parameters and locale. Parameters and
        // locale set on this object are forwarded there.
        return myException.getLocalizedMessage();
    }

    /**
     * Return the Vse Exit Code
     *
     * @return vse exit code
     */
    public int getExitCode() {

        return myException.getExitCode();
    }

    /**
     * Return the Vse key for the message component relative to the bundle name
     *
     * @return vse message key
     */
    public String getMessageKey() {

        return myException.getMessageKey();
    }

    /**
     * Return the String array list of message parameters
     *
     * @return String array list of message parameters
     */
    public String[] getMessageParameterList() {

        return myException.getMessageParameterList();
    }

    /**
     * Set the String array list of message parameters (for the general case)
     *
     * @param parameterList values for substitution into the message string e.g.
     *                      messagekey=foo, parameterList={abc, DEF} and the actual
     *                      message being looked up is foo=this is the {0} error {1}
     *                      thus the actual message becomes "this is the abc error DEF"
     */
    public void setMessageParameterList(String[] parameterList) {

        // Parameters reach only the delegate, so getMessage() still shows the default text without
        // substitution.
        myException.setMessageParameterList(parameterList);
    }

    /*
     * Provides access to the resource bundle of the internal exception.
     */
    protected ResourceBundle getResourceBundle() throws MissingResourceException {

        // Subclasses can read extra bundle strings through this method. It throws
        // MissingResourceException when the bundle is absent.
        return myException.getResourceBundle();
    }

    /**
     * Set the locale
     *
     * @param locale
     */
    public void setLocale(Locale locale) {
        // Affects later getLocalizedMessage() calls only.
        myException.setLocale(locale);
    }

    /**
     * Get the locale
     *
     * @return locale
     */
    public Locale getLocale() {
        return myException.getLocale();
    }
}
