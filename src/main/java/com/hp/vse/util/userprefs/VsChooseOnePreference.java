package com.hp.vse.util.userprefs;

import com.hp.vse.util.log.VsLog;

import java.util.ArrayList;

/**
 * This class defines a preference that does not allow for selection of a custom value.
 * Only a set of pre-existing values is supported.
 */
public class VsChooseOnePreference extends VsAbstractChooseOnePref {
    /**
     * Only choicePropertyName decides what checkValidity accepts; choiceDisplayName is used only
     * for display and toString.
     */
    ArrayList<String> choicePropertyName;
    ArrayList<String> choiceDisplayName;

    private static final VsLog LOG = VsLog.getInstance(VsChooseOnePreference.class);

    public VsChooseOnePreference(String prop) {
        super(prop);
        LOG.visit();
    }

    /**
     * Set choices.
     *
     * @param choices choices
     */
    public void setChoices(ArrayList<String> choices) {
        LOG.visit();
        choiceDisplayName = choices;
    }

    /**
     * Get choices.
     *
     * @return choices
     */
    public ArrayList<String> getChoices() {
        LOG.visit();
        return choiceDisplayName;
    }

    /**
     * Set property names of choices.
     *
     * @param choices choices
     */
    public void setPropertyChoices(ArrayList<String> choices) {
        LOG.visit();
        choicePropertyName = choices;
    }

    /**
     * Returns the stored list itself, so changes made through it change the accepted values. A
     * null list makes every value invalid.
     */
    @Override
    public ArrayList<String> getPropertyChoices() {
        LOG.visit();
        return choicePropertyName;
    }

    @Override
    public String toString() {
        return super.toString()
                + "; Property Names = "
                + getPropertyChoices()
                + "; Choices = "
                + getChoices();
    }
}
