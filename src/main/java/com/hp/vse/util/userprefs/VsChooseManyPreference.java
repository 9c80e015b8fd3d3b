package com.hp.vse.util.userprefs;

import com.hp.vse.util.log.VsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines a preference that allows many items to be selected from a list.
 */
public class VsChooseManyPreference extends VsSinglePreference {
    /**
     * The display-name and property-name lists are set separately; nothing here keeps them the
     * same length or order.
     */
    boolean transfer;
    ArrayList<String> choicePropertyName;
    ArrayList<String> choiceDisplayName;

    private static final VsLog LOG = VsLog.getInstance(VsChooseManyPreference.class);

    public VsChooseManyPreference(String prop) {
        super(prop);
        LOG.visit();
    }

    /**
     * Set the list of choices.
     *
     * @param choices the choices
     */
    public void setChoices(ArrayList<String> choices) {
        LOG.visit();
        choiceDisplayName = choices;
    }

    /**
     * Get the list of choices.
     *
     * @return the choices
     */
    public ArrayList<String> getChoices() {
        LOG.visit();
        return choiceDisplayName;
    }

    /**
     * Set the list of choices.
     *
     * @param choices the choices
     */
    public void setPropertyChoices(ArrayList<String> choices) {
        LOG.visit();
        choicePropertyName = choices;
    }

    /**
     * Get the list of choices.
     *
     * @return the choices
     */
    public ArrayList<String> getPropertyChoices() {
        LOG.visit();
        return choicePropertyName;
    }

    /**
     * Is this a VsTransferList.
     *
     * @return true if it is a VsTransferList.
     */
    public boolean isTransfer() {
        return transfer;
    }

    /**
     * Specify whether this a VsTransferList.
     *
     * @param isTransfer true if it is a VsTransferList.
     */
    public void setIsTransfer(boolean isTransfer) {
        transfer = isTransfer;
    }

    /**
     * Check if a value is valid.
     *
     * @param obj a list of property names.
     * @return true if it is valid.
     */
    @Override
    public boolean checkValidity(Object obj) {
        // The value must be a List whose every element is a property choice. An empty list is
        // valid, and a value that is not a List throws ClassCastException.
        return (obj != null) && (getPropertyChoices() != null)
                && getPropertyChoices().containsAll((List<?>) obj);
    }

    @Override
    protected Object clone(Object o) {
        // The copy keeps later edits to the caller's list out of the stored value. It is shallow,
        // and only an ArrayList is accepted.
        return ((ArrayList<?>) o).clone();
    }

    @Override
    public Integer getInt() {
        try {
            // Parses only the first selected item. It gives null when nothing is selected or the
            // item is not numeric.
            return new Integer(getString());
        } catch (NumberFormatException x) {
            return null;
        }
    }

    @Override
    public String getString() {
        ArrayList<?> current = (ArrayList<?>) getCurrentValue();
        // Only the first selected item is used, and an empty selection gives null. A current value
        // must be set.
        return current.isEmpty() ? null : current.get(0).toString();
    }

    @Override
    public ArrayList<String> getList() {
        ArrayList<?> current = ((ArrayList<?>) getCurrentValue());
        ArrayList<String> result = new ArrayList<String>(current.size());
        for (Object o : current) {
            // Every element must be a String, or the cast throws ClassCastException.
            result.add((String) o);
        }

        return result;
    }

    @Override
    public String toString() {
        return super.toString()
                + "; Transfer list = "
                + (transfer ? "true" : "false")
                + "; Property Names = "
                + getPropertyChoices()
                + "; Choices = "
                + getChoices();
    }

}
