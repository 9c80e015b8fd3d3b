package com.hp.vse.util.prop;

import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.log.VsLog;

import java.io.File;

/**
 * Enumerated list of server properties.
 */
public class VsServerProperty_t extends VsProperty_t {
    /**
     * Must stay above the static block: static initializers run in textual order, and the block
     * logs through DEBUG, so moving this field below it would leave DEBUG null when the block
     * runs.
     */
    private static final VsLog DEBUG =  VsLog.getDebugInstance(VsServerProperty_t.class);
    
    /**
     * Constant for Hpsim management application.
     */
    public static final String HPSIM = "Hpsim";

    /**
     * Constant for Usim management application.
     */
    public static final String USIM = "Usim";

    /**
     * Constant for Cleansweep management application.
     */
    public static final String CLEANSWEEP = "Cleansweep";

    /**
     * Constant for import simulator mode.
     */
    public static final String IMPORT_SIMULATOR = "ImportSimulator";

    /**
     * Constant for raw simulator mode.
     */
    public static final String RAW_SIMULATOR = "RawSimulator";

    /**
     * Constant for deep simulator mode.
     */
    public static final String DEEP_HPSIM_SIMULATOR = "DeepSimulator";
    
    /*
     * KEYS are intended to match the property names.
     */
    
    public static final String SUITE_LICENSE_TOOL_NAME_KEY = "SUITE_LICENSE_TOOL_NAME";
    
    public static final String CAPAD_LICENSE_TOOL_NAME_KEY = "CAPAD_LICENSE_TOOL_NAME";
    
    public static final String GWLM_LICENSE_TOOL_NAME_KEY = "GWLM_LICENSE_TOOL_NAME";
    
    public static final String VMAN_LICENSE_TOOL_NAME_KEY = "VMAN_LICENSE_TOOL_NAME";
    
    public static final String HPUX_CP_LICENSE_BUNDLE_KEY = "HPUX_CP_LICENSE_BUNDLE";
    
    public static final String HPUX_GWLM_LICENSE_BUNDLE_KEY = "HPUX_GWLM_LICENSE_BUNDLE";
    
    public static final String HPUX_VCM_LICENSE_BUNDLE_KEY = "HPUX_VCM_LICENSE_BUNDLE";
    
    public static final String LINUX_CP_LICENSE_BUNDLE_KEY = "LINUX_CP_LICENSE_BUNDLE";
    
    public static final String LINUX_GWLM_LICENSE_BUNDLE_KEY = "LINUX_GWLM_LICENSE_BUNDLE";
    
    public static final String LINUX_VCM_LICENSE_BUNDLE_KEY = "LINUX_VCM_LICENSE_BUNDLE";
    
    public static final String WIN_CP_LICENSE_BUNDLE_KEY = "WIN_CP_LICENSE_BUNDLE";
    
    public static final String WIN_VCM_LICENSE_BUNDLE_KEY = "WIN_VCM_LICENSE_BUNDLE";
    
    public static final String HPUX_VSE_SUITE_LICENSE_BUNDLE_KEY = "HPUX_VSE_SUITE_LICENSE_BUNDLE";
    
    public static final String LICENSE_SCAN_HPUX_TOOL_NAME_KEY = "LICENSE_SCAN_HPUX_TOOL_NAME";
    
    public static final String PROFILE_ROOT_DIR_KEY = "PROFILE_ROOT_DIR";
    
    public static final String PROFILE_BIN_ROOT_DIR_KEY = "PROFILE_BIN_ROOT_DIR";

    public static final String AGENTLESS_ROOT_DIR_KEY = "AGENTLESS_ROOT_DIR";
    
    /**
     * The property name is NOTICE_TAG_DIR, which differs from the constant name.
     */
    public static final String LEGAL_NOTICE_TAG_DIR_KEY = "NOTICE_TAG_DIR";
    
    public static final String CHANGE_TOOL_NAME_KEY = "CHANGE_TOOL_NAME";

    public static final String VIEW_TOOL_NAME_KEY = "VIEW_TOOL_NAME";

    public static final String GWLM_CHANGE_TOOL_NAME_KEY = "GWLM_CHANGE_TOOL_NAME";

    public static final String GWLM_VIEW_TOOL_NAME_KEY = "GWLM_VIEW_TOOL_NAME";

    public static final String KEYSTORE_LOCATION_KEY = "KEYSTORE_LOCATION";

    public static final String KEYSTORE_PASS_LOCATION_KEY = "KEYSTORE_PASS_LOCATION";

    public static final String WBEM_KEYSTORE_LOCATION_KEY = "WBEM_KEYSTORE_LOCATION";

    public static final String POWER_DATA_ROOT_DIR_KEY = "POWER_DATA_ROOT_DIR";


    /**
     * System property defining the directory where the class files are located.
     */
    public static final VsServerProperty_t CLASS_DIR;

    /**
     * The directory of the target Hpsim installation on the application server.
     */
    public static String HPSIM_INSTALL_DIR;
    
    /**
     * The directory of the VSE installation on the application server.
     */
    public static String VSE_INSTALL_DIR;

    /**
     * Directory where Hpsim's tools are located.
     */
    public static String HPSIM_TOOLS_DIR;

    /**
     * Directory where VSE's tools are located.
     */
    public static final String VSE_TOOLS_DIR;

    /**
     * Directory where Hpsim's binaries are located.
     */
    public static final String HPSIM_BIN_DIR;

    /**
     * Which management application to run.
     */
    public static final VsServerProperty_t MANAGEMENT_APPLICATION;

    /**
     * If true, override mandatory timeout during application startup.
     *
     */
    public static final VsServerProperty_t TEMP_LICENSING_OVERRIDE;
    
    /**
     * Held as text like every value here. The default of 720 hours is 30 days (720 / 24).
     */
    public static final VsServerProperty_t POWER_CALIBRATION_LENGTH_HOURS;
    
    /**
     * The default of 720 hours is 30 days, the same span as POWER_CALIBRATION_LENGTH_HOURS.
     */
    public static final VsServerProperty_t IPM_CPU_COLLECTION_LENGTH_HOURS;
	
	/**
	 * The default, 30, is a percentage held as text.
	 */
	public static final VsServerProperty_t POWER_CALIBRATION_CPU_UTIL_PERCENT_ACCEPT_COVERAGE;
	
	public static final VsServerProperty_t POWER_CALIBRATION_MIN_POINTS;

	//Properties relating to IPM 
	public static final VsServerProperty_t POWER_IPM_RMI_REGISTRY_HOST;
    /**
     * The port is held as text (default "2367"), so readers must parse it.
     */
    public static final VsServerProperty_t POWER_IPM_RMI_REGISTRY_PORT;
    
    /**
     * Name of the log file used by the application.
     */
    public static final VsServerProperty_t LOG_FILE;

    /**
     * Relative path from VSE_INSTALL_DIR where the log file should reside on Windows.
     */
    public static final VsServerProperty_t LOG_DIR_SIM_WIN;    
    
    /**
     * Directory where the log file should reside on Hpsim HP-UX.
     */
    public static final VsServerProperty_t LOG_DIR_SIM_UX;
    
    /**
     * Directory where the log file should reside on Smh HP-UX.
     */
    public static final VsServerProperty_t LOG_DIR_SMH_UX;
    
    /**
     * Location of the log files used by the VSE application.
     */
    public static String VSE_LOG_DIR;    
    
    /**
     * Location of the log files used by the VSE application.
     */
    public static VsServerProperty_t APPLICATION_LOG_DIR;
    
    /**
     * Complete path name of the log file used by the Java program.
     */
    public static final VsServerProperty_t APPLICATION_LOG_FILE;

    /**
     * Max size allowed on a log file.
     */
    public static final VsServerProperty_t LOG_MAX_FILE_SIZE;

    /**
     * The maximum number of backup files to retain for each log file.
     */
    public static final VsServerProperty_t LOG_MAX_BACKUP_INDEX;
    
    /**
     * Name of the license tool for VSE suites
     */
    public static final VsServerProperty_t SUITE_LICENSE_TOOL_NAME;
    
    /**
     * Name of the license tool for Capacity Advisor
     */
    public static final VsServerProperty_t CAPAD_LICENSE_TOOL_NAME;
    
    /**
     * Name of the license tool for Global Workload Manager
     */
    public static final VsServerProperty_t GWLM_LICENSE_TOOL_NAME;
    
    /**
     * Name of the license tool for Virtual Manager
     */
    public static final VsServerProperty_t VMAN_LICENSE_TOOL_NAME;
    
    /**
     * Name of the license bundle for VSE Suite on HP-UX
     */
    public static final VsServerProperty_t HPUX_VSE_SUITE_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for VCM on HP-UX
     */
    public static final VsServerProperty_t HPUX_VCM_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for Capacity Advisor on HP-UX
     */
    public static final VsServerProperty_t HPUX_CP_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for GWLM on HP-UX
     */
    public static final VsServerProperty_t HPUX_GWLM_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for VCM on Linux
     */
    public static final VsServerProperty_t LINUX_VCM_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for Capacity Advisor  on Linux
     */
    public static final VsServerProperty_t LINUX_CP_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for GWLM on Linux
     */
    public static final VsServerProperty_t LINUX_GWLM_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for VMan on Windows
     */
    public static final VsServerProperty_t WIN_VCM_LICENSE_BUNDLE;
    
    /**
     * Name of the license bundle for VCA on Windows
     */
    public static final VsServerProperty_t WIN_CP_LICENSE_BUNDLE;
    
    /**
     * Name of the tool used to check licensing details on HP-UX
     */
    public static final VsServerProperty_t LICENSE_SCAN_HPUX_TOOL_NAME;
    
    /**
     * The name of a program to invoke when launching a "change" tool.
     */
    public static final VsServerProperty_t CHANGE_TOOL_NAME;
    
    /**
     * The name of a program to invoke when launching a "view" tool.
     */
    public static final VsServerProperty_t VIEW_TOOL_NAME;
    
    public static final VsServerProperty_t GWLM_CHANGE_TOOL_NAME;
    
    public static final VsServerProperty_t GWLM_VIEW_TOOL_NAME;

    /**
     * Unlike most keys above, this property name itself ends in _KEY, so configuration must spell
     * it that way.
     */
    public static final String CAPAD_SQL_PATH_KEY = "CAPAD_SQL_PATH_KEY";

    public static final String CAPAD_SQL_DEFAULT_FILE = "vse_pgsql_10.sql";

    public static final String CAPAD_SQL_PATH;
    
    public static final VsServerProperty_t CAPAD_SQL_PATH_NAME;

    /**
     * Report directory location.
     */
    public static final String CAPAD_REPORT_DIRECTORY_HPUX = "/var/opt/vse/reports";

    /**
     * The property name itself ends in _KEY; configuration must use this exact string.
     */
    public static final String CAPAD_REPORT_DIR_KEY = "CAPAD_REPORT_DIR_KEY";
    
    /**
     * Not final, but CAPAD_REPORT_DIR_NAME is built from the value this field holds at class init,
     * so later assignments here do not change that property.
     */
    public static String CAPAD_REPORT_DIR;

    public static final VsServerProperty_t CAPAD_REPORT_DIR_NAME;
    
    public static String PROFILE_ROOT_DIR;
    
    public static String PROFILE_BIN_ROOT_DIR;
    
    public static String CPPI_DATA_DIR;

    /**
     * Base directory where agentless Proliant configuration data is stored.
     */
    private static String AGENTLESS_ROOT_DIR;
    
    /**
     * The base location of the agentless data.
     */
    public static final VsServerProperty_t AGENTLESS_ROOT_DIR_NAME;
    
    /**
     * The base location of the profile data.
     */
    public static final VsServerProperty_t PROFILE_ROOT_DIR_NAME;
    
    public static String POWER_DATA_ROOT_DIR;
    
    public static final VsServerProperty_t POWER_DATA_ROOT_DIR_NAME;
    
    //web.xml merge starts here

    /**
     * Default complete name of the web XML template file.
     */
    public static final String WEB_XML_TEMPLATE = "web.xml.template";

    /**
     * Name of the web XML template file key.
     */
    public static final String WEB_XML_TEMPLATE_KEY = "WEB_XML_TEMPLATE";

    /**
     * Name of the web XML template file.
     */
    public static final VsServerProperty_t WEB_XML_TEMPLATE_NAME;

    /**
     * Name of the installed web XML fragment file key name.
     */
    public static final String WEB_XML_FRAGMENT_DIR_KEY = "WEB_XML_FRAGMENT_DIR";

    /**
     * Name of the web XML destination file key name.
     */
    public static final String WEB_XML_DESTINATION_DIR_KEY = "WEB_XML_DESTINATION_DIR";

    /**
     * Directory of the installed web XML fragment files.
     */
    static final String WEB_XML_FRAGMENT_DIR ;

    /**
     * Name of the web XML fragment file names.
     */
    public static final VsServerProperty_t WEB_XML_FRAGMENT_DIR_NAME;

    /**
     * Directory of the deployed web XML file.
     */
    static String WEB_XML_DESTINATION_DIR;

    /**
     * Name of the web XML destination file.
     */
    public static final VsServerProperty_t WEB_XML_DESTINATION_DIR_NAME;
    
    /**
     * Directory where Capacity Advisor's legal acceptance tag file is located.
     */
    public static String LEGAL_NOTICE_TAG_DIR;

    /**
     * Name of the tag directory property.
     */
    public static final VsServerProperty_t LEGAL_NOTICE_TAG_DIR_NAME;
    
    /**
     * Holds the full path of the keystore file, not a directory.
     */
    private static String KEYSTORE_LOCATION_DIR;

    public static final VsServerProperty_t KEYSTORE_LOCATION_DIR_NAME;

    /**
     * Holds the full path of the keyfile.3 file, not a directory.
     */
    private static String KEYSTORE_PASS_LOCATION_DIR;

    public static final VsServerProperty_t KEYSTORE_PASS_LOCATION_DIR_NAME;

    /**
     * Holds the full path of the WBEM keystore file, not a directory.
     */
    private static String WBEM_KEYSTORE_LOCATION_DIR;

    public static final VsServerProperty_t WBEM_KEYSTORE_LOCATION_DIR_NAME;

    public static String WBEM_INSTALL_DIR;

    public static final String WBEM_INSTALL_DIR_KEY = "WBEM_INSTALL_DIR";

    public static final VsServerProperty_t WBEM_INSTALL_DIR_NAME;

    /**
     * The property name itself ends in _KEY; configuration must use this exact string.
     */
    public static final String CAPAD_ASSET_DATA_DIR_KEY = "CAPAD_ASSET_DATA_DIR_KEY";
    
    public static String CAPAD_ASSET_DATA_DIR;
    
    public static final VsServerProperty_t CAPAD_ASSET_DATA_DIR_NAME;
    
    /*
     * Initialize the properties.
     */
    static {
        // When no directory is found, CLASS_DIR keeps the initial value set on the next line
        // instead of failing class initialization.
        File file = VsFileLocator.locateExisting(".");
        String value = "";
        if (file != null) {
            DEBUG.log("found it.");
            value = file.getPath();
        }
        DEBUG.log("CLASS_DIR = " + value);

        CLASS_DIR = new VsServerProperty_t("CLASS_DIR", value);

        // Every platform split in this block follows this pattern: Windows paths come from
        // VsPlatformConfig at runtime, and other platforms get fixed absolute paths.
        if (VsPlatformConfig.isWindows()) {
            HPSIM_INSTALL_DIR = VsPlatformConfig.getHpsimWinInstallPath();
        } else {
            HPSIM_INSTALL_DIR = "/opt/mx/";
        }

        if (VsPlatformConfig.isWindows()) {
            VSE_INSTALL_DIR = VsPlatformConfig.getVseWinInstallPath();
        } else {
            VSE_INSTALL_DIR = "/opt/vse/";
        }
        
        if (VsPlatformConfig.isWindows()) {
            HPSIM_TOOLS_DIR = VsPlatformConfig.getHpsimWinInstallPath() + File.separator + "tools";
        } else {
            HPSIM_TOOLS_DIR = "/var/opt/mx/tools";
        }

        // Derived once, at class init, from VSE_INSTALL_DIR. That field is not final, so assigning
        // it later does not update this value. This line must stay after the VSE_INSTALL_DIR
        // assignment above.
        VSE_TOOLS_DIR = VSE_INSTALL_DIR + File.separator + "tools";
        // Derived once from HPSIM_INSTALL_DIR and must stay after its assignment. Later
        // assignments to that field do not reach this value.
        HPSIM_BIN_DIR = HPSIM_INSTALL_DIR + File.separator + "bin";

        MANAGEMENT_APPLICATION = new VsServerProperty_t(
                "MANAGEMENT_APPLICATION", HPSIM);
        
        
        // The flag is held as the text "false", not as a boolean.
        TEMP_LICENSING_OVERRIDE = new VsServerProperty_t(
                "TEMP_LICENSING_OVERRIDE", "false");

        POWER_CALIBRATION_LENGTH_HOURS = new VsServerProperty_t(
                "POWER_CALIBRATION_LENGTH_HOURS", "720");

        IPM_CPU_COLLECTION_LENGTH_HOURS = new VsServerProperty_t(
                "IPM_CPU_COLLECTION_LENGTH_HOURS", "720");
        
        POWER_CALIBRATION_CPU_UTIL_PERCENT_ACCEPT_COVERAGE = new VsServerProperty_t(
                "POWER_CALIBRATION_CPU_UTIL_PERCENT_ACCEPT_COVERAGE", "30");
	
        POWER_CALIBRATION_MIN_POINTS = new VsServerProperty_t(
                "POWER_CALIBRATION_MIN_POINTS", "100");
        
        POWER_IPM_RMI_REGISTRY_HOST = new VsServerProperty_t("POWER_IPM_RMI_REGISTRY_HOST",
                "localhost");
        
        POWER_IPM_RMI_REGISTRY_PORT = new VsServerProperty_t("POWER_IPM_RMI_REGISTRY_PORT", 
        			"2367");
        
        LOG_FILE = new VsServerProperty_t("LOG_FILE", "vselog.log");
        LOG_DIR_SIM_WIN = new VsServerProperty_t("LOG_DIR_SIM_WIN", "/logs/");
        LOG_DIR_SIM_UX = new VsServerProperty_t("LOG_DIR_SIM_UX", "/var/opt/vse/logs/");
        LOG_DIR_SMH_UX = new VsServerProperty_t("LOG_DIR_SMH_UX", "/var/opt/vmmgr/");
        
        if (VsPlatformConfig.isWindows()) {
        	VSE_LOG_DIR = VSE_INSTALL_DIR + File.separator + "logs" + File.separator;
        } else {
        	// On non-Windows this takes the value of the LOG_DIR_SIM_UX property, so that property
        	// must be created before this line.
        	VSE_LOG_DIR = LOG_DIR_SIM_UX.getValue();
        }
        
        if (VsPlatformConfig.isWindows()) {

        	// Built from the Windows install path plus LOG_DIR_SIM_WIN, which gives install path +
        	// "/logs/". Its trailing slash is what lets APPLICATION_LOG_FILE append the file name
        	// directly.
        	APPLICATION_LOG_DIR = new VsServerProperty_t("APPLICATION_LOG_DIR", VsPlatformConfig.getVseWinInstallPath() + LOG_DIR_SIM_WIN.getValue());
    
        } else {

        	// MANAGEMENT_APPLICATION is assigned earlier in this block, so reading it here is
        	// valid; moving its construction below this point would not compile. The match ignores
        	// case, so only a Cleansweep value selects the SMH directory, and Hpsim, Usim or any
        	// other value gets the SIM directory.
        	String mgmtApp = MANAGEMENT_APPLICATION.getValue();

        	if (mgmtApp.equalsIgnoreCase(CLEANSWEEP)) {
        		APPLICATION_LOG_DIR = new VsServerProperty_t("APPLICATION_LOG_DIR", LOG_DIR_SMH_UX.getValue());
        	} else {
        		APPLICATION_LOG_DIR = new VsServerProperty_t("APPLICATION_LOG_DIR", LOG_DIR_SIM_UX.getValue());
        	}
        }

        DEBUG.log("Application log dir:"+APPLICATION_LOG_DIR.getValue());
        
        // Directory and file name are joined with no separator, so every APPLICATION_LOG_DIR value
        // must end with one. On non-Windows with the default application this gives
        // "/var/opt/vse/logs/" + "vselog.log" = "/var/opt/vse/logs/vselog.log".
        APPLICATION_LOG_FILE = new VsServerProperty_t(
                "APPLICATION_LOG_FILE", APPLICATION_LOG_DIR.getValue()
                        + LOG_FILE.getValue());
        
        LOG_MAX_FILE_SIZE = new VsServerProperty_t("LOG_MAX_FILE_SIZE", "1MB");
        // Registered under the name LOG_MAX_NUM_FILES rather than the field name, so a configured
        // value must use that name.
        LOG_MAX_BACKUP_INDEX = new VsServerProperty_t("LOG_MAX_NUM_FILES", "2");

        SUITE_LICENSE_TOOL_NAME = //every other property in this list simply sets *_KEY to the same value as the property name.
            new VsServerProperty_t( SUITE_LICENSE_TOOL_NAME_KEY, "HP Insight Dynamics - VSE Suite Licenses");
        
        CAPAD_LICENSE_TOOL_NAME =  
        	new VsServerProperty_t(CAPAD_LICENSE_TOOL_NAME_KEY, "Capacity Advisor Licenses");
       
        GWLM_LICENSE_TOOL_NAME =  
        	new VsServerProperty_t(GWLM_LICENSE_TOOL_NAME_KEY, "Global Workload Manager Licenses");
       
        VMAN_LICENSE_TOOL_NAME =  
        	new VsServerProperty_t(VMAN_LICENSE_TOOL_NAME_KEY, "Virtualization Manager Licenses");
        
        HPUX_VSE_SUITE_LICENSE_BUNDLE =
        	new VsServerProperty_t(HPUX_VSE_SUITE_LICENSE_BUNDLE_KEY, "T2786AC");
        
        HPUX_VCM_LICENSE_BUNDLE =  
        	new VsServerProperty_t(HPUX_VCM_LICENSE_BUNDLE_KEY, "T2782AC");
       
        HPUX_CP_LICENSE_BUNDLE =  
        	new VsServerProperty_t(HPUX_CP_LICENSE_BUNDLE_KEY, "T2784AC");
                
        HPUX_GWLM_LICENSE_BUNDLE =  
        	new VsServerProperty_t(HPUX_GWLM_LICENSE_BUNDLE_KEY, "T2762AA");
        
        LINUX_VCM_LICENSE_BUNDLE =  
    		new VsServerProperty_t(LINUX_VCM_LICENSE_BUNDLE_KEY, "T2783AC");
    
	    LINUX_CP_LICENSE_BUNDLE =  
			new VsServerProperty_t(LINUX_CP_LICENSE_BUNDLE_KEY, "T2785AC");
			
	    LINUX_GWLM_LICENSE_BUNDLE =  
			new VsServerProperty_t(LINUX_GWLM_LICENSE_BUNDLE_KEY, "T2778AA");
	    
        WIN_VCM_LICENSE_BUNDLE =  
			new VsServerProperty_t(WIN_VCM_LICENSE_BUNDLE_KEY, "T2806AC");
   
        WIN_CP_LICENSE_BUNDLE =  
			new VsServerProperty_t(WIN_CP_LICENSE_BUNDLE_KEY, "T2807AC");
        
        LICENSE_SCAN_HPUX_TOOL_NAME =  
			new VsServerProperty_t(LICENSE_SCAN_HPUX_TOOL_NAME_KEY, "CLI List Software");
        
        CHANGE_TOOL_NAME =  
    	new VsServerProperty_t(CHANGE_TOOL_NAME_KEY, "VSE Management Suite");
     
        VIEW_TOOL_NAME =  
        	new VsServerProperty_t(VIEW_TOOL_NAME_KEY, "VSE Management View");
     
        GWLM_CHANGE_TOOL_NAME =
        	new VsServerProperty_t(GWLM_CHANGE_TOOL_NAME_KEY, "Manage Systems and Workloads");
        
        GWLM_VIEW_TOOL_NAME =
        	new VsServerProperty_t(GWLM_VIEW_TOOL_NAME_KEY, "Shared Resource Domains");
        
        // Holds only the directory. CAPAD_SQL_DEFAULT_FILE is not appended here.
        CAPAD_SQL_PATH = VSE_INSTALL_DIR + "/sql/";
        
        CAPAD_SQL_PATH_NAME = new VsServerProperty_t(CAPAD_SQL_PATH_KEY, CAPAD_SQL_PATH);

        if (VsPlatformConfig.isWindows()) {
            CAPAD_REPORT_DIR = VsPlatformConfig.getVseWinDataPath() + "/reports/";
        } else {
            CAPAD_REPORT_DIR = CAPAD_REPORT_DIRECTORY_HPUX;
        }

        CAPAD_REPORT_DIR_NAME = new VsServerProperty_t(
                CAPAD_REPORT_DIR_KEY, CAPAD_REPORT_DIR);
        
        if (VsPlatformConfig.isWindows()) {
            PROFILE_ROOT_DIR = VsPlatformConfig.getVseWinDataPath() + "/profile/data/";
        } else {
            PROFILE_ROOT_DIR = "/var/opt/vse/profile/data/";
        }
        
        if (VsPlatformConfig.isWindows()) {
            PROFILE_BIN_ROOT_DIR = VsPlatformConfig.getVseWinDataPath() + "/profile/bin/";
        } else {
            PROFILE_BIN_ROOT_DIR = "/var/opt/vse/profile/bin/";
        }
        
        if(VsPlatformConfig.isWindows()){
            CPPI_DATA_DIR = VsPlatformConfig.getVseWinDataPath() + "/capad/";
        } else {
            CPPI_DATA_DIR = "/var/opt/vse/capad/";
        }

        if (VsPlatformConfig.isWindows()) {
            AGENTLESS_ROOT_DIR = VsPlatformConfig.getVseWinDataPath()
                    + "/agentless/";
        } else {
            AGENTLESS_ROOT_DIR = "/var/opt/vse/agentless/";
        }
        
        // This literal equals AGENTLESS_ROOT_DIR_KEY, and the two must be changed together.
        AGENTLESS_ROOT_DIR_NAME = new VsServerProperty_t("AGENTLESS_ROOT_DIR", AGENTLESS_ROOT_DIR);
        
        // This literal equals PROFILE_ROOT_DIR_KEY, and the two must be changed together.
        PROFILE_ROOT_DIR_NAME = new VsServerProperty_t("PROFILE_ROOT_DIR", PROFILE_ROOT_DIR);
        
        if (VsPlatformConfig.isWindows()) {
            POWER_DATA_ROOT_DIR = VsPlatformConfig.getVseWinDataPath()
                    + "/power/data/";
        } else {
            POWER_DATA_ROOT_DIR = "/var/opt/vse/power/data/";
        }

        // This literal equals POWER_DATA_ROOT_DIR_KEY, and the two must be changed together.
        POWER_DATA_ROOT_DIR_NAME = new VsServerProperty_t("POWER_DATA_ROOT_DIR", POWER_DATA_ROOT_DIR);

        // Web.xml merge code starts here
        
        /*
         * Name of the web XML template file.
         */
        WEB_XML_TEMPLATE_NAME = new VsServerProperty_t(WEB_XML_TEMPLATE_KEY,
                WEB_XML_TEMPLATE);

        /*
         * Default directory of the web XML fragment file names.
         */
        WEB_XML_FRAGMENT_DIR =  VSE_INSTALL_DIR + "/lib/webxml/";
        DEBUG.log(" xml dir = "  + WEB_XML_FRAGMENT_DIR);

        /*
         * Name of the web XML fragment file name.
         */
        WEB_XML_FRAGMENT_DIR_NAME = new VsServerProperty_t(
                WEB_XML_FRAGMENT_DIR_KEY, WEB_XML_FRAGMENT_DIR);

        /*
         * Default path name for the Hpsim web XML.
         */

        if (VsPlatformConfig.isWindows()) {

            // On Windows this sits under the Hpsim install path, not the VSE one.
            WEB_XML_DESTINATION_DIR = VsPlatformConfig.getHpsimWinInstallPath() + "/hpwebadmin/webapps/vse.war/WEB-INF/";

        } else {

            WEB_XML_DESTINATION_DIR = "/opt/hpwebadmin/webapps/vse.war/WEB-INF/";            
        }

        WEB_XML_DESTINATION_DIR_NAME = new VsServerProperty_t(
                WEB_XML_DESTINATION_DIR_KEY, WEB_XML_DESTINATION_DIR);

        /*
         * Default tag directory name.
         */
        if (VsPlatformConfig.isWindows()) {

            LEGAL_NOTICE_TAG_DIR = VsPlatformConfig.getVseWinInstallPath() + "/profile/";

        } else {

            LEGAL_NOTICE_TAG_DIR = "/var/opt/vse/profile/";
        }

        /*
         * Name of the tag directory property.
         */
        LEGAL_NOTICE_TAG_DIR_NAME =
            new VsServerProperty_t(LEGAL_NOTICE_TAG_DIR_KEY, LEGAL_NOTICE_TAG_DIR);

        if (VsPlatformConfig.isWindows()) {

            KEYSTORE_LOCATION_DIR = VsPlatformConfig.getHpsimWinInstallPath() + "/config/certstor/hp.keystore";

        } else {

            KEYSTORE_LOCATION_DIR  = "/etc/opt/mx/config/certstor/hp.keystore";            
        }

        KEYSTORE_LOCATION_DIR_NAME = new VsServerProperty_t(
                KEYSTORE_LOCATION_KEY, KEYSTORE_LOCATION_DIR);

        if (VsPlatformConfig.isWindows()) {

            KEYSTORE_PASS_LOCATION_DIR = VsPlatformConfig.getHpsimWinInstallPath() + "/config/certstor/keyfile.3";

        } else {

            KEYSTORE_PASS_LOCATION_DIR  = "/etc/opt/mx/config/certstor/keyfile.3";            
        }

        KEYSTORE_PASS_LOCATION_DIR_NAME = new VsServerProperty_t(
                KEYSTORE_PASS_LOCATION_KEY, KEYSTORE_PASS_LOCATION_DIR);

        if (VsPlatformConfig.isWindows()) {

            WBEM_KEYSTORE_LOCATION_DIR = VsPlatformConfig.getHpsimWinInstallPath() + "/config/certstor/hpsimwbem.keystore";

        } else {

            WBEM_KEYSTORE_LOCATION_DIR  = "/etc/opt/mx/config/certstor/hpsimwbem.keystore";            
        }

        WBEM_KEYSTORE_LOCATION_DIR_NAME = new VsServerProperty_t(
                WBEM_KEYSTORE_LOCATION_KEY, WBEM_KEYSTORE_LOCATION_DIR);

        if (VsPlatformConfig.isWindows()) {

            WBEM_INSTALL_DIR = VsPlatformConfig.getWbemWinInstallPath();

        } else {

            WBEM_INSTALL_DIR  = "/opt/wbem/";
        }

        WBEM_INSTALL_DIR_NAME = new VsServerProperty_t(
                WBEM_INSTALL_DIR_KEY, WBEM_INSTALL_DIR);
        
        if(VsPlatformConfig.isWindows()){
        	
        	// Adding separatorChar on both sides leaves a trailing separator, which the
        	// non-Windows value also has.
        	CAPAD_ASSET_DATA_DIR = VsPlatformConfig.getVseWinDataPath() + File.separatorChar + "capasset" + File.separatorChar;
        	
        } else {
        	
        	CAPAD_ASSET_DATA_DIR = "/var/opt/vse/capasset/";
        }

        CAPAD_ASSET_DATA_DIR_NAME = new VsServerProperty_t(CAPAD_ASSET_DATA_DIR_KEY, CAPAD_ASSET_DATA_DIR);
        
    }

    /**
     * Constructor.
     *
     * @param name Name of the property
     * @param defaultValue The default value the property is set to if not overridden
     */
    private VsServerProperty_t(String name, String defaultValue) {
        // Private, so the constants built in the static block are the only instances, and each is
        // created against VsServerProperty.getInstance().
        super(VsServerProperty.getInstance(), name, defaultValue);
    }
}
