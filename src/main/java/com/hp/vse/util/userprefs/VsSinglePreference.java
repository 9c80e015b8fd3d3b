package com.hp.vse.util.userprefs;

import com.hp.vse.util.log.VsLog;

import java.util.ArrayList;

/**
 * This abstract class defines a preference for storing user preferences.
 */
public abstract class VsSinglePreference {
    /**
     * Pending holds the edited value and saved the last stored one; hasChanged compares the two,
     * falling back to the default.
     */
    Object defaultValue;
    Object currentValue;
    Object pendingValue;
    Object savedValue;
    String displayName;
    String propertyName;

    private static final VsLog LOG = VsLog.getInstance(VsSinglePreference.class);

    /**
     * Constructor.
     * @param prop property
     */
    VsSinglePreference(String prop) {
        // The constructor is package-private, so only classes in this package can extend this
        // class.
        LOG.visit();
        setPropertyName(prop);
    }

    /**
     * Get name of preference to display in menus.
     *
     * @return the display name.
     */
    public String getDisplayName() {
        LOG.visit();
        return displayName;
    }

    /**
     * Set name of preference to display in menus.
     *
     * @param nName the display name
     */
    public void setDisplayName(String nName) {
        LOG.visit();
        displayName = nName;
    }

    /**
     * Get property name, as specified in .ini file.
     *
     * @return the property name
     */
    public String getPropertyName() {
        LOG.visit();
        return propertyName;
    }

    /**
     * Set property name.
     *
     * @param nName the new name.
     */
    public void setPropertyName(String nName) {
        LOG.visit();
        propertyName = nName;
    }

    /**
     * Get default value.
     *
     * @return the default value
     */
    public Object getDefaultValue() {
        LOG.visit();
        return defaultValue;
    }

    /**
     * Set default.
     *
     * @param value new default settings
     */
    public void setDefaultValue(Object value) {
        LOG.enter();
        // The default fills current and pending only when they are unset, so loaded values are
        // kept. Later calls change only the default.
        if (currentValue == null) {
            // The current value is stored without a clone, unlike the default, pending and saved
            // values.
            setCurrentValue(value);
        }
        if (pendingValue == null) {
            // Goes through setPendingValue so that subclass overrides of it apply here too.
            setPendingValue(value);
        }
        // Stored as a copy, so later changes to the caller's object do not alter the default.
        defaultValue = clone(value);
        LOG.exit();
    }

    /**
     * Set pending value to default.
     */
    public void setPendingToDefault() {
        LOG.enter();
        setPendingValue(getDefaultValue());
        LOG.exit();
    }

    /**
     * Get current value.
     *
     * @return the current value
     */
    public Object getCurrentValue() {
        LOG.visit();
        return currentValue;
    }

    /**
     * Set current value.
     *
     * @param value the new value
     */
    public void setCurrentValue(Object value) {
        LOG.enter();
        currentValue = value;
        LOG.exit();
    }

    /** Get saved preference.
    *
    * @return the saved preference.
    */
    public Object getSavedValue() {
        LOG.visit();
        return savedValue;
    }

    /**
     * Set saved value.
     *
     * @param obj the saved value
     */
    public void setSavedValue(Object obj) {
        LOG.visit();
        // Stored as a copy, so later edits to the pending value do not alter the saved one.
        savedValue = clone(obj);
    }

    /**
     * Retrieve pending value.
     *
     * @return pending value.
     */
    public Object getPendingValue() {
        LOG.visit();
        return pendingValue;
    }

    /**
     * Set pending value.
     *
     * @param obj the pending value
     */
    public void setPendingValue(Object obj) {
        LOG.visit();
        pendingValue = clone(obj);
    }

    /**
     * Indicate whether the pending value differs from the saved value,
     * or from the default value if nothing has been saved.
     *
     * @return true if has changed else false
     */
    public boolean hasChanged() {
        LOG.visit();
        boolean retval = false;
        // A null pending value counts as unchanged. Example: with default 5 and nothing saved,
        // pending 5 gives false and pending 7 gives true.
        if (pendingValue != null) {
            if (savedValue != null) {
                retval = !savedValue.equals(pendingValue);
            } else {
                retval = !pendingValue.equals(defaultValue);
            }
        }
        return retval;
    }

    /**
     * Check value validity.
     * @param value The value to be verified.
     * @return true if value is valid else false
     */
    public abstract boolean checkValidity(Object value);

    /**
     * Returns a separate copy for mutable values or the same reference for immutable ones; the
     * setters rely on it to avoid shared state.
     */
    protected abstract Object clone(Object value);

    /**
     * If value is an Integer, return it, else return null.
     * @return current value as java.lang.Integer
     */
    public abstract Integer getInt();

    /**
     * Return value as a string.
     * @return current value as a string
     */
    public abstract String getString();

    /**
     * Return a list containing current value.
     * @return current value as a list
     */
    public abstract ArrayList<String> getList();

    @Override
    public String toString() {
        return "Default value = "
                + getDefaultValue()
                + "; Current value = "
                + getCurrentValue()
                + "; Pending value = "
                + getPendingValue()
                + "; Saved value = "
                + getSavedValue()
                + "; Display name = "
                + getDisplayName()
                + "; Property name = "
                + getPropertyName();
    }

}
