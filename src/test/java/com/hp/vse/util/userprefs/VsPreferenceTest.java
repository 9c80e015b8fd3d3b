/*
 * Checks preference objects: validity against integer bounds and choice lists, change detection
 * between pending, saved and default values, reading values as integer, string or list, and a
 * dynamic single-choice preference whose choices and labels come from a populater class loaded by
 * name, plus the error raised for a class that cannot serve. ColorPopulater is the class handed to
 * the factory by its name.
 */
package com.hp.vse.util.userprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.vse.session.VsSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/**
 * Preferences.
 */
public class VsPreferenceTest {

    /** A caller's populater, loaded by class name. */
    public static class ColorPopulater implements VsDynamicPrefPopulater {
        /**
         * The session is ignored; choices and labels do not depend on it.
         */
        public void setSession(VsSession s) {
        }

        public ArrayList<String> getPropertyChoices() {
            return list("red", "blue");
        }

        public String getTextForProp(String property, Locale locale) {
            // The label is the choice in upper case for the given locale, so "blue" gives "BLUE".
            return property.toUpperCase(locale);
        }
    }

    /**
     * Returns a new ArrayList, the type the preference setters take.
     */
    static ArrayList<String> list(String... values) {
        return new ArrayList<String>(Arrays.asList(values));
    }

    @Test
    public void integerPreferenceChecksMinAndMax() {
        VsIntegerPreference p = new VsIntegerPreference("refresh");
        // With no bounds set any integer passes, -5 included.
        assertTrue(p.checkValidity(-5));
        p.setMin(1);
        p.setMax(60);
        assertTrue(p.checkValidity(1));
        assertTrue(p.checkValidity(60));
        // Bounds are inclusive: 1 and 60 pass, 0 and 61 fail, and null fails.
        assertFalse(p.checkValidity(0));
        assertFalse(p.checkValidity(61));
        assertFalse(p.checkValidity(null));
    }

    @Test
    public void choicePreferencesAcceptOnlyTheirChoices() {
        VsChooseOnePreference one = new VsChooseOnePreference("units");
        // With no choices set, no value is valid.
        assertFalse(one.checkValidity("KB"));
        one.setPropertyChoices(list("KB", "MB"));
        assertTrue(one.checkValidity("KB"));
        assertFalse(one.checkValidity("GB"));
        VsChooseManyPreference many = new VsChooseManyPreference("columns");
        many.setPropertyChoices(list("cpu", "mem", "disk"));
        // A list is valid only if each element is a choice, so "net" spoils the second list.
        assertTrue(many.checkValidity(list("cpu", "disk")));
        assertFalse(many.checkValidity(list("cpu", "net")));
    }

    @Test
    public void hasChangedComparesPendingWithSavedElseDefault() {
        VsIntegerPreference p = new VsIntegerPreference("refresh");
        p.setDefaultValue(5);
        assertEquals(5, p.getInt().intValue());
        // Nothing pending or saved yet, so the value reads from the default and counts as
        // unchanged.
        assertFalse(p.hasChanged());
        p.setPendingValue(7);
        // With no saved value the pending 7 is compared with the default 5, so it has changed.
        assertTrue(p.hasChanged());
        p.setSavedValue(7);
        assertFalse(p.hasChanged());
        p.setPendingToDefault();
        // The pending value goes back to 5, which now differs from the saved 7.
        assertTrue(p.hasChanged());
        VsNotePreference note = new VsNotePreference("note");
        note.setPendingValue("text");
        // A note preference reports no change even after a pending value is set.
        assertFalse(note.hasChanged());
    }

    @Test
    public void valuesAsIntStringAndList() {
        VsChooseManyPreference many = new VsChooseManyPreference("columns");
        many.setDefaultValue(list("3", "4"));
        // getInt parses the first element, "3".
        assertEquals(3, many.getInt().intValue());
        assertEquals(list("3", "4"), many.getList());
        VsChooseOnePreference one = new VsChooseOnePreference("units");
        one.setDefaultValue("KB");
        // "KB" is not a number, so getInt gives null rather than throwing.
        assertNull(one.getInt());
        assertEquals("KB", one.getString());
        // A single value comes back wrapped in a one-element list.
        assertEquals(list("KB"), one.getList());
    }

    @Test
    public void dynamicPreferenceUsesPopulaterLoadedByName() {
        VsDynamicChooseOnePref p = new VsDynamicChooseOnePref("color",
            VsDynamicPrefPopulater.Factory.getPopulater(ColorPopulater.class.getName()));
        p.setDefaultValue("red");
        // With nothing pending, the pending value falls back to the default.
        assertEquals("red", p.getPendingValue());
        assertEquals("BLUE", p.getTextForProperty("blue", Locale.ENGLISH));
        p.setPendingValue("blue");
        assertEquals("blue", p.getPendingValue());
        // NONE_SELECTED clears the pending choice, so it falls back to the default "red", and it
        // counts as valid.
        p.setPendingValue(VsDynamicChooseOnePref.NONE_SELECTED);
        assertEquals("red", p.getPendingValue());
        assertTrue(p.checkValidity(VsDynamicChooseOnePref.NONE_SELECTED));
        // "green" is not among the populater's choices, so the current value becomes an empty
        // string.
        p.setCurrentValue("green");
        assertEquals("", p.getCurrentValue());
    }

    @Test
    public void badPopulaterClassFailsToLoad() {
        // A missing class and a class that is not a populater both raise LoadException with a
        // message naming the class.
        String[] badNames = {"com.example.NoSuchPopulater", String.class.getName()};
        for (String name : badNames) {
            try {
                VsDynamicPrefPopulater.Factory.getPopulater(name);
                fail("loaded " + name);
            } catch (VsDynamicPrefPopulater.LoadException expected) {
                assertTrue(expected.getLocalizedMessage().contains(name));
            }
        }
    }
}
