package com.hp.vse.util;

/**
 * A simple informational class encapsolating the platform types we
 * know about today.  This is a subset of the platforms HPSIM knows about.
 * It does not attempt to reflect all we support/have supported, just
 * the major names. If you add a new platform, get it added to the hpsim
 * list and add here.
 *
 */
public class VsPlatformId_t {
    /** id maintained by this object */
    private String myPlatformID;

    /** a convenience name used by HPSIM */
    public static final String HPSIM_HPUX_NAME = "hpux"; 
    /** a convenience name used by HPSIM */
    public static final String HPSIM_LINUX_NAME = "linux";
    /** a convenience name used by HPSIM */
    public static final String HPSIM_WINDOWS_NAME = "winnt";
    /** a convenience name used by HPSIM */
    public static final String HPSIM_HYPERVISOR_NAME = "hypervisor";
    /** a convenience name used by HPSIM */
    public static final String HPSIM_OPEN_VMS_NAME = "openvms";
    /** a convenience name used by HPSIM */
    public static final String HPSIM_SOLARIS_NAME = "solaris";
    /** a convenience name used by HPSIM */
    public static final String HPSIM_AIX_NAME = "aix";

    /** java returns this value for various flavors of HP-UX */
    public static final String HPUX_REGEXP = ".*hp\\-ux.*";
    /** java returns this value for various flavors of Linux */
    public static final String LINUX_REGEXP = ".*linux.*";
    /** java returns this value for various flavors of Windows */
    public static final String WIN_JAVA_REGEXP = ".*windows.*";

    /** A instance of the default platform ID (usually what
     * ends up meaning unknown) */
    public static final VsPlatformId_t DEFAULT =
        new VsPlatformId_t("default");

    /** HP-UX platform ID */
    public static final VsPlatformId_t HPUX = new VsPlatformId_t("hpux");

    /** Linux platform ID */
    public static final VsPlatformId_t LINUX = new VsPlatformId_t("linux");

    /** Windows platform ID */
    public static final VsPlatformId_t WINDOWS = new VsPlatformId_t("winnt");

    /** OpenVMS platform ID */
    public static final VsPlatformId_t OPEN_VMS = new VsPlatformId_t("openvms");

    /** Solaris platform ID */
    public static final VsPlatformId_t SOLARIS = new VsPlatformId_t("solaris");
    
    /** AIX platform ID */
    public static final VsPlatformId_t AIX = new VsPlatformId_t("aix");

    /**
     * Constructor for this class.
     *
     * @param id the platform's value maintained by this object.
     */
    private VsPlatformId_t(String id) {
        // The constructor is private, so the public constants are the only instances. equals is
        // not overridden, so instances compare by identity.
        myPlatformID = id;
    }

    /**
     * will get the key to represent the type os.
     * @return the string representing this os.
     */
    public String getKey() {
        return myPlatformID;
    }

    /**
     * This will return the string representation of the platform
     * @return  A string that represents the platform
     */
    public String toString() {
      return myPlatformID;
    }

    /**
     * This will return one of HPUX, LINUX, WINDOWS, OPEN_VMS, SOLARIS, AIX
     * or DEFAULT class constants based on what the value is of the parameter
     * passed in.
     * @param os A platform name or null.
     * @return  An Object that represents the platform. Will return the
     * DEFAULT object in the case of null or an uninterpretable 'os'.
     */
    public static VsPlatformId_t getInstance(String os) {

        // Null yields DEFAULT rather than an exception.
        if (null == os) {
            return DEFAULT;
        }

        // Normalized so that both exact HPSIM names and os.name strings match. For example, '
        // Windows Server ' becomes 'windows server', which matches WIN_JAVA_REGEXP.
        os = os.toLowerCase().trim();

        // check in the equals case.
        if (os.equals(HPSIM_HPUX_NAME) || os.matches(HPUX_REGEXP)) {
            // The checks run in this order and the first match wins, so a string containing both
            // 'hp-ux' and 'linux' maps to HPUX.
            return HPUX;
        } else if (os.equals(HPSIM_LINUX_NAME) || os.matches(LINUX_REGEXP)) {
            return LINUX;
        } else if (os.equals(HPSIM_WINDOWS_NAME) || os.matches(WIN_JAVA_REGEXP)) {
            return WINDOWS;
        } else if (os.equals(HPSIM_HYPERVISOR_NAME)) {
            // The HPSIM hypervisor name is treated as Linux; there is no separate hypervisor
            // instance.
            return LINUX;
        } else if (os.equals(HPSIM_OPEN_VMS_NAME)) {
            return OPEN_VMS;
        } else if (os.equals(HPSIM_SOLARIS_NAME)) {
            return SOLARIS;
        } else if (os.equals(HPSIM_AIX_NAME)) {
            return AIX;
        }

        // DEFAULT also covers empty or whitespace-only input.
        return DEFAULT;
    }

}
