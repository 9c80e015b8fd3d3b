/*
 * Reads and writes the server property file through the VsServerProperty singleton and its
 * VsServerProperty_t keys. The tests check that system properties override file values, typed
 * reads, writes that reach the file, the rules of add, modify and remove, refusal to store over a
 * file changed since it was loaded, and the caching of the management application setting until
 * clear. The file and system properties are shared by all tests, so each test clears what it set
 * in a finally block and removes the keys it added.
 */
package com.hp.vse.util.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.vse.exception.VsDefinedPropertyException;
import com.hp.vse.exception.VsSynchronizationException;
import com.hp.vse.exception.VsUndefinedPropertyException;
import com.hp.vse.exception.VsValueMismatchException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.Properties;

import org.junit.Test;

/**
 * Server properties, read from the vse.props on the test classpath, and
 * cached server properties.
 */
public class VsServerPropertyTest {
    private final VsServerProperty myProps = VsServerProperty.getInstance();

    /**
     * Reads the file afresh, apart from the singleton's copy in memory, so the checks prove a
     * change reached the file.
     */
    private String inFile(String key) throws Exception {
        Properties stored = new Properties();
        InputStream in = new FileInputStream(myProps.getFile());
        stored.load(in);
        in.close();
        return stored.getProperty(key);
    }

    @Test
    public void valueFromDefaultFileOrSystemProperty() {
        assertTrue(myProps.getFile().getPath().endsWith("test-classes" + File.separator + "vse.props"));
        assertEquals("720", VsServerProperty_t.IPM_CPU_COLLECTION_LENGTH_HOURS.getValue());
        assertEquals("props.log", VsServerProperty_t.LOG_FILE.getValue());
        // A system property with the key's name overrides the file value; clearing it restores the
        // file value for later tests.
        System.setProperty("LOG_FILE", "system.log");
        try {
            assertEquals("system.log", VsServerProperty_t.LOG_FILE.getValue());
        } finally {
            System.clearProperty("LOG_FILE");
        }
    }

    @Test
    public void intBoolAndFileValues() {
        assertEquals(720, VsServerProperty_t.IPM_CPU_COLLECTION_LENGTH_HOURS.getIntValue());
        assertEquals(720, VsServerProperty_t.POWER_CALIBRATION_LENGTH_HOURS.getIntValue());
        assertTrue(myProps.getBoolProperty("TEST_FLAG"));
        // A flag that is not defined reads as false rather than throwing.
        assertFalse(myProps.getBoolProperty("NO_SUCH_FLAG"));
        // WEB_XML_TEMPLATE_NAME reads the system property WEB_XML_TEMPLATE; the name vse.props
        // resolves to the property file itself, and a name with no file behind it gives null.
        System.setProperty("WEB_XML_TEMPLATE", "vse.props");
        try {
            assertEquals(myProps.getFile(), VsServerProperty_t.WEB_XML_TEMPLATE_NAME.getFileValue());
            System.setProperty("WEB_XML_TEMPLATE", "no/such.xml");
            assertNull(VsServerProperty_t.WEB_XML_TEMPLATE_NAME.getFileValue());
        } finally {
            System.clearProperty("WEB_XML_TEMPLATE");
        }
    }

    @Test
    public void setValueAndRestoreDefaultWriteTheFile() throws Exception {
        VsServerProperty_t.POWER_CALIBRATION_MIN_POINTS.setValue("55");
        assertEquals("55", inFile("POWER_CALIBRATION_MIN_POINTS"));
        assertEquals(55, VsServerProperty_t.POWER_CALIBRATION_MIN_POINTS.getIntValue());
        VsServerProperty_t.POWER_CALIBRATION_MIN_POINTS.restoreDefault();
        // restoreDefault writes the default, 100, back to the file.
        assertEquals("100", inFile("POWER_CALIBRATION_MIN_POINTS"));
    }

    @Test
    public void addModifyAndRemoveKeepTheirRules() throws Exception {
        myProps.addProperty("TEST_ADDED", "1");
        assertEquals("1", inFile("TEST_ADDED"));
        try {
            // Adding a key that already exists throws VsDefinedPropertyException, whatever the new
            // value's type.
            myProps.addProperty("TEST_ADDED", 2);
            fail("added a defined property");
        } catch (VsDefinedPropertyException expected) {
        }
        // modifyProperty returns the previous value, "1".
        assertEquals("1", myProps.modifyProperty("TEST_ADDED", "3"));
        try {
            // Removal with an expected value only proceeds when it equals the current one; the
            // current value is "3".
            myProps.removeProperty("TEST_ADDED", "1");
            fail("removed a property with another value");
        } catch (VsValueMismatchException expected) {
        }
        assertEquals("3", myProps.removeProperty("TEST_ADDED", "3"));
        assertNull(inFile("TEST_ADDED"));
        try {
            myProps.modifyProperty("TEST_ADDED", "4");
            fail("modified an undefined property");
        } catch (VsUndefinedPropertyException expected) {
        }
    }

    @Test
    public void storeRefusesAFileChangedByAnotherWriter() throws Exception {
        // load records the file's state; the appended line then makes store throw
        // VsSynchronizationException instead of overwriting it.
        myProps.load();
        Writer other = new FileWriter(myProps.getFile(), true);
        other.write("OTHER_WRITER=1\n");
        other.close();
        try {
            myProps.store();
            fail("overwrote another writer's change");
        } catch (VsSynchronizationException expected) {
        }
        // The removal returns the other writer's value, so the appended line is now part of the
        // properties, and removing it cleans the file.
        assertEquals("1", myProps.removeProperty("OTHER_WRITER"));
    }

    @Test
    public void managementApplicationIsReadOnceUntilClear() {
        System.setProperty("MANAGEMENT_APPLICATION", VsServerProperty_t.CLEANSWEEP);
        try {
            // clear drops the cached value, so the next read picks up the system property set just
            // above.
            VsServerCachedProperties.clear();
            assertTrue(VsServerCachedProperties.isSmh());
            assertFalse(VsServerCachedProperties.isHpsim());
        } finally {
            System.clearProperty("MANAGEMENT_APPLICATION");
        }
        // The system property is gone, yet isSmh stays true because the value is held until clear.
        assertTrue(VsServerCachedProperties.isSmh());
        VsServerCachedProperties.clear();
        // After clear the value is read again without the override, and isHpsim holds.
        assertTrue(VsServerCachedProperties.isHpsim());
        assertFalse(VsServerCachedProperties.isLicensingTurnedOff());
    }
}
