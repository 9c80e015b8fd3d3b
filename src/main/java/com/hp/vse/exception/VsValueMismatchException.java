package com.hp.vse.exception;

/**
 * Exception object thrown when a property value does not match the value in the
 * property file.
 * <P>
 * Provides the same I18N support as a checked exception.
 * <p>
 */
public class VsValueMismatchException
        extends VsRuntimeException {

    private static final long serialVersionUID = -8781089358552606483L;
    /**
     * Used as default when the key is not found in the resource bundle.
     */
    protected static final String DEFAULT_MESSAGE =
            "The property value does not match the value in the property file.  (default)";

    /**
     * Creates the exception for the given mismatched property.
     *
     * @param propName the name of the property
     */
    public VsValueMismatchException(String propName) {
        // The default text has no {0}, so the property name appears only where the
        // VALUE_MISMATCH_MESSAGE bundle text uses it.
        super(DEFAULT_MESSAGE, "VALUE_MISMATCH_MESSAGE");
        final String params[] = new String[] {propName};
        setMessageParameterList(params);
    }
}
