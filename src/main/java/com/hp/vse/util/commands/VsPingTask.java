package com.hp.vse.util.commands;

import com.hp.vse.util.VsPlatformConfig;

/**
 * Ping task performs a local ping to a remote system. This allows for proper reachability
 * tests across platforms and versions.
 */
public class VsPingTask extends VsLocalCommandExecutor implements VsTask {

    /** The HPUX command file */
    private static final String HPUX_PATH = "/usr/sbin/ping";

    /** The windows root key */
    private static final String WINDOWS_ROOT = "SystemRoot";

    /** The default value of the windows root key */
    private static final String WINDOWS_DEFAULT_ROOT = "C:\\windows";

    /** The windows command file */
    private static final String WINDOWS_PATH = "\\System32\\ping.exe";

    /** The LINUX command file */
    private static final String LINUX_PATH = "/bin/ping";

    /** Milliseconds per second */
    private static final int MILLISECONDS_PER_SECOND = 1000;

    /** The HPUX retry option */
    private static final String HPUX_RETRY_OPT = "-n";

    /** The windows retry option */
    private static final String WINDOWS_RETRY_OPT = "-n";

    /** The LINUX retry option */
    private static final String LINUX_RETRY_OPT = "-c";

    /** The HPUX timeout option */
    private static final String HPUX_TIMEOUT_OPT = "-m";

    /** The Windows timeout option */
    private static final String WINDOWS_TIMEOUT_OPT = "-w";

    /** The Linux timeout option */
    private static final String LINUX_TIMEOUT_OPT = "-W";


    /**
     * Milliseconds beyond ping timeout to set the overall the task to complete.
     */
    private static final int EXTRA_TIMEOUT = 5000; // milliseconds

    /**
     * Constructor to create a ping task for a specific system.
     *
     * @param name System specific name or IP address
     * @param retry number of retries to ping
     * @param timeout in seconds to wait for each ping to complete
     */
    public VsPingTask(String name, int retry, int timeout) {

        assert name != null && name.length() > 0 : "Name not present";
        assert retry > 0 : "Retry must be positive integer";
        assert timeout > 0 : "Timeout must be positive integer";

        // Calculate the timeout
        setTimeout((MILLISECONDS_PER_SECOND * timeout * retry) + EXTRA_TIMEOUT);

        // setCommandName clears the command and environment but not the limit set above, which
        // gives every attempt its full timeout plus 5 s: retry 3 and timeout 2 give 3 * 2 * 1000 +
        // 5000 = 11000 ms.
        setCommandName();

        if (VsPlatformConfig.isHPUX()) {
            // HP-UX takes the host first and the options after it, and addTimeoutArgument asserts
            // the host is already present; Linux and Windows take the options first.
            addSystemName(name);
            addRetryArgument(retry);
            addTimeoutArgument(timeout);
        } else if (VsPlatformConfig.isLinux() || VsPlatformConfig.isWindows()) {
            addRetryArgument(retry);
            addTimeoutArgument(timeout);
            addSystemName(name);
        }

    }

    /**
     * Constructor to create a ping task with default timeout and retrys
     *
     * @param name System specific name or IP address
     */
    public VsPingTask(String name) {

        // One attempt with a 1 s timeout, so the task limit is 1000 + 5000 = 6000 ms.
        this(name, 1, 1);
    }

    /**
     * Checks to see if the ping succeeded
     *
     * @return true if the pin succeeded else false
     */
    public boolean wasSuccessful() {
        int exitCode = getExitValue();

        // run throws on a nonzero exit, so this is read after catching it; after a timeout or a
        // failed launch the value is -1, giving false.
        return (exitCode == 0);
    }

    /**
     * Add the retry argument to the ping.
     *
     * @param retry the number to ping
     */
    protected void addRetryArgument(int retry) {

        assert retry > 0 : "retry must be > 0";

        if (VsPlatformConfig.isHPUX()) {

            addArgument(HPUX_RETRY_OPT);

        } else if (VsPlatformConfig.isWindows()) {

            addArgument(WINDOWS_RETRY_OPT);

        } else { // LINUX

            assert VsPlatformConfig.isLinux() : "Unsupported platform: retry" + VsPlatformConfig.getPlatformID();
            addArgument(LINUX_RETRY_OPT);
        }

        addArgument(Integer.toString(retry));
    }

    /**
     * Add the timeout argument to the ping.
     *
     * @param timeout time in seconds per each ping
     */
    protected void addTimeoutArgument(int timeout) {

        assert timeout > 0 : "timeout must be > 0";

        if (VsPlatformConfig.isHPUX()) {

            // Check the HP-UX release
            String osVersion = System.getProperty("os.version", "B.11.11");

            // When the property is missing, B.11.11 is assumed. That release gets no timeout
            // option, and its limit replaces the one set by the constructor regardless of retries:
            // timeout 2 gives 2500 ms.
            if (osVersion.matches(".*B\\.11\\.11.*")) {

                /*
                        * On B.11.11 no timeout option is passed; the task timeout is
                        * set to the ping timeout plus 500ms instead.
                        */
                setTimeout(timeout * MILLISECONDS_PER_SECOND + 500);

            } else {

                /*
                        * The system name must already have been added as the first
                        * argument before the timeout option.
                        */
                assert getArgumentString() != null : "name must be first argument";
                addArgument(HPUX_TIMEOUT_OPT);
                addArgument(Integer.toString(timeout));
            }

        } else if (VsPlatformConfig.isWindows()) {

            addArgument(WINDOWS_TIMEOUT_OPT);
            // The Windows option takes milliseconds (2 s becomes 2000); the others take seconds.
            addArgument(Integer.toString(timeout * MILLISECONDS_PER_SECOND));

        } else {

            assert VsPlatformConfig.isLinux() : "Unsupported platform: timeout" + VsPlatformConfig.getPlatformID();
            addArgument(LINUX_TIMEOUT_OPT);
            addArgument(Integer.toString(timeout));
        }
    }

    /**
     * Adds the ipaddress or name of the system which is being pinged.
     *
     * @param name the ipaddress or the name of the system to ping
     */
    protected void addSystemName(String name) {
        addArgument(name);
    }

    /**
     * Sets the command name, depending on the platform.
     */
    protected void setCommandName() {
        clearCommand();

        String name = getCommandNameWithPath();

        addArgument(name);
    }

    /**
     * Gets the full local command name with path, depending on the platform.
     * @return The command name
     */
    private String getCommandNameWithPath() {

        String path;

        // check what platform we're on
        if (runningOnHPUX()) {

            path = HPUX_PATH;

        } else if (runningOnWindows()) {  // WINDOWS

            String root = System.getenv(WINDOWS_ROOT);

            if (root == null) {
                // Used when SystemRoot is not set in the environment.
                root = WINDOWS_DEFAULT_ROOT;
            }

            path = root + WINDOWS_PATH;

        } else { // LINUX

            assert runningOnLinux() : "Unsupported platform: " + VsPlatformConfig.getPlatformID();
            path = LINUX_PATH;
        }

        return path;
    }

}
