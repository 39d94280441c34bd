/*
 * Immutable dated journal entry holding an int epochDay, text, a done flag, timestamps, an
 * optional Time, an optional web preview URL, an encryption state and an optional location string.
 * As with GroupEntry, the constructor derives a Location from the location string once.
 * copy$default resolves a bitmask into arguments for copy, which rebuilds the entry through the
 * constructor. equals, hashCode and toString cover the ten constructor inputs but not the derived
 * location.
 */
package app.crypt;

import app.time.Timestamp;
import app.time.Time;

import e6.s_2;

import app.sync.Location;
import app.sync.LocationParser;
import app.sync2.EncryptionState;

public final class JournalEntry implements Record {
   private final String id;
   /**
    * Stored as a plain int that is not passed to s_2.g and serves directly as its own hash term.
    */
   private final int epochDay;
   private final String text;
   private final boolean isDone;
   private final Timestamp createdAt;
   private final Timestamp updatedAt;
   /**
    * time, webPreviewUrl and locationString are the nullable inputs here, and hashCode maps each
    * null to 0.
    */
   private final Time time;
   private final String webPreviewUrl;
   private final EncryptionState encryptionState;
   private final String locationString;
   private final Location location;

   public JournalEntry(String id, int epochDay, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, Time time, String webPreviewUrl, EncryptionState encryptionState, String locationString) {
      s_2.g(id, "id");
      s_2.g(text, "text");
      s_2.g(createdAt, "createdAt");
      s_2.g(updatedAt, "updatedAt");
      s_2.g(encryptionState, "encryptionState");
      this.id = id;
      this.epochDay = epochDay;
      this.text = text;
      this.isDone = isDone;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.time = time;
      this.webPreviewUrl = webPreviewUrl;
      this.encryptionState = encryptionState;
      this.locationString = locationString;
      // Only a non-null string is parsed; a null string leaves location null without calling
      // LocationParser.
      if (this.locationString != null) {
         Location parsed = LocationParser.parse(this.locationString);
         this.location = parsed;
      } else {
         this.location = null;
      }
   }

   // Copies source; each field whose bit is set in mask is taken from source instead of the argument.
   public static JournalEntry copy$default(JournalEntry source, String id, int epochDay, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, Time time, String webPreviewUrl, EncryptionState encryptionState, String locationString, int mask, Object unused) {
      // Ten bits from 1 to 512 follow parameter order. For example, mask 66 (2 + 64) keeps
      // epochDay and time from source and takes everything else from the arguments, while 1023
      // reproduces source field for field. The final Object parameter is not read.
      String newId;
      if ((mask & 1) != 0) {
         newId = source.id;
      } else {
         newId = id;
      }

      int newEpochDay;
      if ((mask & 2) != 0) {
         newEpochDay = source.epochDay;
      } else {
         newEpochDay = epochDay;
      }

      String newText;
      if ((mask & 4) != 0) {
         newText = source.text;
      } else {
         newText = text;
      }

      boolean newIsDone;
      if ((mask & 8) != 0) {
         newIsDone = source.isDone;
      } else {
         newIsDone = isDone;
      }

      Timestamp newCreatedAt;
      if ((mask & 16) != 0) {
         newCreatedAt = source.createdAt;
      } else {
         newCreatedAt = createdAt;
      }

      Timestamp newUpdatedAt;
      if ((mask & 32) != 0) {
         newUpdatedAt = source.updatedAt;
      } else {
         newUpdatedAt = updatedAt;
      }

      Time newTime;
      if ((mask & 64) != 0) {
         newTime = source.time;
      } else {
         newTime = time;
      }

      String newWebPreviewUrl;
      if ((mask & 128) != 0) {
         newWebPreviewUrl = source.webPreviewUrl;
      } else {
         newWebPreviewUrl = webPreviewUrl;
      }

      EncryptionState newEncryptionState;
      if ((mask & 256) != 0) {
         newEncryptionState = source.encryptionState;
      } else {
         newEncryptionState = encryptionState;
      }

      String newLocationString;
      if ((mask & 512) != 0) {
         newLocationString = source.locationString;
      } else {
         newLocationString = locationString;
      }

      // copy rebuilds through the constructor, so the location string is parsed again even when
      // every field came from source.
      return source.copy(newId, newEpochDay, newText, newIsDone, newCreatedAt, newUpdatedAt, newTime, newWebPreviewUrl, newEncryptionState, newLocationString);
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final int getEpochDay() {
      return this.epochDay;
   }

   public final String getText() {
      return this.text;
   }

   public final boolean isDone() {
      return this.isDone;
   }

   public Timestamp getCreatedAt() {
      return this.createdAt;
   }

   @Override
   public Timestamp getUpdatedAt() {
      return this.updatedAt;
   }

   public final Time getTime() {
      return this.time;
   }

   public final String getWebPreviewUrl() {
      return this.webPreviewUrl;
   }

   public final EncryptionState getEncryptionState() {
      return this.encryptionState;
   }

   public final String getLocationString() {
      return this.locationString;
   }

   public final Location getLocation() {
      // Returns the Location computed at construction, so access does no parsing.
      return this.location;
   }

   public final JournalEntry copy(String id, int epochDay, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, Time time, String webPreviewUrl, EncryptionState encryptionState, String locationString) {
      s_2.g(id, "id");
      s_2.g(text, "text");
      s_2.g(createdAt, "createdAt");
      s_2.g(updatedAt, "updatedAt");
      s_2.g(encryptionState, "encryptionState");
      return new JournalEntry(id, epochDay, text, isDone, createdAt, updatedAt, time, webPreviewUrl, encryptionState, locationString);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JournalEntry)) {
         return false;
      } else {
         JournalEntry that = (JournalEntry)other;
         if (!s_2.b(this.id, that.id)) {
            return false;
         } else if (this.epochDay != that.epochDay) {
            return false;
         } else if (!s_2.b(this.text, that.text)) {
            return false;
         } else if (this.isDone != that.isDone) {
            return false;
         } else if (!s_2.b(this.createdAt, that.createdAt)) {
            return false;
         } else if (!s_2.b(this.updatedAt, that.updatedAt)) {
            return false;
         } else if (!s_2.b(this.time, that.time)) {
            return false;
         } else if (!s_2.b(this.webPreviewUrl, that.webPreviewUrl)) {
            return false;
         } else if (this.encryptionState != that.encryptionState) {
            return false;
         } else if (!s_2.b(this.locationString, that.locationString)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      // epochDay needs no hashing step; its int value is the term itself.
      int part = this.epochDay;
      int textHash = this.text.hashCode();
      int doneHash = Boolean.hashCode(this.isDone);
      // Ends with * 31 to make room for the time term. Across the ten terms, this gives id a
      // weight of 31 to the ninth power.
      result = (((((result * 31 + part) * 31 + textHash) * 31 + doneHash) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31;
      // fieldHash is reused for the time, webPreviewUrl and locationString terms, and part is
      // later reused for the encryptionState hash. Each must be consumed before it is reassigned.
      int fieldHash;
      if (this.time == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.time.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.webPreviewUrl == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.webPreviewUrl.hashCode();
      }

      result = (result + fieldHash) * 31;
      part = this.encryptionState.hashCode();
      String location = this.locationString;
      if (location != null) {
         fieldHash = location.hashCode();
      } else {
         fieldHash = 0;
      }

      // The final step adds the encryptionState term, shifts once more and adds the location
      // string term, which carries weight 1.
      return (result + part) * 31 + fieldHash;
   }

   @Override
   public String toString() {
      String id = this.id;
      int epochDay = this.epochDay;
      String text = this.text;
      boolean isDone = this.isDone;
      Timestamp createdAt = this.createdAt;
      Timestamp updatedAt = this.updatedAt;
      Time time = this.time;
      String webPreviewUrl = this.webPreviewUrl;
      EncryptionState encryptionState = this.encryptionState;
      String locationString = this.locationString;
      // The printed label is Entry, and the derived Location is omitted.
      return "Entry(id=" + id + ", epochDay=" + epochDay + ", text=" + text + ", isDone=" + isDone + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", time=" + time + ", webPreviewUrl=" + webPreviewUrl + ", encryptionState=" + encryptionState + ", locationString=" + locationString + ")";
   }
}
