package com.hp.vse.util.userprefs;

import java.util.EventObject;

/**
 * This class defines an object for communicating preference change events between controller and UI.
 */
public class VsUserPrefEvent extends EventObject {

    private static final long serialVersionUID = -94864617932667386L;

    /**
     * prefix holds the category given to the constructor, which getCategory returns.
     */
    String prefix;
    String name;

    /**
     * Constructor.
     *
     * @param source source
     * @param cat category
     * @param nm name
     */
    VsUserPrefEvent(Object source, String cat, String nm) {
        // The constructor is package-private, so only code in this package creates events.
        super(source);
        prefix = cat;
        name = nm;
    }

    /**
     * Get category.
     * @return category
     */
    public String getCategory() {
        return prefix;
    }

    /**
     * Get name.
     *
     * @return name
     */
    public String getName() {
        return name;
    }
}
