package base;

import time.ReadableInstant;

import field.EqualityUtils;

import format.ToStringFormatter;

public abstract class AbstractInstant implements ReadableInstant {

    protected AbstractInstant() {
        super();
    }

    /**
     * Compares this object with the specified object for order. Returns a
     * negative integer, zero, or a positive integer as this object is earlier
     * than, equal to, or later than the specified object.
     * <p>
     * Compares using {@link #getMillis()}.
     *
     * @param instant
     *                an object to check order against
     * @return a negative integer, zero, or a positive integer as this object is
     *         earlier than, equal to, or later than the specified object.
     * @throws NullPointerException
     *                 if the object is null
     */
    public int compareInstant(ReadableInstant instant) {
        // A null argument skips this identity check and fails on getMillis() below with
        // NullPointerException, as documented.
        if (this == instant) {
            return 0; // same object
        }
        
        long otherMillis = instant.getMillis();
        long thisMillis = this.getMillis();
        // Compared explicitly rather than by subtraction, because the difference of two extreme
        // longs can overflow and flip the sign.
        if (thisMillis == otherMillis) {
            return 0;
        } else if (thisMillis < otherMillis) {
            return -1;
        } else {
            return 1;
        }
    }
    
    /**
     * Compares this object with the specified object for order. Returns a
     * negative integer, zero, or a positive integer as this object is earlier
     * than, equal to, or later than the specified object.
     * <p>
     * Delegates to the {@link #compareInstant} method.
     *
     * @param instant
     *                an object to check order against
     * @return a negative integer, zero, or a positive integer as this object is
     *         earlier than, equal to, or later than the specified object.
     * @throws NullPointerException
     *                 if the object is null
     * @throws ClassCastException
     *                 if the object is not a ReadableInstant
     */
    @Override
    public int compareTo(Object instant) {
        // Any object that is not a ReadableInstant throws ClassCastException here.
        return compareInstant((ReadableInstant)instant);
    }

    /**
     * Is the instant equal to the instant passed in.
     * <p>
     * Both the millisecond instant and the chronology must be equal.
     *
     * @param readableInstant
     *            an instant to check against
     * @return true if the instant is equal to the instant passed in
     */
    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (!(readableInstant instanceof ReadableInstant)) {
            return false;
        }
        
        // Equality also needs equal chronologies, so compareInstant can return 0 for two instants
        // that are not equal.
        ReadableInstant rhs = (ReadableInstant) readableInstant;
        return (
                (this.getMillis() == rhs.getMillis()) &&
                EqualityUtils.equals(getChronology(), rhs.getChronology()));
    }
    
    /**
     * Hashcode compatible with equals method.
     *
     * @return suitable hashcode
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit millis into 32 bits by XOR of the high and low halves. Adding the
        // chronology hash keeps it consistent with equals, which checks both.
        int hash = (int) (getMillis() ^ (getMillis() >>> 32));
        return hash + getChronology().hashCode();
    }

    @Override
    public String toString() {
        return ToStringFormatter.getInstance().format(this);
    }
    
}
