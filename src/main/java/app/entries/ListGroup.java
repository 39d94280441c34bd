/*
 * Groups one date header, its list of entries and an edit row into one section. The three parts
 * are stored as given, and a row count and an empty flag are worked out once in the constructor.
 * ScheduleState.Data sums these counts to find where a date's section starts. Equality, hashing
 * and copy work on the three stored parts only.
 */
package app.entries;

import e6.s_2;

import java.util.List;

public final class ListGroup {
    private final EditTextItem editItem;
    private final boolean empty;
    private final DateItem header;
    private final int itemCount;
    private final List items;

    public ListGroup(DateItem header, List items, EditTextItem editItem) {
        s_2.g(header, "header");
        s_2.g(items, "items");
        s_2.g(editItem, "editItem");
        this.header = header;
        this.items = items;
        this.editItem = editItem;
        // The header and the edit row count as items too.
        this.itemCount = items.size() + 2;
        // empty looks at items alone, so a group with no entries still has itemCount 2; for
        // example, 3 items give itemCount 5 and empty false.
        this.empty = items.isEmpty();
    }

    public final DateItem getHeader() {
        return this.header;
    }

    public final List getItems() {
        return this.items;
    }

    public final EditTextItem getEditItem() {
        return this.editItem;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final ListGroup copy(DateItem header2, List items2, EditTextItem editTextItem) {
        s_2.g(header2, "header");
        s_2.g(items2, "items");
        s_2.g(editTextItem, "editItem");
        return new ListGroup(header2, items2, editTextItem);
    }

    /**
     * Bits 1, 2 and 4 of i mark an omitted header, items or editItem, and each marked part is
     * taken from listGroup; for example, i = 5 replaces only items.
     */
    public static ListGroup copy$default(ListGroup listGroup, DateItem dateItem, List list, EditTextItem editTextItem, int i, Object obj) {
        if ((i & 1) != 0) {
            dateItem = listGroup.header;
        }
        if ((i & 2) != 0) {
            list = listGroup.items;
        }
        if ((i & 4) != 0) {
            editTextItem = listGroup.editItem;
        }
        return listGroup.copy(dateItem, list, editTextItem);
    }

    @Override
    public String toString() {
        DateItem dateItem = this.header;
        List list = this.items;
        EditTextItem editTextItem = this.editItem;
        return "ListGroup(header=" + dateItem + ", items=" + list + ", editItem=" + editTextItem + ")";
    }

    /**
     * itemCount and empty are left out because they follow from items; equals below compares the
     * same three parts.
     */
    @Override
    public int hashCode() {
        return (((this.header.hashCode() * 31) + this.items.hashCode()) * 31) + this.editItem.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListGroup)) {
            return false;
        }
        ListGroup listGroup = (ListGroup) other;
        if (!s_2.b(this.header, listGroup.header)) {
            return false;
        }
        if (!s_2.b(this.items, listGroup.items)) {
            return false;
        }
        if (!s_2.b(this.editItem, listGroup.editItem)) {
            return false;
        }
        return true;
    }
}
