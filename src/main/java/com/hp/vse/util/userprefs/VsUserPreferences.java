package com.hp.vse.util.userprefs;

import java.util.List;

/**
 * An information store for retrieving user preferences.
 *
 */
public interface VsUserPreferences {

    /**
     * Retrieve preferences as an integer.
     *
     * @param category
     *            Category that contains the preference
     * @param name
     *            Name of the preference
     *
     * @return property value
     */
    Integer getInt(String category, String name);

    /**
     * Retrieve preferences as a String.
     *
     * @param category
     *            Category that contains the preference
     * @param name
     *            Name of the preference
     *
     * @return property value
     */
    String getString(String category, String name);

    /**
     * Retrieve preferences as a List<String>.
     *
     * @param category
     *            Category that contains the preference
     * @param name
     *            Name of the preference
     *
     * @return property value
     */
    List<String> getList(String category, String name);

    /**
     * An object interested in notifications of user preference changes
     * must add itself as a listener.
     *
     * @param l The listener to add
     */
    void addListener(VsUserPrefEventListener l);

    /**
     * Once an object no longer needs to be notified of user preference changes,
     * it must remove itself as a listener.
     *
     * @param l The listener to remove
     */
    void removeListener(VsUserPrefEventListener l);
}
