package com.hp.vse.util;

import com.hp.vse.util.commands.VsWinRegQueryTask;
import com.hp.vse.util.log.VsLog;

import java.io.File;

/**
 * The access point for data about the current platform on which we are
 * executing.
 */
public class VsPlatformConfig {
    private static final VsLog LOG = 
            VsLog.getDebugInstance(VsPlatformConfig.class);

    /**
     * These are filled in once by checkPlatform. At most one of the three OS flags becomes true,
     * and all of them stay false on any other OS.
     */
    private static boolean ourIsHPUX = false;
    private static boolean ourIsWindows = false;
    private static boolean ourIsLinux = false;
    private static boolean ourIsWin64 = false;
    private static VsPlatformId_t ourPlatformID = null;
    private static String ourWindowsHpsimInstallPath;
    private static String ourWindowsVseInstallPath;
    private static String ourWindowsVseDataPath;

    /**
     * Synchronized so the platform is detected only once. ourPlatformID is set in every branch and
     * marks detection as done, so the registry query below runs at most once.
     */
    private static synchronized void checkPlatform() {
        if (null == ourPlatformID ) {
            // this assumes no other platform could have any overlap with
            // hpux.
            String osName = System.getProperty("os.name", "default");

            // HP-UX is tested first, then Linux, then Windows, and the first match wins.
            if (osName.toLowerCase().matches(VsPlatformId_t.HPUX_REGEXP)) {
                setPlatformID(VsPlatformId_t.HPUX);
                ourIsHPUX = true;
            } else if (osName.toLowerCase().matches(VsPlatformId_t.LINUX_REGEXP)) {
                setPlatformID(VsPlatformId_t.LINUX);
                ourIsLinux = true;
            } else if (
                osName.toLowerCase().matches(VsPlatformId_t.WIN_JAVA_REGEXP)) {
                setPlatformID(VsPlatformId_t.WINDOWS);
                ourIsWindows = true;

                String KEY_CONTAINER =
                    "\"HKLM\\Software\\Hewlett-Packard\\Systems Insight Manager\\Settings \"";
                String KEY_NAME = "InstallMode";
                VsWinRegQueryTask regQuery =
                    new VsWinRegQueryTask(KEY_CONTAINER, KEY_NAME);
                // Only the exact, case-sensitive value 'x64' sets the 64-bit flag. A missing value
                // or any other value leaves it false.
                String mode = regQuery.getKeyValue();
                if (mode == null) {
                    ourIsWin64 = false;
                } else if (mode.equals("x64")) {
                    ourIsWin64 = true;
                } else {
                    ourIsWin64 = false;
                }
            } else {
                setPlatformID(VsPlatformId_t.DEFAULT);
            }
        }
    }
    
    /**
     * Returns the fully qualified path name of the HP Systems Insight Manager 
     * application installation directory.
     * 
     * @return          Returns path name, or the default path if not found
     *                  in the registry. 
     */
    public static String getHpsimWinInstallPath() {
        // The assert only runs with assertions enabled. Without them, the registry is queried on
        // any OS.
        assert isWindows();
        if (null == ourWindowsHpsimInstallPath) {
            String DEFAULT_PATH = "c:/Program Files/HP/Systems Insight Manager";
            String path = null;

            String KEY_CONTAINER =
                "\"HKLM\\Software\\Hewlett-Packard\\Systems Insight Manager\\Settings \"";

            String KEY_NAME = "InstallPath";
            
            VsWinRegQueryTask regQuery = 
                    new VsWinRegQueryTask(KEY_CONTAINER, KEY_NAME);
            path = regQuery.getKeyValue();
            
            // The result, including the default, is kept for the life of the JVM, so a later
            // registry change is not seen.
            ourWindowsHpsimInstallPath = 
                    (path == null) ? DEFAULT_PATH : path;  
        }
        return ourWindowsHpsimInstallPath;
    }
    
    /**
     * Returns the fully qualified path name of the HP Virtual Server Environment 
     * application installation directory.
     * 
     * @return          Returns path name, or the default path if not found
     *                  in the registry. 
     */
    public static String getVseWinInstallPath() {
        assert isWindows();
        if (null == ourWindowsVseInstallPath) {
            String path = null;

            String DEFAULT_PATH = 
                "c:/Program Files/HP/Virtual Server Environment";
            String KEY_CONTAINER = 
                "\"HKLM\\Software\\Hewlett-Packard\\Virtual Server Environment\"";
            String KEY_NAME = "InstallPath";
            VsWinRegQueryTask regQuery = 
                    new VsWinRegQueryTask(KEY_CONTAINER, KEY_NAME);
            path = regQuery.getKeyValue();

            // Cached the same way as the other install paths.
            ourWindowsVseInstallPath = 
                    (path == null) ? DEFAULT_PATH : path;
        }
        return ourWindowsVseInstallPath;
    }
    
    private static String ourWindowsWbemInstallPath = null;
    
    /**
     * Returns the fully qualified path name of the Open Group WMI Mapper 
     * application installation directory.
     * 
     * @return          Returns path name, or the default path if not found
     *                  in the registry. 
     */
    public static String getWbemWinInstallPath() {
        assert isWindows();
        if (null == ourWindowsWbemInstallPath) {
            String KEY_WIN64_STR = "";
            String PATH_WIN64_STR = "";
            // On 64-bit Windows, the key becomes 'HKLM\Software\Wow6432Node\The Open Group\WMI
            // Mapper\Settings ' and the default becomes 'C:/Program Files (x86)/The Open Group/WMI
            // Mapper/'.
            if (isWin64()) {
                KEY_WIN64_STR = "\\Wow6432Node";
                PATH_WIN64_STR = " (x86)";
            }

            // Unlike the other defaults, this path ends in a slash.
            String DEFAULT_PATH =
                "C:/Program Files" + PATH_WIN64_STR + "/The Open Group/WMI Mapper/";
            String KEY_CONTAINER =
                "\"HKLM\\Software" + KEY_WIN64_STR + "\\The Open Group\\WMI Mapper\\Settings \"";
            String KEY_NAME = "InstallPath";
            String path = null;
            VsWinRegQueryTask regQuery = new VsWinRegQueryTask(KEY_CONTAINER, KEY_NAME);
            path = regQuery.getKeyValue();
            ourWindowsWbemInstallPath = (path == null) ? DEFAULT_PATH : path;
        }
        return ourWindowsWbemInstallPath;
    }

    /**
     * Returns the fully qualified path name of the HP Virtual Server Environment 
     * application data directory.
     * 
     * @return          Returns path name, or the default path if not found
     *                  in the registry. 
     */
    public static String getVseWinDataPath() {
        assert isWindows();
        if (null == ourWindowsVseDataPath) {
            // The default is built on the install path, for example 'c:/Program Files/HP/Virtual
            // Server Environment/data'. This call also caches the install path.
            String DEFAULT_PATH = 
                getVseWinInstallPath() + "/data";
            String VSE_KEY_CONTAINER = 
                "\"HKLM\\Software\\Hewlett-Packard\\Virtual Server Environment\"";
            String VSE_KEY_NAME = "DataLocation";
            String path = null;
            VsWinRegQueryTask regQuery = 
                    new VsWinRegQueryTask(VSE_KEY_CONTAINER, VSE_KEY_NAME);
            path = regQuery.getKeyValue();
            ourWindowsVseDataPath = (path == null) ? DEFAULT_PATH : path;
        }
        return ourWindowsVseDataPath;
    }

    /**
     * This will return the key associated with the OS. This will only
     * return the keys of HPUX, LINUX, WINDOWS or DEFAULT.
     *
     * @return        Platform key associated with this platform.
     */
    public static String getPlatformID() {
        checkPlatform();
        // Logged on every call, including every call made through isPlatform.
        LOG.log("OS is " + ourPlatformID.getKey());
        return ourPlatformID.getKey();
    }

    /**
     * This set the ID to the caller supplied one.
     * @param id the platformID you want to use for this platform.
     */
    private static void setPlatformID(VsPlatformId_t id) {
        ourPlatformID = id;
    }

    /**
     *
     * @return boolean whether or not we are running on a windows plaform
     */
    public static boolean isWindows() {
        checkPlatform();
        return ourIsWindows;
    }
    
    public static boolean isWin64 () {
        checkPlatform();
        return ourIsWin64;
    }

    /**
     *
     * @return boolean whether or not we are running on a HP-UX system.
     */
    public static boolean isHPUX() {
        checkPlatform();
        return ourIsHPUX;
    }

    /**
     *
     * @return boolean whether or not we are running on a Linux system.
     */
    public static boolean isLinux() {
        checkPlatform();
        return ourIsLinux;
    }


    /**
     * This will return if the platformID we are asking for matches the one
     * for the current system.
     *
     * @param  os  The platform object (type)  you want to check
     * @return whether or not we match.
     */
    public static boolean isPlatform(VsPlatformId_t os) {
        // os must not be null. Keys are compared, so any constant with the same key matches.
        return getPlatformID().equals(os.getKey());
    }
    
    /**
     * Return path to the Tomcat installation.
     *
     * @return path. 
     */
    public static final String getTomcatHome() {
        // tomcat.home takes precedence over catalina.home. The result is null when neither
        // property is set.
        String value = System.getProperty("tomcat.home"); 
        if (value == null) {
            value = System.getProperty("catalina.home");
        }
        return value;
    }
    
    private static Boolean isVCEMInstalledFlag = null;
    /**
     * 
     * @return   true if VCEM appears to be installed, false otherwise.
     * Currently only works on Windows.
     */
    public static boolean isVCEMInstalled() {
        if (isVCEMInstalledFlag == null) {
            boolean installed = false;
            
            if (VsPlatformConfig.isWindows()) {
                String KEY_CONTAINER =
                    "\"HKLM\\Software\\Hewlett-Packard\\Virtual Connect Enterprise Manager\\Settings \"";
                
                String KEY_NAME = "InstallationStatus";
                
                VsWinRegQueryTask regQuery = 
                    new VsWinRegQueryTask(KEY_CONTAINER, KEY_NAME);
                
                String status = regQuery.getKeyValue();
                if (status != null) {
                    // Only 'Success', ignoring case and surrounding whitespace, counts as
                    // installed.
                    installed = "Success".equalsIgnoreCase(status.trim());
                }
            }
            
            // Cached for the life of the JVM, so an install made after the first call is not seen.
            // On other platforms the answer is always false.
            isVCEMInstalledFlag = installed;
        }
        
        return isVCEMInstalledFlag;
    }
    
    private static Boolean isHPInsightRecoveryInstalledFlag = null;
    
    /**
     * @return   true if HP Insight Recovery appears to be installed, false otherwise.
     * Currently only works on Windows.
     */
    public static boolean isHPInsightRecoveryInstalled() {
        LOG.enter();
        
        if (isHPInsightRecoveryInstalledFlag == null) {
            boolean installed = false;
            
            if (VsPlatformConfig.isWindows()) {
                String KEY_DATA = "\"HKEY_LOCAL_MACHINE" +
                                  "\\SOFTWARE\\Hewlett-Packard\\Insight Recovery \"";
                String KEY_NAME = "InstallPath";
                
                LOG.debug("KEY_DATA =========> " + KEY_DATA);
                LOG.debug("KEY_NAME =========> " + KEY_NAME);
                
                VsWinRegQueryTask regQuery = new VsWinRegQueryTask(KEY_DATA, KEY_NAME);
                String value = regQuery.getKeyValue();
                
                LOG.debug("value =========> " + value);
                
                if (value != null) {
                    // The registry entry alone is not enough; the path it names must also exist on
                    // disk.
                    installed = new File(value).exists();
                    LOG.debug("installed =========> " + installed);
                }
            }
            
            isHPInsightRecoveryInstalledFlag = installed;
        }
        LOG.debug("isHPInsightRecoveryInstalledFlag =========> "
                  + isHPInsightRecoveryInstalledFlag);
        
        LOG.exit();
        
        return isHPInsightRecoveryInstalledFlag;
    }
}
