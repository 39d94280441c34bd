/*
 * Exposes only the wrapped group's id and name, next to its entries.
 */
package app.crypt

/**
 * Pairs a group with its entries.
 */
data class GroupWithEntries(
    private val group: EntryGroup,
    val entries: List<GroupEntry>,
) {
    /**
     * The id and name are read from the wrapped group on each call.
     */
    val groupId: String get() = group.id

    val groupName: String get() = group.name
}
