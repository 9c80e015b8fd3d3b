package com.hp.vse.util.commands;

import com.hp.vse.exception.VsCommandException;

import java.util.regex.Pattern;

/**
 * Task that queries the Windows registry with reg.exe.
 */
public class VsWinRegQueryTask extends VsLocalCommandExecutor implements VsTask {

    /** The windows command file */
    private static final String WINDOWS_PATH = "\\System32\\reg.exe";

    /** The windows root key */
    private static final String WINDOWS_ROOT = "SystemRoot";

    /** The default value of the windows root key */
    private static final String WINDOWS_ROOT_DEF = "c:\\windows";


    private static final String QUERY_OPT = "query";
    private String regKey;
    private static final int RC_SUCCESS = 0;

    /**
     * Runs reg.exe query on the container only; the key name is not on the command line, and
     * getKeyValue looks for it in the output.
     */
    public VsWinRegQueryTask(String regKeyContainer, String regKeyName) {

        super();
        assert regKeyContainer != null && regKeyContainer.length() > 0 : "Container not present";
        assert regKeyName != null && regKeyName.length() > 0 : "Name not present";

        String winRoot = System.getenv(WINDOWS_ROOT);

        if (winRoot == null) {
            winRoot = WINDOWS_ROOT_DEF;
        }

        addArgument(winRoot + WINDOWS_PATH);
        addArgument(QUERY_OPT);
        addArgument(regKeyContainer);
        // Only this constructor sets regKey; with the one-argument form it stays null, and
        // getKeyValue returns null.
        this.regKey = regKeyName;
    }

    public VsWinRegQueryTask(String regKeyContainer) {

        super();
        assert regKeyContainer != null && regKeyContainer.length() > 0 : "Container not present";

        String winRoot = System.getenv(WINDOWS_ROOT);

        if (winRoot == null) {
            winRoot = WINDOWS_ROOT_DEF;
        }

        addArgument(winRoot + WINDOWS_PATH);
        addArgument(QUERY_OPT);
        addArgument(regKeyContainer);
    }



    /**
     * Runs the query and extracts the value of the key given at construction
     * from the output.
     *
     * @return the key's value, or null if no key was given, the query failed
     *         or the key was not found
     */
    public String getKeyValue() {

        if (regKey == null || regKey.length() == 0) {
            return null;
        }

        String value = null;

        try {

            // run throws on a nonzero exit; that is caught below, and the value stays null.
            this.run();

            if (wasSuccessful()) {
                String[] out = getStdout().split("\n");
                for (String lineOfOutput : out) {
                    // Pattern.quote makes the key name literal; a line matches when the name is
                    // followed by white space and a REG type token.
                    if (lineOfOutput.matches("\\s*" + Pattern.quote(this.regKey) + "\\s+REG\\S+.*")) {
                        lineOfOutput = lineOfOutput.trim();
                        // Strips the name and type, leaving only the data, which may be empty: "
                        // Path  REG_SZ  C:\x" gives "C:\x". The first matching line wins.
                        value = lineOfOutput.replaceAll(Pattern.quote(this.regKey) + "\\s+REG\\S+\\s*", "");
                        break;
                    }
                }
            }
        } catch (VsCommandException cex) {

        }

        return value;
    }

    /**
     * Checks to see if the command succeeded
     *
     * @return true if the succeeded else false
     */
    public boolean wasSuccessful() {
        int exitCode = getExitValue();
        return (exitCode == RC_SUCCESS);
    }

} // class VsWinRegQueryTask
