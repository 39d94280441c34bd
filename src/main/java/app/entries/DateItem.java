/*
 * Immutable row model for one date. From the given l_2 value the constructor derives its text
 * through DateTimeKt.formatDate (reused as label), its r() number and a today flag. Equality and
 * hashing use only the date and that flag. copy rebuilds through the constructor, so the derived
 * fields are always recomputed.
 */
package app.entries;

import A6.l_2;

import app.flows.DateTimeKt;

import e6.s_2;

public final class DateItem {
    private final l_2 date;
    private final int dayOfYear;
    private final String label;
    private final String text;
    private final boolean today;
    private final String type;

    public DateItem(l_2 date2) {
        s_2.g(date2, "date");
        this.date = date2;
        this.text = DateTimeKt.formatDate(date2);
        this.dayOfYear = date2.r();
        this.today = DateTimeKt.currentDayOfMonth() == this.dayOfYear;
        this.label = this.text;
        this.type = "DateItem";
    }

    public final l_2 getDate() {
        return this.date;
    }

    public final String getText() {
        return this.text;
    }

    public final int getDayOfYear() {
        return this.dayOfYear;
    }

    public final boolean isToday() {
        return this.today;
    }

    public String getLabel() {
        return this.label;
    }

    public String getType() {
        return this.type;
    }

    public final DateItem copy(l_2 date2) {
        s_2.g(date2, "date");
        return new DateItem(date2);
    }

    /**
     * Bit 1 of i set means the caller left out the date, so the current one is reused; obj is
     * ignored.
     */
    public static DateItem copy$default(DateItem dateItem, l_2 newDate, int i, Object obj) {
        if ((i & 1) != 0) {
            newDate = dateItem.date;
        }
        return dateItem.copy(newDate);
    }

    @Override
    public String toString() {
        return "DateItem(date=" + this.date + ")";
    }

    @Override
    public int hashCode() {
        // text, label, dayOfYear and type are derived from date or are constant, so date and today
        // suffice here and in equals.
        return (this.date.hashCode() * 31) + Boolean.hashCode(this.today);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || DateItem.class != other.getClass()) {
            return false;
        }
        DateItem dateItem = (DateItem) other;
        if (!s_2.b(this.date, dateItem.date)) {
            return false;
        }
        if (this.today != dateItem.today) {
            return false;
        }
        return true;
    }
}
