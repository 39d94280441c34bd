/*
 * Exposes an entry's creation time and its nullable last-update time.
 */
package remote;

public interface TimestampedEntry {
    Long getUpdatedAt();

    long getCreatedAt();
}
