package com.hp.vse.util;

import com.hp.vse.util.vsenum.VsBasicEnum;

import java.io.InvalidObjectException;

/**
 * An enumeration enumerating the different Processor HyperThreading
 * possiblities of an system's CPU.
 *
 */
public class VsHyperThread_t extends VsBasicEnum {
    public static final String OUR_RESOURCE_BUNDLE_NAME =
        "com.hp.vse.util.message";

    /**
     * Changing this value makes streams written with the old value fail to deserialize.
     */
    static final long serialVersionUID = 8127073973331323871L;
    /**
     * This must stay above the static block. Static initializers run in text order, so moving it
     * below would pass null to createOrdinalMap.
     */
    private static Class<?> ourClass = VsHyperThread_t.class;

    // The ordinal map must exist before the instances below are created.
    static {
        VsBasicEnum.createOrdinalMap(ourClass);  
    }

    /**
     * Ordinals 0 to 3 are what getByValue and readResolve look up. Changing one changes which
     * constant a stored ordinal maps to.
     */
    public static final VsHyperThread_t NONE =
        new VsHyperThread_t("NONE", "HYPERTHREAD_OFF", 0);
    
    public static final VsHyperThread_t PARTIAL=
        new VsHyperThread_t("PARTIAL", "HYPERTHREAD_PARTIAL", 1);

    public static final VsHyperThread_t FULL =
        new VsHyperThread_t("FULL", "HYPERTHREAD_ON",2);
    
    public static final VsHyperThread_t ERROR =
        new VsHyperThread_t("ERROR", "HYPERTHREAD_UNKNOWN",3);
    
   
    /*****************************************************************
     *
     *  START OF STATIC MEMBERS METHODS
     *  
     ****************************************************************/
    
    /**
     * Returns a resource bundle label for this enum instance.
     * 
     * @return resource bundle label.
     */
    public String getMessageLabel() {
        return myMessageLabel;
    }


    
    /**
     * Return the VsHyperThread_t object corresponding to the provided ordinal
     * value.
     * @param value        Integer representing an ordinal value associated with
     *                     an VsHyperThread_t.
     * @return            Returns the corresponding VsHyperThread_t object.
     */
    public static VsHyperThread_t getByValue(int value) {
        try {
            return (VsHyperThread_t) 
                VsBasicEnum.getByClassAndOrdinal(ourClass, value);
        } catch (RuntimeException re) {
            // An ordinal without a constant, or any other runtime failure of the lookup, yields
            // ERROR instead of an exception.
            return ERROR;
        }
    }
      
    /** This method replaces objects of this class that come back
     * from the stream with singletons and returns those singletons
     * to the caller.
     * 
     * @throws InvalidObjectException 
     */
    protected Object readResolve() throws InvalidObjectException {
        // Swaps a deserialized copy for the matching constant so that == comparisons keep working.
        // An unmatched ordinal becomes ERROR.
        return getByValue(getOrdinal());
    }
    
    /**
     * Return the VsHyperThread_t that represents the label
     * value provided by the caller. Note this method is not
     * localized.
     *
     * @param label label of the VsHyperThread_t to get.
     * @return         Returns the matching VsHyperThread_t object.
     */
    public static VsHyperThread_t getByLabel(String label) {
        VsHyperThread_t result;
        try {
            result = (VsHyperThread_t) getByClassAndLabel(ourClass, label);
        } catch (RuntimeException e) {
            // Any runtime failure of the lookup gives ERROR instead of an exception.
            result = ERROR;
        }
        return result;
    }
    
  
    /*****************************************************************
     *
     *  END OF STATIC MEMBERS METHODS
     *  
     ****************************************************************/
    
     
    
    private String myMessageLabel;
    
    
    
    /**
     * Constructs the enum type VsHyperThread_t, inherited from the base enum
     * class of VsBasicEnum, and assigns it a specific value consisting of a
     * text description and matching ordinal value.
     * 
     * This constructor must stay private. Only instances defined as statics
     * are allowed.
     * 
     * @param label defined logic value (this is a non-localized value)
     * @param msgLabel resource bundle label for this instance
     * @param ordinal number representing this type of enum
     */
    private VsHyperThread_t(String label, String msgLabel, int ordinal) {
        super(label, ordinal);
        myMessageLabel = msgLabel;
    }
}
