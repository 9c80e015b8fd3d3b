package com.hp.vse.util;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * This class provides 2 ways to locate a file.
 * locate() parses the URL to find a file on the classpath.
 * locateExisting() will fail if the file does not exist on the file system
*/
public class VsFileLocator {

    /**
     * This will attempt to find a file by looking in the classpath.
     * If not found, return null.
     */
    public static File locateExisting(String filename) {

        if (null == filename) {
            return null;
        }
        
        File retFile = null;
        // The leading slash makes the lookup start at the classpath root instead of this class's
        // package.
        URL fileResource = VsFileLocator.class.getResource("/" + filename);
        if (fileResource != null) {
            String rawString = fileResource.getFile();
            // URLDecoder turns '+' into a space, so a literal plus is escaped first to survive
            // decoding. For example, 'a+b%20c' decodes to 'a+b c'.
            String convertString = URLDecoder.decode(rawString.replace("+", "%2B"), StandardCharsets.UTF_8);
            File file = new File(convertString);
            if (file.exists()) {
                retFile = file;
            }
        }
        return retFile;
    }


    /**
     * This will attempt to find a file first in the classpath.
     * If not found, locate the path in the file system.
     */
    public static File locate(String filename) {

        if (null == filename) {
            return null;
        }
        
        // The fallback is the name taken as a file path, relative to the working directory when
        // not absolute. Unlike locateExisting, it is returned whether or not it exists.
        File retFile = new File(filename);
        URL fileResource = VsFileLocator.class.getResource("/" + filename);
        if (fileResource != null) {
            String rawString = fileResource.getFile();
            String convertString = URLDecoder.decode(rawString.replace("+", "%2B"), StandardCharsets.UTF_8);
            File file = new File(convertString);
            retFile = file;
        }
        return retFile;
    }
}
