/*
 * Checks platform detection for the running JVM, the mapping of platform names to platform ids,
 * and how the Tomcat home is chosen from system properties.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Platform.
 */
public class VsPlatformConfigTest {

    @Test
    public void currentPlatformIsLinux() {
        // These assertions assume the tests run on Linux and fail on any other platform.
        assertTrue(VsPlatformConfig.isLinux());
        assertFalse(VsPlatformConfig.isWindows());
        assertFalse(VsPlatformConfig.isHPUX());
        assertEquals("linux", VsPlatformConfig.getPlatformID());
        assertTrue(VsPlatformConfig.isPlatform(VsPlatformId_t.LINUX));
        assertFalse(VsPlatformConfig.isPlatform(VsPlatformId_t.WINDOWS));
    }

    @Test
    public void getInstanceMapsHpsimAndJavaNames() {
        // Both HP SIM style names and Java style names are mapped: hypervisor counts as Linux,
        // surrounding spaces are ignored, and an unknown or null name gives DEFAULT.
        assertSame(VsPlatformId_t.HPUX, VsPlatformId_t.getInstance("HP-UX"));
        assertSame(VsPlatformId_t.WINDOWS, VsPlatformId_t.getInstance("Windows Server 2008"));
        assertSame(VsPlatformId_t.WINDOWS, VsPlatformId_t.getInstance("winnt"));
        assertSame(VsPlatformId_t.LINUX, VsPlatformId_t.getInstance("hypervisor"));
        assertSame(VsPlatformId_t.OPEN_VMS, VsPlatformId_t.getInstance(" OpenVMS "));
        assertSame(VsPlatformId_t.DEFAULT, VsPlatformId_t.getInstance("plan9"));
        assertSame(VsPlatformId_t.DEFAULT, VsPlatformId_t.getInstance(null));
    }

    @Test
    public void tomcatHomeFromTomcatElseCatalinaHome() {
        // catalina.home is used while tomcat.home is unset; once tomcat.home is set, it takes
        // precedence.
        System.setProperty("catalina.home", "/opt/catalina");
        try {
            assertEquals("/opt/catalina", VsPlatformConfig.getTomcatHome());
            System.setProperty("tomcat.home", "/opt/tomcat");
            assertEquals("/opt/tomcat", VsPlatformConfig.getTomcatHome());
        } finally {
            // Both properties are cleared even if an assertion fails, so later tests do not see
            // them.
            System.clearProperty("catalina.home");
            System.clearProperty("tomcat.home");
        }
    }
}
