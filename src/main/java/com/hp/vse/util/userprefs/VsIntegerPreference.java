package com.hp.vse.util.userprefs;

import com.hp.vse.util.log.VsLog;

import java.util.ArrayList;

/**
 * This class defines a preference that requires an integer value and allows for minimum and
 * maximum values to be specified.
 */
public class VsIntegerPreference extends VsSinglePreference {
    /**
     * A null min or max leaves that side unbounded, and both bounds are inclusive.
     */
    Integer min;
    Integer max;
    String unit = null;

    private static final VsLog LOG = VsLog.getInstance(VsIntegerPreference.class);

    public VsIntegerPreference(String prop) {
        super(prop);
        LOG.visit();
    }

    /**
     * Get min allowed.
     *
     * @return min allowed
     */
    public Integer getMin() {
        LOG.visit();
        return min;
    }

    /**
     * Set min.
     *
     * @param nMin min value to allow
     */
    public void setMin(int nMin) {
        LOG.visit();
        // Once set, a bound cannot be cleared back to null.
        this.min = nMin;
    }

    /**
     * Get max allowed.
     *
     *@return max value
     */
    public Integer getMax() {
        LOG.visit();
        return max;
    }

    /**
     * Set max.
     *@param nMax max allowed for preference
     */
    public void setMax(int nMax) {
        LOG.visit();
        this.max = nMax;
    }

    /**
     * Get unit.
     *
     * @return the current unit
     */
    public String getUnits() {
        LOG.visit();
        return unit;
    }

    /**
     * Set unit.
     *
     * @param nUnit new unit
     */
    public void setUnits(String nUnit) {
        LOG.visit();
        unit = nUnit;
    }

    /**
     * Check if a value is valid.
     *
     * @param value the integer to be validated
     * @return true if value is valid
     */
    @Override
    public boolean checkValidity(Object value) {
        // Example: with min 1 and max 10, the values 1 and 10 are valid but 0 and 11 are not. A
        // value that is not an Integer throws ClassCastException.
        return (value != null)
                && ((getMin() == null) || ((Integer) value).intValue() >= getMin().intValue())
                && ((getMax() == null) || ((Integer) value).intValue() <= getMax().intValue());
    }

    @Override
    protected Object clone(Object o) {
        // Integers are immutable, so the same reference serves as the copy.
        return o;
    }

    @Override
    public Integer getInt() {
        return (Integer) getCurrentValue();
    }

    @Override
    public String getString() {
        // Requires a current value. With none set, getInt() is null and this throws
        // NullPointerException.
        return getInt().toString();
    }

    /**
     * Get list consisting of a single value.
     * @return list consisting of a single value
     */
    @Override
    public ArrayList<String> getList() {
        ArrayList<String> list = new ArrayList<String>();
        // Like getString, this needs a current value.
        list.add(getString());
        return list;
    }

    @Override
    public String toString() {
        String min = (getMin() == null) ? "null" : getMin().toString();
        String max = (getMax() == null) ? "null" : getMax().toString();
        String units = (getUnits() == null) ? "null" : getUnits();
        return super.toString()
                + "; Min = "
                + min
                + "; Max = "
                + max
                + "; Units = "
                + units;
    }

}
