/*
 * Pings through VsPingTask: a local host must succeed, and a name that cannot resolve must throw
 * VsCommandException and leave wasSuccessful false.
 */
package com.hp.vse.util.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.vse.exception.VsCommandException;

import org.junit.Test;

/**
 * Ping.
 */
public class VsPingTaskTest {

    @Test
    public void pingOfLocalhostSucceeds() throws VsCommandException {
        VsPingTask ping = new VsPingTask("localhost", 3, 1);
        assertEquals("/bin/ping -c 3 -W 1 localhost", ping.getCommand());
        // The timeout is count times wait seconds in milliseconds plus 5000: 3 pings of 1 second
        // give 3000 + 5000 = 8000.
        assertEquals(3 * 1000 + 5000, ping.getTimeout());
        ping.run();
        assertTrue(ping.wasSuccessful());
    }

    @Test
    public void unknownHostFails() {
        // The .invalid top-level name is reserved and does not resolve.
        VsPingTask ping = new VsPingTask("no-such-host.invalid");
        try {
            ping.run();
            fail("ping of an unknown host succeeded");
        } catch (VsCommandException expected) {
            assertFalse(ping.wasSuccessful());
        }
    }
}
