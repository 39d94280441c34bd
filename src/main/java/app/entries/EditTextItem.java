/*
 * Holds one editable text entry as an immutable value: day number, move mode, done flag, id, text,
 * optional web preview, location and time, and an encryption flag. copy and copyWithDefaults build
 * a new instance and leave the source untouched, while the mask constructor swaps chosen arguments
 * for fixed defaults or a generated id. equals, hashCode and toString all work over the same nine
 * constructor values, so the derived key and type never change comparison.
 */
package app.entries;

import A6.q_2;
import app.flows.DateTimeKt;
import app.flows.TimeKt;
import app.linkpreview.WebPreview;
import app.sync.Location;
import app.sync2.FeatureFlags;
import e6.j_2;
import e6.s_2;

public final class EditTextItem {
   private final int epochDay;
   private final MoveMode moveMode;
   private final boolean done;
   private final String itemId;
   private final String text;
   private final WebPreview webPreview;
   private final Location location;
   private final q_2 time;
   private final boolean encrypted;
   /**
    * Always the same string as itemId, so getKey and getItemId agree.
    */
   private final String key;
   private final String type;

   public EditTextItem(int epochDay, MoveMode moveMode, boolean done, String id, String text, WebPreview webPreview, Location location, q_2 time, boolean encrypted) {
      // Only moveMode, id and text go through s_2.g; the three optional references are stored as
      // given, and hashCode guards just those three for null.
      s_2.g(moveMode, "moveMode");
      s_2.g(id, "id");
      s_2.g(text, "text");
      this.epochDay = epochDay;
      this.moveMode = moveMode;
      this.done = done;
      this.itemId = id;
      this.text = text;
      this.webPreview = webPreview;
      this.location = location;
      this.time = time;
      this.encrypted = encrypted;
      this.key = id;
      this.type = "EditTextItem";
   }

   // Every bit set in defaultsMask replaces the matching argument with its default value.
   public EditTextItem(int epochDay, MoveMode moveMode, boolean done, String id, String text, WebPreview webPreview, Location location, q_2 time, boolean encrypted, int defaultsMask, j_2 marker) {
      // Bit 1 is never tested, so epochDay always comes from the argument, and marker is not read.
      // Example: defaultsMask 18 (2 + 16) gives MoveMode.Both and empty text, with every other
      // value as passed. The time and encrypted tests use == 0 with the same effect: a set bit
      // yields null or false.
      this(epochDay,
            (defaultsMask & 2) != 0 ? MoveMode.Both : moveMode,
            (defaultsMask & 4) != 0 ? false : done,
            (defaultsMask & 8) != 0 ? TimeKt.generateId() : id,
            (defaultsMask & 16) != 0 ? "" : text,
            (defaultsMask & 32) != 0 ? null : webPreview,
            (defaultsMask & 64) != 0 ? null : location,
            (defaultsMask & 128) == 0 ? time : null,
            (defaultsMask & 256) == 0 ? encrypted : false);
   }

   // Every bit set in mask takes that value from the source item instead of the argument.
   public static EditTextItem copyWithDefaults(EditTextItem source, int epochDay, MoveMode moveMode, boolean done, String id, String text, WebPreview webPreview, Location location, q_2 time, boolean encrypted, int mask, Object unused) {
      // Bits match the mask constructor, with 1 added for epochDay. Example: mask 272 (16 + 256)
      // keeps the source's text and encryption flag and takes the other seven values from the
      // arguments; unused is never read.
      if ((mask & 1) != 0) {
         epochDay = source.epochDay;
      }

      if ((mask & 2) != 0) {
         moveMode = source.moveMode;
      }

      if ((mask & 4) != 0) {
         done = source.done;
      }

      if ((mask & 8) != 0) {
         id = source.itemId;
      }

      if ((mask & 16) != 0) {
         text = source.text;
      }

      if ((mask & 32) != 0) {
         webPreview = source.webPreview;
      }

      if ((mask & 64) != 0) {
         location = source.location;
      }

      if ((mask & 128) != 0) {
         time = source.time;
      }

      if ((mask & 256) != 0) {
         encrypted = source.encrypted;
      }

      // source.copy returns a new instance, so the source is never changed, and key follows the
      // chosen id.
      return source.copy(epochDay, moveMode, done, id, text, webPreview, location, time, encrypted);
   }

   public final EditTextItem copy(int epochDay, MoveMode moveMode, boolean done, String id, String text, WebPreview webPreview, Location location, q_2 time, boolean encrypted) {
      s_2.g(moveMode, "moveMode");
      s_2.g(id, "id");
      s_2.g(text, "text");
      return new EditTextItem(epochDay, moveMode, done, id, text, webPreview, location, time, encrypted);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof EditTextItem)) {
         return false;
      }
      EditTextItem item = (EditTextItem) other;
      // Compared in constructor order, returning false at the first difference; key and type are
      // skipped, since key always equals itemId and type is constant.
      if (this.epochDay != item.epochDay) {
         return false;
      }
      if (this.moveMode != item.moveMode) {
         return false;
      }
      if (this.done != item.done) {
         return false;
      }
      if (!s_2.b(this.itemId, item.itemId)) {
         return false;
      }
      if (!s_2.b(this.text, item.text)) {
         return false;
      }
      if (!s_2.b(this.webPreview, item.webPreview)) {
         return false;
      }
      if (!s_2.b(this.location, item.location)) {
         return false;
      }
      if (!s_2.b(this.time, item.time)) {
         return false;
      }
      return this.encrypted == item.encrypted;
   }

   public final int getEpochDay() {
      return this.epochDay;
   }

   public String getKey() {
      return this.key;
   }

   public final MoveMode getMoveMode() {
      return this.moveMode;
   }

   public final boolean isDone() {
      return this.done;
   }

   public final String getItemId() {
      return this.itemId;
   }

   public final String getText() {
      return this.text;
   }

   public final WebPreview getWebPreview() {
      return this.webPreview;
   }

   public final Location getLocation() {
      return this.location;
   }

   public final q_2 getTime() {
      return this.time;
   }

   public final boolean isEncrypted() {
      return this.encrypted;
   }

   public String getType() {
      return this.type;
   }

   public final boolean isEditable() {
      // FeatureFlags.isEnabled() runs first; when it returns false, && skips the day comparison
      // and the result is false.
      return FeatureFlags.isEnabled() && this.epochDay >= DateTimeKt.currentDayOfMonth();
   }

   @Override
   public int hashCode() {
      // Folds the nine values of equals in the same order with multiplier 31, letting int overflow
      // wrap, and null optional fields add 0. Example: items differing only by 1 in epochDay
      // differ in hash by 31 to the eighth power modulo 2^32, as epochDay is multiplied by 31
      // eight times.
      int epochDayHash = this.epochDay;
      int moveModeHash = this.moveMode.hashCode();
      int doneHash = Boolean.hashCode(this.done);
      int idHash = this.itemId.hashCode();
      int textHash = this.text.hashCode();
      WebPreview webPreview = this.webPreview;
      int webPreviewHash = webPreview == null ? 0 : webPreview.hashCode();
      Location location = this.location;
      int locationHash = location == null ? 0 : location.hashCode();
      q_2 time = this.time;
      int timeHash = time != null ? time.hashCode() : 0;

      return (((((((epochDayHash * 31 + moveModeHash) * 31 + doneHash) * 31 + idHash) * 31 + textHash) * 31 + webPreviewHash) * 31 + locationHash) * 31 + timeHash) * 31 + Boolean.hashCode(this.encrypted);
   }

   @Override
   public String toString() {
      int epochDay = this.epochDay;
      MoveMode moveMode = this.moveMode;
      boolean done = this.done;
      String id = this.itemId;
      String text = this.text;
      WebPreview webPreview = this.webPreview;
      Location location = this.location;
      q_2 time = this.time;
      boolean encrypted = this.encrypted;
      // Labels done as isDone, itemId as id and encrypted as isEncrypted, and omits key and type.
      return "EditTextItem(epochDay=" + epochDay + ", moveMode=" + moveMode + ", isDone=" + done + ", id=" + id + ", text=" + text + ", webPreview=" + webPreview + ", location=" + location + ", time=" + time + ", isEncrypted=" + encrypted + ")";
   }
}
