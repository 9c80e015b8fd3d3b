/*
 * Writes one message at each of four levels through VsLog and reads the application log file back,
 * expecting the info and error lines in the time-stamped layout and no trace of the debug or log
 * lines.
 */
package com.hp.vse.util.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Logging.
 */
public class VsLogTest {

    @Test
    public void infoAndErrorGoToTheApplicationLogDebugDoesNot() throws Exception {
        VsLog log = VsLog.getInstance(VsLogTest.class);
        // The nanoTime mark keeps this run's lines apart from earlier runs that appended to the
        // same file.
        String mark = "mark" + System.nanoTime();
        log.info(mark + " info");
        log.error(mark + " error");
        log.debug(mark + " debug");
        log.log(mark + " log");

        File file = new File(VsLog.getApplicationLogPath());
        assertTrue(file.getPath().endsWith("target" + File.separator + "vselog.log"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The stamp is date, time with a comma before three digits of milliseconds, then bracketed
        // text and a space.
        String stamp = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} \\[[^]]+\\] ";
        // The level is padded to five characters, so INFO is followed by two spaces and ERROR by
        // one.
        assertTrue(text, text.matches("(?s).*" + stamp + "INFO  app  - " + mark + " info\n.*"));
        assertTrue(text, text.matches("(?s).*" + stamp + "ERROR app  - " + mark + " error\n.*"));
        assertFalse(text.contains(mark + " debug"));
        assertFalse(text.contains(mark + " log"));
    }
}
