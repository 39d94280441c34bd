/*
 * Immutable named group record holding an id, a name and creation and update timestamps, usable as
 * a Record. The constructor and copy each pass every argument with its field name to s_2.g before
 * storing it. copy$default turns a bitmask into a full argument set and hands it to copy, so every
 * new instance comes through the constructor. equals, hashCode and toString cover all four fields.
 */
package app.crypt;

import app.time.Timestamp;

import e6.s_2;

public final class EntryGroup implements Record {
     private final String id;
     private final String name;
     private final Timestamp createdAt;
     private final Timestamp updatedAt;

    public EntryGroup(String id, String name, Timestamp createdAt, Timestamp updatedAt) {
        s_2.g(id, "id");
        s_2.g(name, "name");
        s_2.g(createdAt, "createdAt");
        s_2.g(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

     // Copies source; each field whose bit is set in mask is taken from source instead of the argument.
     public static EntryGroup copy$default(EntryGroup source, String id, String name, Timestamp createdAt, Timestamp updatedAt, int mask, Object unused) {
          // Bit 1 selects id, 2 name, 4 createdAt and 8 updatedAt. For example, mask 5 takes id
          // and createdAt from source and name and updatedAt from the arguments. The trailing
          // Object parameter is never read.
          String newId;
          if ((mask & 1) != 0) {
               newId = source.id;
          } else {
               newId = id;
          }

          String newName;
          if ((mask & 2) != 0) {
               newName = source.name;
          } else {
               newName = name;
          }

          Timestamp newCreatedAt;
          if ((mask & 4) != 0) {
               newCreatedAt = source.createdAt;
          } else {
               newCreatedAt = createdAt;
          }

          // updatedAt is overwritten in place instead of getting its own local, with the same
          // effect.
          if ((mask & 8) != 0) {
               updatedAt = source.updatedAt;
          }

          // Routing through copy sends the chosen values through the same s_2.g calls as a direct
          // copy.
          return source.copy(newId, newName, newCreatedAt, updatedAt);
     }

     @Override
     public String getId() {
          return this.id;
     }

     public final String getName() {
          return this.name;
     }

     public Timestamp getCreatedAt() {
          return this.createdAt;
     }

     @Override
     public Timestamp getUpdatedAt() {
          return this.updatedAt;
     }

     public final EntryGroup copy(String id, String name, Timestamp createdAt, Timestamp updatedAt) {
          s_2.g(id, "id");
          s_2.g(name, "name");
          s_2.g(createdAt, "createdAt");
          s_2.g(updatedAt, "updatedAt");
          return new EntryGroup(id, name, createdAt, updatedAt);
     }

     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          } else if (!(other instanceof EntryGroup)) {
               return false;
          } else {
               EntryGroup that = (EntryGroup)other;
               if (!s_2.b(this.id, that.id)) {
                    return false;
               } else if (!s_2.b(this.name, that.name)) {
                    return false;
               } else if (!s_2.b(this.createdAt, that.createdAt)) {
                    return false;
               } else {
                    return s_2.b(this.updatedAt, that.updatedAt);
               }
          }
     }

     @Override
     public int hashCode() {
          // Standard 31-multiplier chain: id is weighted by 31 cubed, name by 31 squared,
          // createdAt by 31 and updatedAt by 1, and int overflow wraps. Each field's hashCode is
          // called directly with no null branch.
          return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode();
     }

     @Override
     public String toString() {
          String id = this.id;
          String name = this.name;
          Timestamp createdAt = this.createdAt;
          Timestamp updatedAt = this.updatedAt;
          // The printed label is Group, not the class name.
          return "Group(id=" + id + ", name=" + name + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
     }
}
