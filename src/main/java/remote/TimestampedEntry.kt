/*
 * Shared by the three remote record classes, exposing their creation and update times in epoch
 * milliseconds.
 */
package remote

/**
 * createdAt is always set; updatedAt may be null
 */
interface TimestampedEntry {
    val updatedAt: Long?

    val createdAt: Long
}
