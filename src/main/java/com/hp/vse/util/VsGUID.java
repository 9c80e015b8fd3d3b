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
	String guid = null;
	VMID vmid = new VMID(); 
	guid = vmid.toString();
	return guid;
    } 

}
