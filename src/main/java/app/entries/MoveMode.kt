/*
 * Says in which directions an entry row may be moved between days; the two flags are private and
 * read through the getters below.
 */
package app.entries

/**
 * Each constant fixes its two direction flags at construction, and Both is the only one that
 * allows both. Up moves to the previous day, down to the next, so the first day's OnlyDown cannot
 * move before the list's range.
 */
enum class MoveMode(private val allowsUp: Boolean, private val allowsDown: Boolean) {
    OnlyUp(true, false),
    OnlyDown(false, true),
    Both(true, true);

    val canMoveUp: Boolean get() = allowsUp

    val canMoveDown: Boolean get() = allowsDown
}
