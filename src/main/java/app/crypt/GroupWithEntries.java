/*
 * Pairs an EntryGroup with a raw List of entries, and exposes the group's id and name by
 * delegation instead of exposing the group itself. hashCode combines the group's hash times 31
 * with the list's hash, so it depends on every element's hashCode.
 */
package app.crypt;

import e6.s_2;

import java.util.List;

public final class GroupWithEntries {
   private final EntryGroup group;
   private final List entries;

     public GroupWithEntries(EntryGroup group, List entries) {
          s_2.g(group, "group");
          s_2.g(entries, "entries");
          this.group = group;
          // The list is stored as the reference passed in, and getEntries returns that same
          // reference.
          this.entries = entries;
     }

     public final String getGroupId() {
          return this.group.getId();
     }

     public final String getGroupName() {
          return this.group.getName();
     }

     public final List getEntries() {
          return this.entries;
     }

     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          } else if (!(other instanceof GroupWithEntries)) {
               return false;
          } else {
               GroupWithEntries that = (GroupWithEntries)other;
               if (!s_2.b(this.group, that.group)) {
                    return false;
               } else {
                    return s_2.b(this.entries, that.entries);
               }
          }
     }

     @Override
     public int hashCode() {
          return this.group.hashCode() * 31 + this.entries.hashCode();
     }

     @Override
     public String toString() {
          EntryGroup group = this.group;
          List entries = this.entries;
          return "GroupWithEntries(group=" + group + ", entries=" + entries + ")";
     }
}
