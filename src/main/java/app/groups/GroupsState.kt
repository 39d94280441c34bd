/*
 * Models the groups tab: GroupList rows for the main list, GroupsState for loading or loaded
 * content plus which dialog or preview is open, and GroupsEvent for one-off scroll requests.
 * Content is immutable, and the screen sends actions back rather than editing it. Keys carry a
 * kind prefix, so a closing row whose id equals its group's id still gets a key distinct from the
 * group row's key.
 */
package app.groups

import app.dropdown.InsetSides
import app.linkpreview.WebPreview
import app.sync.Location
import app.sync2.EncryptionState

/**
 * A row of the groups list: a group's name (sticky header), one of its entries, or the closing
 * row that adds an entry to the group.
 */
sealed class GroupList {
    /**
     * Rows are tied to their group by this id; chip selection and scrolling to a group look rows
     * up by it.
     */
    abstract val groupId: String

    /** Unique over the whole list; a group and its closing row share an id, not a key. */
    abstract val key: String

    /**
     * Compositions are reused only between rows with the same content type, so group headers and
     * entry cards never share one.
     */
    abstract val contentType: String

    data class GroupItem(
        override val groupId: String,
        val isEmpty: Boolean,
        val name: String,
    ) : GroupList() {
        override val key: String get() = "group:$groupId"
        override val contentType: String get() = "group"
    }

    /**
     * An entry of a group, or (isEntry false) the closing row whose id is the
     * group's id.
     */
    data class GroupHeader(
        val id: String,
        override val groupId: String,
        val groupName: String,
        val insetSides: InsetSides,
        val isEntry: Boolean,
        val isDone: Boolean = false,
        val text: String = "",
        val location: Location? = null,
        val webPreview: WebPreview? = null,
        val encryptionState: EncryptionState = EncryptionState.WithoutEncryption,
        val isEncrypted: Boolean,
    ) : GroupList() {
        /**
         * A group with id g1 has key "group:g1"; its closing row, whose id is also g1, has key
         * "entry:g1".
         */
        override val key: String get() = "entry:$id"
        override val contentType: String get() = "entry"
    }
}

/** What the groups tab shows. */
sealed class GroupsState {
    data object Loading : GroupsState()

    /**
     * Each nullable field or flag drives one dialog or the preview, and null or false keeps it
     * hidden. copy() runs the constructor again, so groups is rebuilt from the new items and does
     * not take part in equals.
     */
    data class Content(
        val items: List<GroupList>,
        val canEncrypt: Boolean,
        val groupToDelete: GroupList.GroupItem? = null,
        val entryToDelete: GroupList.GroupHeader? = null,
        val previewEntry: GroupList.GroupHeader? = null,
        val isCreatingGroup: Boolean = false,
        val groupToRename: GroupList.GroupItem? = null,
        val selectedGroupId: String? = null,
    ) : GroupsState() {
        /** The group rows, one chip each. */
        val groups: List<GroupList.GroupItem> = items.filterIsInstance<GroupList.GroupItem>()
    }
}

/** One-off requests from the view model to the screen. */
sealed class GroupsEvent {
    /** Scrolls the list to [index] of the items. */
    data class Navigate(val index: Int, val animate: Boolean) : GroupsEvent()
}
