/*
 * Holds one day of the list: its header, its saved entry rows and its blank edit row. The counts
 * are fixed when the group is built.
 */
package app.entries

/**
 * One day's block of rows: a header, its items, then an edit row.
 */
data class ListGroup(
    val header: DateItem,
    val items: List<EditTextItem>,
    val editItem: EditTextItem,
) {
    // The header and the edit row count as items too.
    val itemCount: Int = items.size + 2
    /**
     * Looks only at the saved items, so a group that has just a header and an edit row counts as
     * empty.
     */
    val isEmpty: Boolean = items.isEmpty()
}
