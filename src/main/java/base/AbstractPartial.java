package base;

import time.Chronology;
import time.DateTimeField;
import time.DateTimeFieldType;
import time.ReadablePartial;

import field.EqualityUtils;

/**
 * Field types come from createField with the current chronology. Subclasses supply size() and
 * getValue(i).
 */
public abstract class AbstractPartial implements ReadablePartial, Comparable {

    protected AbstractPartial() {
        super();
    }

    /**
     * Gets the field at the specified index in the given chronology.
     *
     * @param i  the index of the field
     * @param chronology  the chronology to use
     * @return the field
     */
    protected abstract DateTimeField createField(int i, Chronology chronology);

    @Override
    public DateTimeFieldType getFieldType(int index) {
        // The field is built again on every call, so the type always follows the current
        // chronology.
        return createField(index, getChronology()).getType();
    }

    /**
     * Compares this ReadablePartial with another returning an integer
     * indicating the order.
     * <p>
     * The fields are compared in order, from largest to smallest.
     * The first field that is non-equal is used to determine the result.
     * <p>
     * The specified object must be a partial instance whose field types
     * match those of this partial.
     *
     * @param partial  an object to check against
     * @return negative value if this is less, 0 if equal, or positive value if greater
     * @throws NullPointerException if the partial is null
     * @throws ClassCastException if the partial has field types that don't match
     */
    public int compareFields(ReadablePartial partial) {
        if (this == partial) {
            return 0;
        }
        // Sizes and every field type must match before any value is compared. Partials with
        // different layouts throw rather than being ordered.
        if (size() != partial.size()) {
            throw new ClassCastException("ReadablePartial objects must have matching field types");
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            // Field types are compared by reference.
            if (getFieldType(i) != partial.getFieldType(i)) {
                throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
        }
        // Index 0 is expected to be the largest field, so the first difference decides. For
        // example, values (2020, 5) against (2020, 7) give -1.
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getValue(i) > partial.getValue(i)) {
                return 1;
            } else if (getValue(i) < partial.getValue(i)) {
                return -1;
            }
        }
        return 0;
    }

    //-----------------------------------------------------------------------
    @Override
    public boolean equals(Object partial) {
        if (this == partial) {
            return true;
        }
        if (partial instanceof ReadablePartial == false) {
            return false;
        }
        ReadablePartial other = (ReadablePartial) partial;
        if (this.size() != other.size()) {
            return false;
        }
        for (int i = 0, isize = this.size(); i < isize; i++) {
            // A value or field type differing at any index makes the partials unequal, whatever
            // the chronology.
            if (this.getValue(i) != other.getValue(i) || getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        // The chronology must also match, and is checked only after all values agree.
        return (EqualityUtils.equals(getChronology(), other.getChronology()));
    }

    /**
     * Built from the same values, field types and chronology that equals compares, so equal
     * partials hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 157;
        for (int i = 0, isize = size(); i < isize; i++) {
            hash = 23 * hash + getValue(i);
            hash = 23 * hash + getFieldType(i).hashCode();
        }
        return hash + getChronology().hashCode();
    }

}
