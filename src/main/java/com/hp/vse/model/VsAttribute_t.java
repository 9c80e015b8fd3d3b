package com.hp.vse.model;

/**
 * Type of a model attribute, known by its name.
 */
public class VsAttribute_t {
    /** Name of the attribute. */
    private final String myName;

    /**
     * Constructs an attribute type.
     *
     * @param name name of the attribute
     */
    public VsAttribute_t(String name) {
        myName = name;
    }

    /**
     * Returns the name of the attribute.
     *
     * @return the name
     */
    public String getName() {
        return myName;
    }
}
