/*
 * Deleted carries one item's id; UpdatedAll carries the ids of a bulk update.
 */
package app.sync3

/**
 * A change to a repository's items, for the sync that pushes local changes.
 */
sealed interface Event {
    data class Deleted(val id: String) : Event

    data class UpdatedAll(val ids: List<String>) : Event
}
