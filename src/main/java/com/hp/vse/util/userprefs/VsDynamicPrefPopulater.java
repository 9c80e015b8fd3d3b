package com.hp.vse.util.userprefs;

import com.hp.vse.exception.VsRuntimeException;
import com.hp.vse.session.VsSession;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Provider of information used by VsDynamicChooseOnePref to gather it's data.
 *
 */
public interface VsDynamicPrefPopulater {
    /**
     * Failure to load a populater.
     */
    class LoadException extends VsRuntimeException {

        private static final long serialVersionUID = -4091143794702695292L;

        /**
         * Constructor.
         * 
         * @param defaultMessage The default message for this exception.
         * @param messageKey
         *            The message key into the localized resource.
         * @param throwable The original exception.
         */
        public LoadException(String defaultMessage, String messageKey,
                Throwable throwable) {
            super(defaultMessage, messageKey, throwable);
        }

    }
    
    /**
     * Factory for populaters.
     * 
     */
    static class Factory {
    	/**
    	 * Find a dynamic pref populator by it's className.
    	 * @param className className
    	 * @return populator
    	 */
        public static VsDynamicPrefPopulater getPopulater(String className) {
            VsDynamicPrefPopulater ret;
            try {
                // The class is resolved by fully qualified name and needs an accessible
                // no-argument constructor for newInstance.
                Class<?> clazz = Class.forName(className);
                // If the class does not implement VsDynamicPrefPopulater, the cast throws
                // ClassCastException, which is caught below.
                ret = (VsDynamicPrefPopulater) clazz.newInstance();
            } catch (ClassNotFoundException e) {
                // Each load failure becomes an unchecked LoadException that names the class.
                // Exceptions thrown by the constructor itself are not wrapped.
                throw wrapException(e, className);
            } catch (InstantiationException e) {
                throw wrapException(e, className);
            } catch (IllegalAccessException e) {
                throw wrapException(e, className);
            } catch (ClassCastException e) {
                throw wrapException(e, className);
            }
            return ret;
        }

        static LoadException wrapException(Exception e, String className) {
            // Message example: "Failed loading VsDynamicPrefPopulater: (a.B).
            // java.lang.ClassNotFoundException: a.B".
            return new LoadException("Failed loading VsDynamicPrefPopulater: ("
                    + className + "). " + e, "", e);
        }
    }

    /**
     * 
     * @param s
     *            An object opaque to the populator, but convenient for the
     *            populator to have for it's retrieval activities.
     */
    void setSession(VsSession s);

    /**
     * Get a list of names for which text can be retrieved.
     * 
     * @return list of named properties.
     */
    ArrayList<String> getPropertyChoices();

    /**
     * Get text for a property, given a particular locale.
     * 
     * @param property property
     * @param locale locale
     * @return text for property
     */
    String getTextForProp(String property, Locale locale);
}
