package com.hp.vse.util.userprefs;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A preference that chooses one value from a list of options that is
 * dynamically populated.
 * 
 */
public class VsDynamicChooseOnePref extends VsAbstractChooseOnePref {

    /**
     * Choices are fetched from the populater on every call, so validity follows its current list.
     * A null populater fails when choices are first read.
     */
    private final VsDynamicPrefPopulater src;
    private String noneSelectedKey = null;

    /**
     * Value used to indicate no selection.
     */
    public static final String NONE_SELECTED = "dynamic_none_set";

    /**
     * Constructor.
     * @param prop
     *            Name of preference
     * @param src
     *            The populater that supplies the choices
     */
    public VsDynamicChooseOnePref(String prop, VsDynamicPrefPopulater src) {
        super(prop);
        this.src = src;
    }

    /**
     * Get property choices from the populater.
     * @return choices
     */
    @Override
    public ArrayList<String> getPropertyChoices() {
        return src.getPropertyChoices();
    }

    /**
     * Get text for a property.
     * @param property property
     * @param locale locale
     * @return text for property
     */
    public String getTextForProperty(String property, Locale locale) {
        return src.getTextForProp(property, locale);
    }

    /**
     * Get key of text describing "no selection" option.
     * @return key of text.
     */
    public String getNoneSelectedKey() {
        return noneSelectedKey;
    }

    /** 
     * Set key of text describing "no selection" option.
     * @param noneSelectedKey key of text.
     */
    public void setNoneSelectedKey(String noneSelectedKey) {
        this.noneSelectedKey = noneSelectedKey;
    }

    @Override
    public Object getCurrentValue() {

        // a stored value no longer among the choices reads as empty
        Object storedVal = super.getCurrentValue();
        // NONE_SELECTED also passes this check, so it can come back as the current value.
        if (!checkValidity(storedVal)) {
            storedVal = "";
        }
        return storedVal;
    }

    @Override
    public Object getPendingValue() {
        // Never returns null; "" stands for no pending choice, so callers can cast and compare
        // without a null check.
        if (pendingValue == null) {
            return "";
        }
        return super.getPendingValue();
    }

    @Override
    public boolean checkValidity(Object value) {
        // NONE_SELECTED is accepted even though the populater never lists it.
        return (value != null)
                && (getPropertyChoices() != null)
                && (getPropertyChoices().contains(value) || NONE_SELECTED
                        .equals(value));
    }

    @Override
    public void setPendingValue(Object obj) {
        String pending = (String) obj;
        if (NONE_SELECTED.equals(pending)) {
            // Choosing NONE_SELECTED resets the pending value to the default instead of storing
            // the marker.
            pendingValue = getDefaultValue();
        } else {
            pendingValue = clone(pending);
        }
    }
}
