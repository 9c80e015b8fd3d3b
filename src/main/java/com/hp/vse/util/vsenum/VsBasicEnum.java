package com.hp.vse.util.vsenum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable base of the VSE typesafe enumerations.
 * Each instance is registered under its class by ordinal, so that
 * subclasses can look up their singletons by ordinal or by label,
 * for example to resolve an instance read back from a stream.
 * A subclass creates its registry with {@link #createOrdinalMap(Class)}
 * before it creates its instances.
 */
public abstract class VsBasicEnum implements Serializable {
    private static final long serialVersionUID = 2302375232356014427L;

    /** The registered instances of each enum class, by ordinal. */
    private static final Map<Class<?>, Map<Integer, VsBasicEnum>> ourOrdinalMaps =
        new HashMap<Class<?>, Map<Integer, VsBasicEnum>>();

    /** Non-localized label of this instance. */
    private final String myLabel;

    /** Ordinal of this instance. */
    private final int myOrdinal;

    /**
     * Constructs an instance and registers it under its class.
     *
     * @param label non-localized label
     * @param ordinal number representing this instance
     */
    protected VsBasicEnum(String label, int ordinal) {
        myLabel = label;
        myOrdinal = ordinal;
        synchronized (ourOrdinalMaps) {
            ourOrdinalMaps.get(getClass()).put(Integer.valueOf(ordinal), this);
        }
    }

    /**
     * Creates the registry of an enum class. Must be called before
     * the class creates its instances.
     *
     * @param enumClass the enum class
     */
    protected static void createOrdinalMap(Class<?> enumClass) {
        synchronized (ourOrdinalMaps) {
            ourOrdinalMaps.put(enumClass, new HashMap<Integer, VsBasicEnum>());
        }
    }

    /**
     * Returns the instance of a class with the given ordinal.
     *
     * @param enumClass the enum class
     * @param ordinal the ordinal
     * @return the registered instance
     * @throws IllegalArgumentException if there is none
     */
    protected static VsBasicEnum getByClassAndOrdinal(Class<?> enumClass, int ordinal) {
        VsBasicEnum result;
        synchronized (ourOrdinalMaps) {
            result = ourOrdinalMaps.get(enumClass).get(Integer.valueOf(ordinal));
        }
        if (result == null) {
            throw new IllegalArgumentException(
                "No " + enumClass.getName() + " with ordinal " + ordinal);
        }
        return result;
    }

    /**
     * Returns the instance of a class with the given label.
     *
     * @param enumClass the enum class
     * @param label the non-localized label
     * @return the registered instance
     * @throws IllegalArgumentException if there is none
     */
    protected static VsBasicEnum getByClassAndLabel(Class<?> enumClass, String label) {
        synchronized (ourOrdinalMaps) {
            for (VsBasicEnum instance : ourOrdinalMaps.get(enumClass).values()) {
                if (instance.myLabel.equals(label)) {
                    return instance;
                }
            }
        }
        throw new IllegalArgumentException(
            "No " + enumClass.getName() + " with label " + label);
    }

    /**
     * Returns the ordinal of this instance.
     *
     * @return the ordinal
     */
    public int getOrdinal() {
        return myOrdinal;
    }
}
