package com.hp.vse.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Typesafe enumeration to describe the various states a feature may be in.
 *
 */
public enum VsFeatureEnabled_t {

  /* DO NOT add/remove entries from this enum without making the corresponding
   * modification to the message.properties file.
   */
    //                      Label Key                         Label                     Desc Key                         Desc                                                                
    UNKNOWN(              "feature.enabled.unknown.label",   "Unknown (default)",      "feature.enabled.unknown.desc",  "The feature is unknown or not supported on this platform. (default)"),
    /**
     * ordinal() follows declaration order (UNKNOWN 0, ENABLED 1, DISABLED 2), so inserting a
     * constant before another shifts that constant's ordinal and changes compareTo results.
     */
    ENABLED(              "feature.enabled.enabled.label",   "Enabled (default)",      "feature.enabled.enabled.desc",  "The feature is currently enabled. (default)"),
    DISABLED(             "feature.enabled.disabled.label",  "Disabled (default)",     "feature.enabled.disabled.desc", "The feature is currently disabled. (default)");

    /** The name of the resource bundle where internationalized labels
     * and descriptions can be found.
     */
    private static final String OUR_RESOURCE_BUNDLE_NAME =
        "com.hp.vse.util.message";

    /**
     * The keys select text in the bundle. The default label and description are returned whenever
     * the bundle or the key cannot be found.
     */
    private String myLabelKey;
    private String myDefaultLabel;
    private String myDescKey;
    private String myDefaultDesc;

    
    /**
     * enum constructor
     */
    private VsFeatureEnabled_t(
                 String labelKey, String defaultLabel,
                 String descKey, String defaultDesc) {
        myLabelKey = labelKey;
        myDefaultLabel = defaultLabel;
        myDescKey = descKey;
        myDefaultDesc = defaultDesc;
    }


    /**
     * Retrieves the name of the message resource bundle where internationalized
     * labels and descriptions can be found.
     *
     * @return                  Returns resource bundle name.
     */
    public static String getResourceBundleName() {
        return OUR_RESOURCE_BUNDLE_NAME;
    }

    /**
     * Retrieves the key for this enum's internationalized label where
     * will be used to lookup the label text in the message bundle.  This key
     * is not normally needed by the application since using getLocalizedLabel
     * will lookup the string in the resource bundle.  Unless you specifically
     * need the key for some reason, use getLocalizedLabel() instead.
     *
     * @return  Returns the key used for this enum's label in the resource bundle.
     * @see #getLocalizedLabel(Locale locale)
     */
    public String getLabelKey() {
        return myLabelKey;
    }

    /**
     * Retrieves the key for this enum's internationalized description where
     * will be used to lookup the description text in the message bundle.  This key
     * is not normally needed by the application since using getLocalizedDescription
     * will lookup the string in the resource bundle.  Unless you specifically need
     * the key for some reason, use getLocalizedDescription() instead.
     *
     * @return  Returns the key used for this enum's description in the resource bundle.
     * @see #getLocalizedDescription(Locale locale)
     */
    public String getDescriptionKey() {
        return myDescKey;
    }

    /**
     * Returns a resource bundle for the VSE message resources
     * with respect to the given locale.
     *
     * @param locale    Locale to get i18n labels for.
     * @return          Returns property resource bundle with i18n messages.
     * @throws          MissingResourceException
     */
    private ResourceBundle getResourceBundle(Locale locale)
        throws MissingResourceException
    {
        // A null locale falls back to the JVM default locale instead of failing.
        Locale theLocale = locale;
        if (theLocale == null) {
            theLocale = Locale.getDefault();
        }

        // Get the resource bundle for the corresponding message file
        // it should exist for a default property file and then one for
        // each locale if you set them up.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(getResourceBundleName(), theLocale);

        // getBundle throws MissingResourceException when no bundle of this base name is found.
        // Both public callers turn that into the English default.
        return resourceBundle;
    }

    /**
     * Retrieves the internationalized label for this enum from the message
     * bundle of internationalized labels.
     *
     * @param locale    Locale to get i18n label for.
     * @return          Returns the internationalized label for this enum.
     * @see #getLabelKey()
     */
    public String getLocalizedLabel(Locale locale) {
        String localizedLabel;
        try {
            ResourceBundle resourceBundle = getResourceBundle(locale);
            // A missing bundle and a missing key both raise MissingResourceException, so either
            // one yields the default label.
            localizedLabel = resourceBundle.getString(getLabelKey());
        } catch (MissingResourceException e) {
            localizedLabel = getDefaultLabel();
        }
        return localizedLabel;
    }

    /**
     * Retrieves the default label for this enum.
     *
     * @return  Returns the default english label for the enum.
     * @see #getLabelKey()
     */
    public String getDefaultLabel() {
        return myDefaultLabel;
    }

    /**
     * Retrieves the internationalized description for this enum from the message
     * bundle of internationalized labels.
     *
     * @param locale    Locale to get i18n description for.
     * @return          Returns the internationalized description for this enum.
     * @see #getDescriptionKey()
     */
    public String getLocalizedDescription(Locale locale) {
        String localizedDesc;
        try {
            ResourceBundle resourceBundle = getResourceBundle(locale);
            // Same fallback as getLocalizedLabel: a missing bundle or key yields the built-in
            // English description.
            localizedDesc = resourceBundle.getString(getDescriptionKey());
        } catch (MissingResourceException e) {
            localizedDesc = getDefaultDescription();
        }

        return localizedDesc;
    }

    /**
     * Retrieves the default description for this enum.
     *
     * @return  Returns the default english description for the enum.
     * @see #getDescriptionKey()
     */
    public String getDefaultDescription() {
        return myDefaultDesc;
    }
}
