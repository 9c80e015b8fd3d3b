/*
 * Checks that generated GUIDs do not repeat, that temporary ids increase, and how the file locator
 * resolves names against the classpath and the working directory.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Ids and file lookup.
 */
public class VsIdsAndFileLocatorTest {

    @Test
    public void guidsAreUniqueAndTemporaryIdsIncrease() {
        Set<String> guids = new HashSet<String>();
        for (int i = 0; i < 100; i++) {
            guids.add(VsGUID.getGUID());
        }
        // The set keeps 100 entries only if all 100 GUIDs are distinct.
        assertEquals(100, guids.size());
        long first = VsTemporaryID.getID();
        assertTrue(VsTemporaryID.getID() > first);
    }

    @Test
    public void locateLooksOnClasspathFirstAndLocateExistingOnlyThere() {
        // vse.props is found in test-classes on the classpath, and locate returns that same file.
        File onClasspath = VsFileLocator.locateExisting("vse.props");
        assertTrue(onClasspath.getPath().endsWith("test-classes" + File.separator + "vse.props"));
        assertEquals(onClasspath, VsFileLocator.locate("vse.props"));
        // pom.xml is not on the classpath, so locateExisting gives null while locate falls back to
        // the bare relative path.
        assertNull(VsFileLocator.locateExisting("pom.xml"));
        assertEquals(new File("pom.xml"), VsFileLocator.locate("pom.xml"));
    }
}
