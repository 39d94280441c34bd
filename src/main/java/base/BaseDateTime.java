package base;

import java.io.Serializable;

import time.Chronology;
import time.DateTimeUtils;
import time.DateTimeZone;
import time.ReadableInstant;

import chrono.ISOChronology;

public abstract class BaseDateTime extends AbstractDateTime implements ReadableInstant, Serializable {

    /** The millis of the instant */
    private volatile long millis;

    /** The chronology */
    private volatile Chronology chronology;

    /**
     * Constructs a DateTime with the current time, using ISOChronology.
     * 
     * @see ISOChronology
     */
    public BaseDateTime() {
        this(DateTimeUtils.currentTimeMillis(), ISOChronology.getInstance());
    }

    /**
     * At Long.MIN_VALUE or Long.MAX_VALUE the chronology is replaced by its UTC form. This must
     * run after both fields are assigned.
     */
    private void checkExtremes() {
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            // switch to UTC at the extreme millisecond values
            chronology = chronology.withUTC();
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the milliseconds of the datetime instant.
     * 
     * @return the number of milliseconds of the instant
     */
    @Override
    public long getMillis() {
        return millis;
    }

    /**
     * Gets the chronology of the datetime.
     * 
     * @return the Chronology that the datetime is using
     */
    @Override
    public Chronology getChronology() {
        return chronology;
    }

    /**
     * Checks the chronology to be stored for the datetime.
     * 
     * @param newChronology the chronology to check
     * @return the chronology to store
     */
    protected Chronology assignChronology(Chronology newChronology) {
        return DateTimeUtils.getChronology(newChronology);
    }

    /** Adjusts the millis before they are stored; returns them unchanged here. */
    protected long adjustMillis(long millis, Chronology chronology) {
        return millis;
    }

    /**
     * Sets the milliseconds of the datetime.
     * 
     * @param newMillis  the new millis
     */
    protected void setMillis(long newMillis) {
        // Uses the stored chronology. Unlike the constructor, this does not call checkExtremes, so
        // no UTC switch happens here.
        millis = adjustMillis(newMillis, chronology);
    }

    public BaseDateTime(long millis, Chronology chronology) {
        super();
        // The chronology is assigned first because adjustMillis receives it. checkExtremes then
        // needs both fields set.
        this.chronology = assignChronology(chronology);
        this.millis = adjustMillis(millis, this.chronology);
        checkExtremes();
    }

    public BaseDateTime(long millis, DateTimeZone zone) {
        this(millis, ISOChronology.getInstance(zone));
    }

}
