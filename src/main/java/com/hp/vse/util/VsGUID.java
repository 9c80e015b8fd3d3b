package com.hp.vse.util;

import java.rmi.dgc.VMID;

/**
 * A utility class used to get a platform-neutral unique id.
 *
 */
public class VsGUID {

    /**
     * Return a String GUID
     */
    public static String getGUID() { 
	// A new VMID is built on every call, so each call returns a distinct string.
	return new VMID().toString();
    } 

}
