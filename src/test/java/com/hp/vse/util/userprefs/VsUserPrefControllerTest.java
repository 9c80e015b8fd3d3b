/*
 * Registers two preferences under two categories in a VsUserPrefController with one listener, then
 * saves to check that valid changes are stored and announced as category/name, that a save with
 * nothing new is silent, that an invalid pending value is neither saved nor announced, and that a
 * removed listener hears nothing while the save still happens.
 */
package com.hp.vse.util.userprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Preference store and change events.
 */
public class VsUserPrefControllerTest {
    private VsUserPrefController myController;
    private VsIntegerPreference myRefresh;
    private VsChooseOnePreference myUnits;
    /**
     * Holds the announced changes in arrival order.
     */
    private final List<String> myHeard = new ArrayList<String>();
    private final VsUserPrefEventListener myListener = new VsUserPrefEventListener() {
        public void preferenceChanged(VsUserPrefEvent event) {
            myHeard.add(event.getCategory() + "/" + event.getName());
        }
    };

    @Before
    public void setUp() {
        myRefresh = new VsIntegerPreference("refresh");
        myRefresh.setMin(1);
        myRefresh.setMax(60);
        myRefresh.setDefaultValue(10);
        myUnits = new VsChooseOnePreference("units");
        myUnits.setPropertyChoices(new ArrayList<String>(Arrays.asList("KB", "MB")));
        myUnits.setDefaultValue("KB");
        myController = new VsUserPrefController();
        myController.addPreference("display", myRefresh);
        myController.addPreference("report", myUnits);
        myController.addListener(myListener);
    }

    @Test
    public void listenersHearEachSavedChange() {
        myRefresh.setPendingValue(30);
        myUnits.setPendingValue("MB");
        myController.savePreferences();
        // Each saved change is announced once, in the order the preferences were added.
        assertEquals(Arrays.asList("display/refresh", "report/units"), myHeard);
        assertEquals(30, myController.getInt("display", "refresh").intValue());
        assertEquals("MB", myController.getString("report", "units"));
        assertEquals(Arrays.asList("MB"), myController.getList("report", "units"));
        assertEquals("MB", myUnits.getSavedValue());

        // Nothing pending differs from what was saved, so this save adds no events.
        myController.savePreferences();
        assertEquals(2, myHeard.size());
        // An unknown name or category gives null rather than throwing.
        assertNull(myController.getString("report", "colour"));
        assertNull(myController.getInt("graphs", "refresh"));
    }

    @Test
    public void invalidPendingValueIsNeitherSavedNorReported() {
        // 99 is above the maximum 60, so the save skips it: no event, the value still reads as the
        // default 10 and nothing is saved.
        myRefresh.setPendingValue(99);
        myController.savePreferences();
        assertTrue(myHeard.isEmpty());
        assertEquals(10, myController.getInt("display", "refresh").intValue());
        assertNull(myRefresh.getSavedValue());
    }

    @Test
    public void removedListenerHearsNothing() {
        myController.removeListener(myListener);
        myUnits.setPendingValue("MB");
        myController.savePreferences();
        assertTrue(myHeard.isEmpty());
        // The change is saved even though no listener was told.
        assertEquals("MB", myController.getString("report", "units"));
    }
}
