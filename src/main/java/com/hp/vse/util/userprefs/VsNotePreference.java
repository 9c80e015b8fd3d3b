package com.hp.vse.util.userprefs;

import java.util.ArrayList;

/**
 * A preference that does not store anything, but instead has display data.
 */
public class VsNotePreference extends VsSinglePreference {

    /**
     * Constructor.
     *
     * @param prop A string
     */
    public VsNotePreference(String prop) {
        super(prop);
    }

    @Override
    public boolean checkValidity(Object o) {
        // A note stores nothing, so every value passes.
        return true;
    }

    @Override
    protected Object clone(Object o) {
        return o;
    }

    @Override
    public Integer getInt() {
        return null;
    }

    @Override
    public ArrayList<String> getList() {
        return null;
    }

    @Override
    public String getString() {
        return null;
    }

    @Override
    public boolean hasChanged() {
        // Always false whatever is pending, so a note never reports a change.
        return false;
    }

}
