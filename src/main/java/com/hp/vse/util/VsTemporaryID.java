package com.hp.vse.util;

/**
 * This is a very temporary class for generating numbers as IDs.
 * This cannot be used in the long run because we must be able to
 * keep ids unique across sessions and versions.
 *
 */
public class VsTemporaryID {


    /**
     * The seed we start with.
     */
    static long mySeed = System.currentTimeMillis();


    /**
     *
     * This returns the id and increses the value by 1.
     * 
     * @return this should return some ID that can be 
     *         reasonably assumed to be unique. Note that
     *         this method does not begin with 1, as you might expect.
     */
    public static synchronized long getID() {
        // Post-increment, so the first ID is the class-load time in milliseconds and each later
        // call adds 1. Synchronized so that two threads never get the same value.
        return mySeed++;
    }


}
