package base;

import time.Chronology;
import time.ReadableInstant;

/**
 * Day and month fields are read through getChronology(), so the same millis can give different
 * values under different chronologies.
 */
public abstract class AbstractDateTime extends AbstractInstant implements ReadableInstant {

    protected AbstractDateTime() {
        super();
    }

    /**
     * Gets the day of week field value from the chronology.
     *
     * @return the day of week
     */
    public int getDayOfWeek() {
        Chronology chrono = getChronology();
        return chrono.dayOfWeek().get(getMillis());
    }

    /**
     * Gets the day of month field value from the chronology.
     *
     * @return the day of month
     */
    public int getDayOfMonth() {
        Chronology chrono = getChronology();
        return chrono.dayOfMonth().get(getMillis());
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
