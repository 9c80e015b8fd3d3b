package com.hp.vse.util.commands;

import com.hp.vse.exception.VsCommandException;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.log.VsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The VsLocalCommandExecutor class is a utility that allows a calling client to execute
 * commands locally. The command is kept as a list of arguments, the first of which is
 * the command name. Arguments are passed to the process as they are stored; quoting is
 * only applied when the command is rendered as a string.
 */
public class VsLocalCommandExecutor {

    /**
     * Prefix for the stderr text when a failing command wrote nothing to stderr; finish appends
     * the exit value, e.g. "Command failed with exit value = 2".
     */
    protected static final String DEFAULT_STDERR = "Command failed with exit value = ";

    /* Constants for indenting and word wrapping */
    static final String INDENT_STR = " \\\n    ";

    /**
     * HTML form of INDENT_STR: a non-breaking space, a backslash and a line break, then four
     * non-breaking spaces of indent.
     */
    static final String HTML_INDENT_STR = "&nbsp;\\<br>\n&nbsp;&nbsp;&nbsp;&nbsp;";

    /* Quote character used to encapsulate parameters containing white space */
    private static final char DQUOTE = '\"';

    /* Command timeout in milliseconds; zero means no timeout */
    private int timeout = 0;

    /* Set to "true" if the last time-out attempt forcibly timed out before completing */
    private boolean timedOut = false;

    /* Set to "true" if command has actually been run locally */
    protected boolean commandHasRunLocally = false;

    /* List used to store the command name followed by its arguments */
    protected ArrayList<String> command = new ArrayList<String>(16);

    private static final String LOG_NAME =
            VsLocalCommandExecutor.class.getName();

    /** Debug logger */
    private static final VsLog DEBUG = VsLog.getDebugInstance(LOG_NAME);

    /**
     * This exit value integer should be used by derived classes to set the
     * command's exit value.
     */
    int exitValue;

    /**
     * This <code>StringBuffer</code> should be used by derived classes to set
     * the contents of standard error from the processed command.
     *
     */
    StringBuffer stderrText;

    /**
     * This <code>StringBuffer</code> should be used by derived classes to set
     * the contents of standard output from the processed command.
     *
     */
    StringBuffer stdoutText;

    private Process proc;

    private String[] environment = null;

    /** This thread collects everything that the execution writes to stderr. */
    private StreamCapture stderrCapture = null;

    /** This thread collects everything that the execution writes to stdout. */
    private StreamCapture stdoutCapture = null;

    /** The username under which the command will run */
    private String user = null;

    /** For test purposes */
    private int commandPadding = 0;

    /**
     * Default constructor
     */
    protected VsLocalCommandExecutor() {
        // -1 means no exit value yet; start resets it the same way before each launch.
        exitValue = -1;
        // clearCommand also resets the environment to null, so a new executor starts with the
        // inherited environment.
        clearCommand();
    }

    /**
     * Command constructor. Each element of the list is stored as a separate
     * argument, as is, without introspection.
     *
     * @param inputCommand the ArrayList of strings to add as arguments
     */
    protected VsLocalCommandExecutor(ArrayList<String> inputCommand) {
        this();

        assert inputCommand != null : "Cannot have null list";
        addArguments(inputCommand);
    }

    /**
     * Command constructor. Accept a single string to be used as the only
     * argument to the command.
     *
     * @param inputCommand Single string to be used as the only argument
     */
    protected VsLocalCommandExecutor(String inputCommand) {
        this();

        assert inputCommand != null : "Cannot have null string";
        addArgument(inputCommand);
    }

    /**
     * String array constructor. All elements of the array are added as THE
     * ONLY arguments to the command.
     *
     * @param inputCommand zero or more strings to add as arguments
     */
    protected VsLocalCommandExecutor(String[] inputCommand) {
        this();

        assert inputCommand != null : "Cannot have null list";
        addArguments(inputCommand);
    }

    /**
     * Sets the command.
     *
     * @param inputCommand
     */
    public void setCommand(ArrayList<String> inputCommand) {
        // Replacing the command also drops any environment set earlier, because clearCommand
        // resets it.
        clearCommand();
        addArguments(inputCommand);
    }

    /**
     * Get the command as an ordered string This will return all the arguments
     * string together with space between each arg and quoted when expected
     *
     * example "ls -l -a"
     *
     * @return String The command as an ordered string.
     */
    public String getCommand() {

        // Built from getSecureCommand, so arguments a subclass hides are hidden here too; [ls, -l,
        // my dir] renders as: ls -l "my dir".
        StringBuffer buf = new StringBuffer();

        // Append each argument of the command to the built string.
        Iterator<String> list = getSecureCommand().iterator();

        while (list.hasNext()) {

            // Quote parameters where needed
            // and append them to the command line.
            buf.append(addQuotes(list.next()));

            // Separate args with space until we fail to find more args
            if (list.hasNext()) {

                buf.append(" ");
            }
        }

        return buf.toString();
    }

    /**
     * Get the command name.  This is the first element of the command array
     * This return the 0th element of the vector which is the command.
     *
     * @return String The command name.
     */
    public String getCommandName() {

        // Throws IndexOutOfBoundsException if no argument has been added yet.
        String commandName = command.get(0);
        return commandName;
    }

    /**
     * Get the command as an ArrayList of arguments (Strings). The first element
     * of the list represents the command name. Remaining elements are
     * arguments. If the list contains a single element, that element is the
     * command name, and no arguments are defined for the command.
     *
     * @return ArrayList containing the unmodified vector arguments.
     */
    public ArrayList<String> getCommandArray() {

        // This is the live list, not a copy; changes made through it alter what run executes.
        return command;
    }

    /**
     * Get the command with formatting
     *
     * @return String with the formatted command separated with
     *         {@link #INDENT_STR}.
     */
    public String getFormattedCommand() {

        return buildFormattedCommand(INDENT_STR);
    }

    /**
     * Get the command with formatting for HTML output, using the delimiter
     * {@link #HTML_INDENT_STR}.
     *
     * @return String with the formatted command separated with
     *         {@link #HTML_INDENT_STR}.
     */
    public String getHTMLFormattedCommand() {

        return (buildFormattedCommand(HTML_INDENT_STR));
    }

    /**
     * Run this task. If an exception is thrown then the exit value and stderr
     * values will be to report the error
     *
     * @exception VsCommandException thrown if there are any errors in running
     *                               the task. The cause will be stored in the exception
     */
    public void run() throws VsCommandException {

        // Cleared first so that a failure in start leaves hasRunLocally false.
        commandHasRunLocally = false;

        start();

        // Set once the process is launched; stays true even if finish then throws for a timeout or
        // a nonzero exit.
        commandHasRunLocally = true;

        finish();
    }

    /**
     * Gets the stdout text for this task.
     *
     * @return Text sent to the task's stdout, or null if the task has not run
     */
    public String getStdout() {

        return stdoutText == null ? null : stdoutText.toString();

    }

    /**
     * Gets the stderr text for this task.
     *
     * @return Text sent to the task's stderr, or null if the task has not run
     */
    public String getStderr() {

        return stderrText == null ? null : stderrText.toString();
    }

    /**
     * Gets the exit value (i.e. status) for this task.
     *
     * @return The task's exit value.
     */
    public int getExitValue() {

        return exitValue;
    }

    /**
     * Add a single argument to the command. It is safe to have leading and
     * trailing white space in the argument, since we do not strip this from its
     * value.
     *
     * @param arg
     */
    protected void addArgument(String arg) {

        assert arg != null : "Cannot have null argument";
        command.add(arg);
    }

    /**
     * Add arguments to the command using a List.
     *
     * @param args
     */
    protected void addArguments(ArrayList<String> args) {

        assert args != null : "Cannot have null argument list";
        addStrings(command, args);
    }

    /**
     * Add arguments to the command using an array.
     *
     * @param args
     */
    protected void addArguments(String[] args) {

        assert args != null : "Cannot have null argument array";
        addStrings(command, args);
    }

    /**
     * Clears the command.
     */
    protected void clearCommand() {

        command.clear();
        setEnvironment(null);
    }

    /**
     * Set the timeout value for this command. Any command that exceeds the
     * specified time will be terminated. Passing a value of zero disables
     * timeout/watchdog processing, and all the system to wait indefinitely for
     * the process to complete.
     *
     * @param millis the timeout in milliseconds, or zero indicate no timeout
     */
    public void setTimeout(int millis) {

        // Negative values are treated like zero, meaning no timeout.
        timeout = millis > 0 ? millis : 0;
    }

    /**
     * Gets the timeout value to be used for the command being processed.
     *
     * @return The timeout value, in milliseconds. Zero represents no timeout.
     */
    public int getTimeout() {

        return (timeout);
    }

    /**
     * Utility method to set the flag indicating whether the last time-out
     * attempt forcibly timed out before completing or not.
     *
     * @param hitTimeout "true" indicates that the last time-out attempt forcibly
     *                   timed out before completing" "false" indicates that it did not.
     */
    protected void setHasTimedOut(boolean hitTimeout) {

        this.timedOut = hitTimeout;
    }

    /**
     * Utility method to indicate that the last time-out attempt did not
     * successfully complete, and was forcibly timed out before completing.
     *
     * @return "true" indicates that the last time-out attempt forcibly timed out
     *         before completing" "false" indicates that it did not.
     */
    public boolean hasTimedOut() {

        return (timedOut);
    }

    /**
     * Returns the argument list used to display the command. Derived classes
     * can override this to hide attributes that should not be visually
     * represented. By default this is the command list itself.
     *
     * @return Command which should safely represent the whole command.
     */
    protected ArrayList<String> getSecureCommand() {
        // Display only: getExecArgs always uses the command field, so hiding an argument here does
        // not remove it from the executed process.
        return command;
    }

    /**
     * Build the command as a <code>String</code> with added formatting and
     * indentations. The command name and first argument are kept on one line;
     * each remaining argument is placed after an indent string.
     *
     * @param indentStr the <code>String</code> to use for indenting the
     *                  different segments of the command from each other
     * @return the formatted command as a <code>String</code>
     */
    protected String buildFormattedCommand(String indentStr) {

        assert indentStr != null : "Cannot have null indent string";
        // Uses the parsed form so an option stays on one line with its value: [cmd, -a, x, -b, y]
        // parses to [cmd, -a x, -b y] and formats as "cmd -a x", indent, "-b y".
        ArrayList<String> com = getParsedCommand();
        int commandSize = com.size();
        StringBuffer buf;

        /*
               * Check the cases of no command, a single argument or we have less than 2
               * arguments.
               */
        if (commandSize == 0) {

            return ("");
        } else if (commandSize <= 2) {

            // One or two parsed elements fit on one line, so the plain getCommand form is
            // returned.
            return (getCommand());

        } else {

            // Append the command with the first two pieces of the command.
            buf = new StringBuffer(com.get(0));
            buf.append(" ");
            buf.append(com.get(1));

            // Iterate over the remaining arguments and break them up into
            // separate lines.
            for (int j = 2; j < commandSize; j++) {

                buf.append(indentStr);
                buf.append(com.get(j));
            }

            return (buf.toString());
        }
    }

    /**
     * Start this task.
     *
     * @exception VsCommandException thrown if there are any errors in running
     *                               the task. The cause will be stored in the exception
     */
    protected void start() throws VsCommandException {

        // Fresh buffers for every launch so output from an earlier run never appears in this one.
        stderrText = new StringBuffer();
        stdoutText = new StringBuffer();
        exitValue = -1;
        proc = null;

        try {

            // Each element is passed to exec as its own argument, so no quoting is applied; a null
            // environment makes the child inherit this process's environment.
            proc = Runtime.getRuntime().exec(getExecArgs(),
                    environment);
        } catch (IOException e) {
            String msg = e.getMessage();
            // The launch error is also recorded as stderr text so getStderr reports it.
            stderrText.append(msg);
            throw new VsCommandException(msg);
        }

        // Failing here also happens before run sets commandHasRunLocally.
        if (proc == null) {
            String msg = "Command failed to start.";
            throw new VsCommandException(msg);
        }
    }

    /**
     * Finish this task. Waits for the started process to complete, collecting
     * its output and exit value.
     *
     * @exception VsCommandException thrown if the command timed out or returned
     *                               a non-zero exit value
     */
    protected void finish() throws VsCommandException {

        assert proc != null : "No command execution process found.";

        // Close the standard input since it isn't needed.
        try {
            // Closing stdin gives the child end-of-file at once, so a command that reads input
            // cannot wait on it; a close failure is ignored because stdin is not used.
            proc.getOutputStream().close();
        } catch (IOException ex) {
        }

        //
        // Launch the threads that collect output from pipes
        //
        stdoutCapture = new StreamCapture(proc.getInputStream(), stdoutText);
        // Both pipes are drained on their own threads while waiting; a child that fills an unread
        // pipe would block, and waitFor would never return.
        stderrCapture = new StreamCapture(proc.getErrorStream(), stderrText);
        stdoutCapture.start();
        stderrCapture.start();

        //
        // Now wait for the process to complete
        //
        ProcessWatchdog watchdog = new ProcessWatchdog(getTimeout(), getProcess());

        // Reset before waiting so the flag describes only this run.
        setHasTimedOut(false);

        for (;;) {

            try {
                // waitFor returns when the process exits on its own or after the watchdog destroys
                // it; stopWatching then reports which one happened and wakes the watchdog thread.
                proc.waitFor();
                setHasTimedOut(watchdog.stopWatching());
            } catch (InterruptedException ex) {
                // An interrupt does not abandon the process; the wait is simply repeated.
                continue;
            }

            //
            // If forcibly timed out before completing, throw an exception.
            //
            if (hasTimedOut()) {
                DEBUG.log("Forcibly timed out: " + getCommand());

                // A destroyed process reports no exit value.
                exitValue = -1;

                //shut-down the stream readers
                stdoutCapture.quit();
                // The readers are told to stop rather than joined, so a pipe that stays open
                // cannot delay the exception.
                stderrCapture.quit();

                String msg = "Command failed to complete before timeout expired.";
                // Any stderr already captured is kept, and the timeout note follows it after " ...
                // ".
                if (stderrText.length() > 0) {
                    stderrText.append(" ... ");
                }
                stderrText.append(msg);
                throw new VsCommandException(stderrText.toString());
            }

            // Get the exit value of the process.
            exitValue = proc.exitValue();

            // Capture the stderr and stdout
            boolean stdoutDone = false;
            boolean stderrDone = false;

            // Each reader gets up to 500 ms after exit to drain what is left; one still running is
            // then told to quit, so late output may be missing from the buffers.
            final int JOIN_TIMEOUT = 500; // milliseconds

            // A done flag is set only after its join, so an interrupt during a join repeats just
            // the unfinished reader.
            while (!stdoutDone || !stderrDone) {
                try {
                    if (!stdoutDone) {
                        stdoutCapture.join(JOIN_TIMEOUT);
                        if (stdoutCapture.isAlive()) {
                            stdoutCapture.quit();
                        }
                        stdoutDone = true;
                    }
                    if (!stderrDone) {
                        stderrCapture.join(JOIN_TIMEOUT);
                        if (stderrCapture.isAlive()) {
                            stderrCapture.quit();
                        }
                        stderrDone = true;
                    }
                } catch (InterruptedException ex) {
                } // Keep trying to join 'til we succeed
            }

            //
            // Raise an exception if the return code was not a success
            //
            if (exitValue != 0) {
                // Fall back to a default message if nothing was written to stderr.
                if (stderrText.length() == 0) {

                    // With an empty stderr and exit value 2 this gives "Command failed with exit
                    // value = 2".
                    stderrText.append(DEFAULT_STDERR + Integer.toString(exitValue));
                }
                throw new VsCommandException(stderrText.toString());
            }
            // Success; the loop only exists to repeat a wait that was interrupted.
            break;
        }
    }

    /**
     * Sets the command environment (any special Environment variables the
     * command needs passed to it upon execution) of this command.
     *
     * @param env       Array of type String that contains key=value String fields
     *                  for the new environment.
     */
    public void setEnvironment(String[] env) {

        // The array is stored as given, so later changes to it affect the next run; null means
        // inherit the current environment.
        environment = env;
    }

    /**
     * Get the command parsed into an ArrayList of strings for display. The
     * first element of the list is the command name and subsequent elements
     * are the arguments. Unlike <code>getCommandArray()</code>, arguments are
     * quoted where needed and an option starting with a dash is joined with
     * its following value into a single element; empty arguments are dropped.
     * <p/>
     * -e "Bloomington, Ind" becomes one element: -e "Bloomington, Ind"
     *
     * @return the parsed string array argument vector
     */
    public ArrayList<String> getParsedCommand() {

        ArrayList<String> parsedCommand;
        // This local shadows the field; parsing works on the display list from getSecureCommand.
        ArrayList<String> command = getSecureCommand(); // only what may be shown
        int cmdSize = command.size();

        // check command size. if its 1 we can return. otherwise
        // we'll perform some parsing
        if (cmdSize <= 1) {

            // A copy, so callers cannot change the command through the result.
            parsedCommand = new ArrayList<String>(command);

        } else {
            parsedCommand = new ArrayList<String>(command.size());
            parsedCommand.add(command.get(0)); // add first token as is

            for (int j = 1; j < cmdSize; ++j) {
                StringBuffer arg = new StringBuffer();
                String curr = command.get(j);

                /*
                       * If the parameter exists then add it, quoted where needed.
                       */
                if (curr != null && curr.length() != 0) {

                    arg.append(addQuotes(curr));

                    /*
                      * Check if we have a dash option followed by a possible value.
                      * The next parameter is treated as the option's value if it does
                      * not start with a dash, or if it contains a space.
                      */
                    if (j + 1 < cmdSize && curr.charAt(0) == '-' // argument
                            ) {

                        // The next element is taken as this option's value: [-e, Bloomington, Ind]
                        // gives one element, -e "Bloomington, Ind"; [-a, -b] stays two elements.
                        String possibleArg = command.get(j + 1);
                        assert possibleArg != null;

                        assert possibleArg.length() > 0;

                        // && binds tighter than ||, so the next element joins if it is nonempty
                        // and does not start with a dash, or if it contains a space anywhere, e.g.
                        // "-x y".
                        if (possibleArg.length() > 0 && possibleArg.charAt(0) != '-' // examples: "foo", " -"
                                // example: "-a b"
                                || possibleArg.indexOf(' ') >= 0
                        ) {

                            arg.append(" "); // add the space
                            arg.append(addQuotes(possibleArg));
                            // The consumed value is skipped so it is not listed a second time.
                            ++j; // next one handled, skip it
                        }
                    }

                    // append it to the argument list
                    parsedCommand.add(arg.toString());
                }
            } // close for

        } // else

        return parsedCommand;
    }

    /**
     * Accessor for command environment
     *
     * @return Array of type String containing the command environment of this
     *         command.
     */
    String[] getEnvironment() {
        return environment;
    }

    /**
     * Return the current process.
     *
     * @return The process that was last started. Return null if none is
     *         running.
     */
    protected Process getProcess() {
        return proc;
    }

    /**
     * Add entries to the current environment of the command
     *
     * @param env the String array containing the key=value entries to add
     */
    public void addEnvironment(String[] env) {

        // With no environment set yet, the added entries become the whole environment, so the
        // child then sees only these variables instead of the inherited ones.
        setEnvironment(appendArray(environment, env));
    }

    /**
     * Pads a command with current directory references for test purposes
     *
     * @param c The command string to pad
     * @return The padded command string
     */
    protected String padCommand(String c) {

        assert c != null : "Cannot have null command string";

        if (commandPadding == 0) {

            return (c);
        }

        StringBuffer buf;
        int pad;
        int start;

        // pad is half the padding rounded up: 1 and 2 give 1, 3 and 4 give 2.
        if (commandPadding % 2 != 0) {

            pad = (commandPadding + 1) / 2;

        } else {

            pad = commandPadding / 2;
        }

        buf = new StringBuffer(c.length() + pad);
        start = 0;

        // An empty command name throws StringIndexOutOfBoundsException here. A leading slash is
        // kept first so the path stays absolute: "/ipstat" with pad 2 becomes "/././ipstat".
        if (c.charAt(0) == '/') {

            buf.append("/");
            start = 1;
        }

        for (int i = 0; i < pad; i++) {

            buf.append("./");
        }

        buf.append(c.substring(start));

        return (buf.toString());
    }

    /**
     * Gets the user under which this task will run.
     *
     * @return The user under which this task will run.
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the user under which this task will run.
     *
     * @param user The user under which this task will run.
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Sets the padding applied to the command name when executing it. Half of
     * the value, rounded up, "./" segments are inserted at the start of the
     * command name (after a leading "/").
     * <p/>
     * For example, if this task is executing the command "/ipstat", then
     * setting the padding to 1 or 2 will run the command "/./ipstat".
     *
     * @param pad The padding to apply to the command name.
     */
    protected void setCommandPadding(int pad) {

        this.commandPadding = pad;
    }

    /**
     * Get the argument string. This is the commands arguments concatenated into
     * a single string, with quotes around arguments that need it.
     * <p/>
     * If there are no arguments, then <i>null</i> is returned. This is
     * <b>not</b> the same as returning the empty string, which indicates a
     * single argument that is an empty string.
     *
     * @return argument string
     */
    protected String getArgumentString() {

        StringBuffer buf = new StringBuffer();

        if (command.size() <= 1) {

            // null for no arguments; a single empty argument instead yields "".
            return (null);

        } else {

            Iterator<String> list = command.iterator();
            String elem;

            // Skips the command name; the size check above guarantees at least one argument
            // follows.
            list.next(); // ignore 1st element

            while (true) {

                elem = list.next();
                buf.append(addQuotes(elem));

                // break if no more
                if (!list.hasNext()) {
                    break;
                }

                // append space to separate arguments
                buf.append(" ");
            }
        }

        return (buf.toString());
    }

    /**
     * Sets the exit status of this task.
     *
     * @param val new exit value
     */
    protected void setExitValue(int val) {

        exitValue = val;
    }

    /**
     * Sets the text that each command sends to stderr.
     *
     * @param text new stderr text for this task
     */
    protected void setStderrText(String text) {

        // null is stored as empty, so getStderr then returns "" rather than null.
        stderrText = new StringBuffer(text != null ? text : "");
    }

    /**
     * Sets the stdout text that each command sends to stdout.
     *
     * @param text new stdout text for this task
     */
    protected void setStdoutText(String text) {

        stdoutText = new StringBuffer(text != null ? text : "");
    }

    /**
     * Indicates if the command was started locally by run().
     *
     * @return true if the command has been started locally
     */
    public boolean hasRunLocally() {
        return commandHasRunLocally;
    }

    /**
     * Returns the command prefix necessary to run a task as the given user.
     *
     * @param user Account used to run the command.
     * @return The command prefix to execute to run as a specified user, or
     *  empty array if no user is given or no su support is available.
     */
    public String[] getRunasCommand(String user) {

        String[] cmd;

        // check quick case
        if (user == null || user.length() == 0) {

            // An empty prefix means the command runs as the current account.
            return new String[0];
        }

        else {

            if (runningOnHPUX()) {

                cmd = new String[]{"/opt/hpsmh/lbin/smhrun", user};

            } else if (runningOnLinux()) {

                // The executed command follows "--"; inside the -c string every argument is
                // expanded in double quotes, so arguments containing spaces are not split again.
                cmd = new String[]{"/usr/bin/su", user, "-c", "exec \"$0\" \"$@\"", "--"};

            } else {

                // On any other platform the user is ignored and the command runs as the current
                // account.
                cmd = new String[0];
            }

            return (cmd);
        }
    }

    /**
     * Determine if this platform is Linux.
     *
     * @return true if running on Linux
     */
    public boolean runningOnLinux() {
        return VsPlatformConfig.isLinux();
    }

    /**
     * Determine if this platform is HP-UX.
     *
     * @return true if running on HPUX
     */
    public boolean runningOnHPUX() {
        return VsPlatformConfig.isHPUX();
    }

    /**
     *   Determine if this platform is Windows.
     *
     * @return true if running on Windows
     */
    public boolean runningOnWindows() {
        return VsPlatformConfig.isWindows();
    }

    /**
     * Returns a <code>String</code> array representing the executable command.
     * The run-as prefix for the task's user, if any, is prepended, and the
     * command name is padded with {@link #padCommand(String)}.
     *
     * @return String [] command expected as an executable array.
     */
    private String[] getExecArgs() {

        // get the run-as command arguments
        String[] runasCmd = getRunasCommand(getUser());

        // the executable command
        String[] commandArray;
        int runasCmdSize = runasCmd.length;

        // handle case where run-as parameters are needed.
        if (runasCmdSize > 0) {

            // convert each arg to command array
            int cmdArraySize = runasCmdSize + command.size();
            commandArray = new String[cmdArraySize];

            int i;
            for (i = 0; i < runasCmdSize; i++) {

                commandArray[i] = runasCmd[i];
            }

            boolean firstArg = true;
            Iterator<String> iter = command.iterator();

            while (iter.hasNext()) {

                if (firstArg) {
                    firstArg = false;
                    // Only the command name is padded, never the run-as program: [/usr/bin/su,
                    // user, -c, ..., --, padded name, args].
                    commandArray[i] = padCommand(iter.next());

                } else {
                    commandArray[i] = iter.next();
                }

                i++;
            }

            //
            // Normal case: no run-as prefix, so convert the command list
            // directly to an array.
            //
        } else {

            commandArray = new String[command.size()];
            command.toArray(commandArray);
            // An empty command fails here with ArrayIndexOutOfBoundsException before exec is
            // called.
            commandArray[0] = padCommand(commandArray[0]);
        }

        return commandArray;
    }

    /**
     * Escape quotes in a string, inserting them into a StringBuffer.
     *
     * @param s      The string to be examined for quotes.
     * @param result A string buffer to receive the escaped string.
     */
    protected static void escapeQuotes(String s, StringBuffer result) {

        for (int i = 0; i < s.length(); ++i) {
            // Add a quoting \ before each quote in the string
            if (s.charAt(i) == DQUOTE) {
                // Only double quotes are escaped; backslashes pass through unchanged, so a"b
                // becomes a\"b.
                result.append('\\');
            }
            result.append(s.charAt(i));
        }
    }

    /**
     * Append two arrays together.
     *
     * @param a a String array to append
     * @param b a String array to append
     * @return a single array containing all the elements of the first array
     *         followed by the elements of the second array.
     */
    private static String[] appendArray(String[] a, String[] b) {

        if (a == null) {
            // If either array is null the other is returned as is, not copied; both null gives
            // null.
            return b;
        }
        if (b == null) {
            return a;
        }

        int length = a.length + b.length;
        String[] result = new String[length];

        for (int i = 0; i < a.length; ++i) {
            result[i] = a[i];
        }
        for (int i = a.length; i < length; ++i) {
            result[i] = b[i - a.length];
        }
        return result;
    }

    /**
     * A convenience fuction which does a bulk add of String elements.
     *
     * @param toList the non-null target list to add the elements to
     * @param toAdd  the non-null source list to retrieve elements from
     */
    private static void addStrings(ArrayList<String> toList,
                                   ArrayList<String> toAdd) {

        assert toList != null : "Must have non-null list";
        assert toAdd != null : "Must have non-null array";

        int size = toAdd.size();

        for (int i = 0; i < size; ++i) {
            assert toAdd.get(i) != null : "Cannot add null string";
            toList.add(toAdd.get(i));
        }
    }

    /**
     * A convenience fuction which does a bulk add of String arrays.
     *
     * @param toList the non-null target list to add the elements to
     * @param toAdd  the non-null array with the elements to add
     */
    private static void addStrings(ArrayList<String> toList, String[] toAdd) {

        assert toList != null : "Must have non-null list";
        assert toAdd != null : "Must have non-null array";

        int size = toAdd.length;

        for (int i = 0; i < size; ++i) {
            assert toAdd[i] != null : "Cannot add null string";
            toList.add(toAdd[i]);
        }
    }

    /**
     * Quote a parameter containing a space (unless it is already surrounded
     * by quotes), escaping any quotes that are contained within with a \.
     *
     * @param s The parameter to quote
     * @return The quoted parameter
     */
    protected static String addQuotes(String s) {

        assert s != null : "Cannot have null string";

        // An empty string is returned as is, not as "".
        if (s.length() == 0) {

            // Do no quoting if string is empty
            return s;
        }

        StringBuffer buf = new StringBuffer();

        /*
               * Do not quote if string is already surrounded with quotes or the string
               * does not have a space in it.
               */
        boolean quoteIt = s.indexOf(' ') >= 0
                && (s.charAt(0) != DQUOTE
                || s.charAt(s.length() - 1) != DQUOTE);

        // Quoted only when it contains a space and is not already wrapped in quotes; tabs do not
        // trigger quoting. An already wrapped value gets no extra quotes, but escapeQuotes still
        // escapes its own quotes.
        if (quoteIt) {
            buf.append("\"");
        }

        escapeQuotes(s, buf);

        if (quoteIt) {
            buf.append("\"");
        }

        return buf.toString();
    }

    /**
     * Utility class to capture stream data into a string via an independent
     * thread.
     */
    static class StreamCapture extends Thread {

        /** Stream to capture */
        private InputStream inStream;

        /** Buffer to contain the captured data */
        private StringBuffer buffer;

        /**
         * volatile so a quit called from the waiting thread is seen by the reader loop.
         */
        private volatile boolean keepReading = true;

        /**
         * Constructor
         *
         * @param is   Input stream that provides command data
         * @param buf  Buffer to contain the captured data
         */
        StreamCapture(InputStream is, StringBuffer buf) {
            super("VsCommandExecutor.StreamCapture");
            this.inStream = is;
            this.buffer = buf;
        }

        public void quit() {
            keepReading = false;
            interrupt();
        }

        /**
         * Do actual data collection into the buffer.
         */
        public void run() {

            // Wrapping the pipe in a channel makes the blocking read interruptible: the interrupt
            // from quit closes the channel and the read ends with ClosedByInterruptException, an
            // IOException caught below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Channels.newInputStream(Channels.newChannel(inStream))));
            try {
                String line;

                while (keepReading) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are rejoined with "\n" whatever separator the child used; a last line
                    // without a newline gains one.
                    buffer.append(line).append("\n");
                }
            } catch (IOException ex) {
            } finally {
                // Close our reader and call it good.
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    ;

    /**
     * An inner class: killProcessAtTimeout reads the enclosing executor's timeout field, not the
     * constructor argument.
     */
    class ProcessWatchdog {

        /** Process being watched. */
        private Process watched;
        /** when set to "true", indicates we reached the timeout specified */
        private boolean hitTimeout;
        /** when set to "true", indicates we should watch for timeout */
        private boolean checkForTimeout;
        /** Timer used for timer processing */
        private Timer timer = null;

        public ProcessWatchdog(int timeout, Process proc) {

            this.watched = proc;
            hitTimeout = false;

            // Without a positive timeout no thread is started, and stopWatching just returns
            // false.
            if (timeout > 0) {
                checkForTimeout = true;
                timer = new Timer();
                timer.start();
            } else {
                checkForTimeout = false;
            }
        }

        /**
         * Shares the lock with killProcessAtTimeout, which releases it only while in wait, so the
         * flag check and destroy cannot interleave with this method.
         */
        public synchronized boolean stopWatching() {

            if (checkForTimeout) {

                checkForTimeout = false;
                // Wakes the timer thread early so it ends without waiting out the full timeout.
                notifyAll(); // wake up the thread killing the process.
            }
            return hitTimeout;
        }

        private synchronized void killProcessAtTimeout() {

            assert timeout > 0 : "Internal error: Invalid timeout value";

            // wait for the timeout
            try {
                // wait releases the lock so stopWatching can run; it ends on notifyAll or when the
                // timeout elapses.
                wait(timeout);
            } catch (InterruptedException ex) {
                // woken up early; fall through
            }

            // If watching was stopped, there is nothing to kill.
            if (!checkForTimeout) {
                return;
            }

            // if the process has completed, don't kill it!!!
            try {
                // exitValue throws IllegalThreadStateException while the process is still running;
                // that is how "still running" is detected.
                watched.exitValue();
            } // expected run-time exception
            catch (IllegalThreadStateException ex) {
                // If the process is not done, kill it.
                watched.destroy();
                // Reported to finish through the return value of stopWatching.
                hitTimeout = true;
            }
            // Cleared so a later stopWatching has nothing to notify.
            checkForTimeout = false;
        }

        /**
         * Utility threading class to manage forcible process destruction on run
         * command timeout.
         */
        private class Timer extends Thread {

            /** Start monitoring the Process to destroy it at timeout */
            public void run() {
                // Runs on its own thread so finish can stay blocked in waitFor.
                killProcessAtTimeout();
            }

        }

    }
}
