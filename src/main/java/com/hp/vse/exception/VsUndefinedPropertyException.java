package com.hp.vse.exception;

/**
 * Exception object thrown when a property value is not found in the property file with
 * the specified key.
 * <P>
 * Provides the same I18N support as a checked exception.
 * <p>
 */
public class VsUndefinedPropertyException
        extends VsRuntimeException {

    private static final long serialVersionUID = -7065503850225035740L;
    /**
     * Used as default when the key is not found in the resource bundle.
     */
    protected static final String DEFAULT_MESSAGE = "The specified property is undefined."
            + "  (default)";

    /**
     * Creates the exception for the given undefined property.
     *
     * @param propName the name of the property
     */
    public VsUndefinedPropertyException(String propName) {
        // The default text has no {0}, so the property name shows only if the
        // PROPERTY_NOT_FOUND_MESSAGE bundle text has a placeholder.
        super(DEFAULT_MESSAGE, "PROPERTY_NOT_FOUND_MESSAGE");
        final String params[] = new String[] {propName};
        setMessageParameterList(params);
    }
}
