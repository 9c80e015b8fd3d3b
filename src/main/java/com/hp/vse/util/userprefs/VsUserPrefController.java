package com.hp.vse.util.userprefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The controller of the user preferences: holds the preferences by category
 * and property name, saves their pending values and tells the listeners of
 * each change.
 */
public class VsUserPrefController implements VsUserPreferences {
    /** Preferences by category, then by property name. */
    private final Map<String, Map<String, VsSinglePreference>> myCategories =
        new LinkedHashMap<String, Map<String, VsSinglePreference>>();

    /** Listeners told of saved changes. */
    private final List<VsUserPrefEventListener> myListeners =
        new CopyOnWriteArrayList<VsUserPrefEventListener>();

    /**
     * Add a preference to a category, under its property name.
     *
     * @param category category that contains the preference
     * @param pref the preference
     */
    public synchronized void addPreference(String category, VsSinglePreference pref) {
        Map<String, VsSinglePreference> prefs = myCategories.get(category);
        if (prefs == null) {
            prefs = new LinkedHashMap<String, VsSinglePreference>();
            myCategories.put(category, prefs);
        }
        prefs.put(pref.getPropertyName(), pref);
    }

    /**
     * Save the pending values. Each preference whose pending value has
     * changed and is valid takes it as its current and saved value, and
     * every listener is told of it.
     */
    public void savePreferences() {
        List<VsUserPrefEvent> events = new ArrayList<VsUserPrefEvent>();
        synchronized (this) {
            for (Map.Entry<String, Map<String, VsSinglePreference>> category
                    : myCategories.entrySet()) {
                for (VsSinglePreference pref : category.getValue().values()) {
                    Object pending = pref.getPendingValue();
                    if (pref.hasChanged() && pref.checkValidity(pending)) {
                        pref.setCurrentValue(pending);
                        pref.setSavedValue(pending);
                        events.add(new VsUserPrefEvent(this, category.getKey(),
                                pref.getPropertyName()));
                    }
                }
            }
        }
        for (VsUserPrefEvent event : events) {
            for (VsUserPrefEventListener l : myListeners) {
                l.preferenceChanged(event);
            }
        }
    }

    @Override
    public Integer getInt(String category, String name) {
        VsSinglePreference pref = getPreference(category, name);
        return (pref == null) ? null : pref.getInt();
    }

    @Override
    public String getString(String category, String name) {
        VsSinglePreference pref = getPreference(category, name);
        return (pref == null) ? null : pref.getString();
    }

    @Override
    public List<String> getList(String category, String name) {
        VsSinglePreference pref = getPreference(category, name);
        return (pref == null) ? null : pref.getList();
    }

    @Override
    public void addListener(VsUserPrefEventListener l) {
        myListeners.add(l);
    }

    @Override
    public void removeListener(VsUserPrefEventListener l) {
        myListeners.remove(l);
    }

    /**
     * Find a preference.
     *
     * @param category category that contains the preference
     * @param name property name of the preference
     * @return the preference, or null if there is none
     */
    private synchronized VsSinglePreference getPreference(String category, String name) {
        Map<String, VsSinglePreference> prefs = myCategories.get(category);
        return (prefs == null) ? null : prefs.get(name);
    }
}
