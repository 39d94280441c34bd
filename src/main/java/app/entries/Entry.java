/*
 * Defines a method-less Entry interface with two immutable implementations: TextEntry pairs an
 * entry id with a count, and ToggleEntry pairs an index with an on/off flag. Only TextEntry's
 * entryId goes through s_2.g; neither class overrides equals or hashCode.
 */
package app.entries;

import e6.s_2;

public interface Entry {
   public static final class TextEntry implements Entry {
      private final String entryId;
      private final int count;

      public TextEntry(String entryId, int count) {
         s_2.g(entryId, "entryId");
         this.entryId = entryId;
         this.count = count;
      }

      public final String getEntryId() {
         return this.entryId;
      }

      public final int getCount() {
         return this.count;
      }
   }

   public static final class ToggleEntry implements Entry {
      private final int index;
      private final boolean enabled;

      public ToggleEntry(int index, boolean enabled) {
         this.index = index;
         this.enabled = enabled;
      }

      public final boolean isEnabled() {
         return this.enabled;
      }

      public final int getIndex() {
         return this.index;
      }
   }
}
