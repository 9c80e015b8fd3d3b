/*
 * Queries registry values through VsWinRegQueryTask against a text file written once before the
 * tests; its path reaches the query command through the REGISTRY_FILE environment variable. The
 * checks cover value names with spaces or parentheses, a value ending in a backslash, a name that
 * only prefixes another, an absent value, an absent key and a query with no value name.
 */
package com.hp.vse.util.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Windows registry query, on the reg.exe stand-in in stubs/.
 */
public class VsWinRegQueryTaskTest {
    /**
     * The key carries its own quotes, abbreviates the root as HKLM and has a space before the
     * closing quote; the file writes the root in full without that space, and the tests still
     * expect matches.
     */
    private static final String KEY = "\"HKLM\\Software\\Hewlett-Packard\\Test Product \"";
    private static File ourRegistry = new File("target/test-registry.txt");

    @BeforeClass
    public static void writeRegistry() throws IOException {
        Writer out = new FileWriter(ourRegistry);
        // Each value line holds name, type and data separated by tabs.
        out.write("[HKEY_LOCAL_MACHINE\\Software\\Hewlett-Packard\\Test Product]\n"
            + "InstallPath\tREG_SZ\tC:\\Program Files\\HP\\Test\n"
            + "DataLocation\tREG_SZ\tD:\\data\n"
            + "Data\tREG_SZ\tE:\\\n"
            + "Version (x86)\tREG_SZ\t2.0\n");
        out.close();
    }

    private static String query(VsWinRegQueryTask task) {
        task.setEnvironment(new String[] {"REGISTRY_FILE=" + ourRegistry.getAbsolutePath()});
        return task.getKeyValue();
    }

    @Test
    public void valuesAreReadByName() {
        assertEquals("C:\\Program Files\\HP\\Test", query(new VsWinRegQueryTask(KEY, "InstallPath")));
        assertEquals("D:\\data", query(new VsWinRegQueryTask(KEY, "DataLocation")));
        // "Data" is a prefix of "DataLocation" yet gets its own value, with the trailing backslash
        // kept.
        assertEquals("E:\\", query(new VsWinRegQueryTask(KEY, "Data")));
        assertEquals("2.0", query(new VsWinRegQueryTask(KEY, "Version (x86)")));
    }

    @Test
    public void missingNameOrKeyGivesNull() {
        // "Version" only prefixes "Version (x86)", so it yields null rather than 2.0.
        assertNull(query(new VsWinRegQueryTask(KEY, "Version")));
        VsWinRegQueryTask noKey = new VsWinRegQueryTask("\"HKLM\\Software\\Nobody\"", "InstallPath");
        assertNull(query(noKey));
        // An unknown key gives null and leaves the command's exit value at 1.
        assertEquals(1, noKey.getExitValue());
        assertNull(query(new VsWinRegQueryTask(KEY)));
    }
}
