package com.hp.vse.util.userprefs;

import java.util.ArrayList;

/**
 * A preference that allows only one item to be selected from a list.
 */
public abstract class VsAbstractChooseOnePref extends VsSinglePreference {
    /**
     * Constructer.
     *
     * @param prop Name of property in .ini file
     */
    public VsAbstractChooseOnePref(String prop) {
        super(prop);
    }

    @Override
    public boolean checkValidity(Object value) {
        // Valid only when the value is one of the property choices; a null value or a null choice
        // list makes it invalid rather than throwing.
        return (value != null)
                && (getPropertyChoices() != null)
                && getPropertyChoices().contains(value);
    }

    /**
     * Get property choices.
     * @return choices
     */
    public abstract ArrayList<String> getPropertyChoices();

    /**
     * Get current choice as an integer.
     *
     * @return the current choice as an integer, or null if the current value is
     * not a valid number
     */
    @Override
    public Integer getInt() {
        try {
            // A non-numeric choice gives null instead of throwing. An unset value also gives null,
            // because Integer.valueOf(null) throws NumberFormatException.
            return Integer.valueOf(getString());
        } catch (NumberFormatException x) {
            return null;
        }
    }

    /**
     * Get current choice as a string.
     *
     * @return current choice as a string
     */
    @Override
    public String getString() {
        return (String) getCurrentValue();
    }

     /**
     * Get list of choices.
     *
     * @return list consisting of current choice
     */
    @Override
    public ArrayList<String> getList() {
        ArrayList<String> list = new ArrayList<String>(1);
        // With no current value, the list holds a single null element.
        list.add((String) getCurrentValue());
        return list;
    }

    @Override
    protected Object clone(Object o) {
        // Strings are immutable, so the same reference serves as the copy.
        return o;
    }

}
