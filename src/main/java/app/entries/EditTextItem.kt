/*
 * A single entry row in the planner, either a saved entry or the blank row for adding one. It
 * carries its day, its move directions, its content and whether it is encrypted.
 */
package app.entries

import app.flows.currentEpochDay
import app.flows.generateId
import app.flows.isAvailable
import app.linkpreview.WebPreview
import app.sync.Location
import app.time.Time

/**
 * Immutable item being edited. key is always set from id and type is a fixed tag, so both follow
 * the id through every copy.
 */
data class EditTextItem(
    val epochDay: Int,
    val moveMode: MoveMode = MoveMode.Both,
    val isDone: Boolean = false,
    val id: String = generateId(),
    val text: String = "",
    val webPreview: WebPreview? = null,
    val location: Location? = null,
    val time: Time? = null,
    val isEncrypted: Boolean = false,
) {
    // Two items with the same id share a key even when their other fields differ.
    val key: String get() = id
    /**
     * key, type and canSchedule are getters declared in the body, so equals, hashCode and copy
     * leave them out; canSchedule checks availability and the current day again on every read.
     */
    val type: String get() = "EditTextItem"

    /** A reminder can be set on today's and later entries only. */
    val canSchedule: Boolean get() = isAvailable() && epochDay >= currentEpochDay()
}
