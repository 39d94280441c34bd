package app.entries

/**
 * Each constant fixes its two direction flags at construction, and Both is the only one that
 * allows both. The first flag allows moving down (to the next day), the second up (to the
 * previous day), so the first day's OnlyDown cannot move before the list's range.
 */
enum class MoveMode(private val allowsDown: Boolean, private val allowsUp: Boolean) {
    OnlyUp(false, true),
    OnlyDown(true, false),
    Both(true, true);

    val canMoveUp: Boolean get() = allowsUp

    val canMoveDown: Boolean get() = allowsDown
}
