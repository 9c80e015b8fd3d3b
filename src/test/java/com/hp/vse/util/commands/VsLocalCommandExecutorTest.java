/*
 * Runs real commands through a minimal subclass of VsLocalCommandExecutor. The tests check
 * captured standard output, error text and exit value; failure on a non-zero exit, a missing
 * program or a timeout; environment passing; rendering of the command line in plain, grouped,
 * wrapped and HTML forms, with one argument masked through getSecureCommand; and running as
 * another user. They need /bin/sh and the other Unix tools they name.
 */
package com.hp.vse.util.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import com.hp.vse.exception.VsCommandException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Local commands, through a task as a caller writes one.
 */
public class VsLocalCommandExecutorTest {

    /** A caller's task: runs the given command line. */
    static class CommandTask extends VsLocalCommandExecutor {
        CommandTask(String... command) {
            super(command);
        }
    }

    /**
     * Runs the task and returns the VsCommandException it throws; fail throws when none comes, so
     * null is not actually returned.
     */
    private static VsCommandException failure(VsLocalCommandExecutor task) {
        try {
            task.run();
        } catch (VsCommandException e) {
            return e;
        }
        fail("command did not fail: " + task.getCommand());
        return null;
    }

    @Test
    public void runCapturesOutputErrorsAndExitValue() throws VsCommandException {
        CommandTask task = new CommandTask("/bin/sh", "-c", "echo out; echo err >&2");
        task.run();
        assertEquals("out\n", task.getStdout());
        assertEquals("err\n", task.getStderr());
        assertEquals(0, task.getExitValue());
        assertTrue(task.hasRunLocally());
    }

    @Test
    public void nonZeroExitOrMissingCommandFails() {
        CommandTask task = new CommandTask("/bin/sh", "-c", "echo oops >&2; exit 3");
        // With error text present, the exception's message is that text, and the exit value is
        // still recorded on the task.
        assertEquals("oops\n", failure(task).getLocalizedMessage());
        assertEquals(3, task.getExitValue());
        // With no error text, the message is built from the exit value instead.
        assertEquals("Command failed with exit value = 4",
            failure(new CommandTask("/bin/sh", "-c", "exit 4")).getLocalizedMessage());
        // A program that does not exist also ends in VsCommandException rather than another
        // exception type.
        failure(new CommandTask("/no/such/command"));
    }

    @Test
    public void timeoutKillsTheCommand() {
        CommandTask task = new CommandTask("/bin/sleep", "30");
        // The command would sleep 30 seconds; the 10-second bound below shows that the 300 timeout
        // stops it well before that.
        task.setTimeout(300);
        long start = System.currentTimeMillis();
        failure(task);
        assertTrue(task.hasTimedOut());
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    @Test
    public void environmentIsPassedToTheCommand() throws VsCommandException {
        CommandTask task = new CommandTask("/bin/sh", "-c", "echo $GREETING $NAME");
        // setEnvironment and then addEnvironment both reach the shell, so the second call adds to
        // the first instead of replacing it.
        task.setEnvironment(new String[] {"GREETING=hello"});
        task.addEnvironment(new String[] {"NAME=world"});
        task.run();
        assertEquals("hello world\n", task.getStdout());
    }

    @Test
    public void commandRendering() {
        // Arguments containing spaces are shown in double quotes when the command is rendered.
        CommandTask task = new CommandTask("/bin/grep", "-e", "Bloomington, Ind", "-i", "-v", "my file");
        assertEquals("/bin/grep -e \"Bloomington, Ind\" -i -v \"my file\"", task.getCommand());
        // An argument starting with "-" is joined with a following argument that does not, so "-e"
        // and its value form one entry while "-i" stands alone.
        assertEquals(Arrays.asList("/bin/grep", "-e \"Bloomington, Ind\"", "-i", "-v \"my file\""),
            task.getParsedCommand());
        // The program and its first group share a line; each later group follows a backslash, a
        // newline and four spaces.
        assertEquals("/bin/grep -e \"Bloomington, Ind\" \\\n    -i \\\n    -v \"my file\"",
            task.getFormattedCommand());
        // The HTML form writes each space of the line break as &nbsp; and adds <br> before the
        // newline.
        assertEquals("/bin/grep -e \"Bloomington, Ind\"&nbsp;\\<br>\n&nbsp;&nbsp;&nbsp;&nbsp;-i"
            + "&nbsp;\\<br>\n&nbsp;&nbsp;&nbsp;&nbsp;-v \"my file\"", task.getHTMLFormattedCommand());
        // The override copies the command list and masks index 4, the value after "-p", so only
        // the rendered text changes.
        CommandTask hidden = new CommandTask("/bin/login", "-u", "ann", "-p", "secret", "-v") {
            @Override
            protected ArrayList<String> getSecureCommand() {
                ArrayList<String> shown = new ArrayList<String>(command);
                shown.set(4, "****");
                return shown;
            }
        };
        // The formatted command is built from the masked list.
        assertEquals("/bin/login -u ann \\\n    -p **** \\\n    -v", hidden.getFormattedCommand());
    }

    @Test
    public void runAsUserKeepsTheArguments() throws VsCommandException {
        // Skipped unless the JVM runs as root.
        assumeTrue("root".equals(System.getProperty("user.name")));
        CommandTask task = new CommandTask("/usr/bin/printf", "[%s]", "-n", "a  b");
        task.setUser("root");
        task.run();
        // printf echoes each argument in brackets, so "-n" arrives as an argument and the doubled
        // space survives the switch of user.
        assertEquals("[-n][a  b]\n", task.getStdout());
    }
}
