package com.hp.vse.exception;

/**
 * Exception object thrown when a cached file is found out of date using the configuration
 * file mechanism.
 * <P>
 * Provides the same I18N support as a checked exception.
 * <p>
 */
public class VsSynchronizationException
        extends VsRuntimeException {

    private static final long serialVersionUID = 7118432778065062728L;
    /**
     * Used as default when the key is not found in the resource bundle.
     */
    protected static final String DEFAULT_MESSAGE =
            "The cached version of the file is no longer current.  (default)";

    /**
     * Creates the exception for the given out-of-date file.
     *
     * @param filename the name of the file
     */
    public VsSynchronizationException(String filename) {
        // The default text has no {0}, so the file name appears only where the bundle text for
        // SYNCHRONIZATION_MESSAGE uses it.
        super(DEFAULT_MESSAGE, "SYNCHRONIZATION_MESSAGE");
        final String params[] = new String[] {filename};
        setMessageParameterList(params);
    }
}
