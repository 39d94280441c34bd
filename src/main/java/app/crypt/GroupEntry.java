/*
 * Immutable entry tied to a group by groupId, carrying text, a done flag, timestamps, an optional
 * web preview URL, an encryption state and an optional location string. The constructor parses the
 * location string once through LocationParser and keeps the result beside it, so the parsed
 * Location is derived state and not an independent input. copy$default turns a bitmask into a full
 * argument list for copy, which builds a fresh instance and so parses the location again. equals,
 * hashCode and toString use the nine stored inputs but not the parsed location.
 */
package app.crypt;

import app.time.Timestamp;

import e6.s_2;

import app.sync.Location;
import app.sync.LocationParser;
import app.sync2.EncryptionState;

public final class GroupEntry implements Record {
     private final String id;
     private final String groupId;
     private final String text;
     private final boolean isDone;
     private final Timestamp createdAt;
     private final Timestamp updatedAt;
     /**
      * webPreviewUrl and locationString are not passed to s_2.g, and hashCode treats them as
      * nullable.
      */
     private final String webPreviewUrl;
     private final EncryptionState encryptionState;
     private final String locationString;
     /**
      * Parsed from locationString at construction, and null whenever locationString is null.
      */
     private final Location location;

    public GroupEntry(String id, String groupId, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, String webPreviewUrl, EncryptionState encryptionState, String locationString) {
        s_2.g(id, "id");
        s_2.g(groupId, "groupId");
        s_2.g(text, "text");
        s_2.g(createdAt, "createdAt");
        s_2.g(updatedAt, "updatedAt");
        s_2.g(encryptionState, "encryptionState");
        this.id = id;
        this.groupId = groupId;
        this.text = text;
        this.isDone = isDone;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.webPreviewUrl = webPreviewUrl;
        this.encryptionState = encryptionState;
        this.locationString = locationString;
        // Parsing happens only for a non-null string, so a null location string never reaches
        // LocationParser.parse. Whatever parse returns is stored as is.
        if (this.locationString != null) {
            Location parsed = LocationParser.parse(this.locationString);
            this.location = parsed;
        } else {
            this.location = null;
        }

    }

     // Copies source; each field whose bit is set in mask is taken from source instead of the argument.
     public static GroupEntry copy$default(GroupEntry source, String id, String groupId, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, String webPreviewUrl, EncryptionState encryptionState, String locationString, int mask, Object unused) {
          // Bits run 1, 2, 4 and so on up to 256, in parameter order from id through
          // locationString. For example, mask 40 (8 + 32) keeps isDone and updatedAt from source
          // and takes the other seven values from the arguments. The final Object parameter is not
          // read.
          String newId;
          if ((mask & 1) != 0) {
               newId = source.id;
          } else {
               newId = id;
          }

          String newGroupId;
          if ((mask & 2) != 0) {
               newGroupId = source.groupId;
          } else {
               newGroupId = groupId;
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

          String newWebPreviewUrl;
          if ((mask & 64) != 0) {
               newWebPreviewUrl = source.webPreviewUrl;
          } else {
               newWebPreviewUrl = webPreviewUrl;
          }

          EncryptionState newEncryptionState;
          if ((mask & 128) != 0) {
               newEncryptionState = source.encryptionState;
          } else {
               newEncryptionState = encryptionState;
          }

          String newLocationString;
          // Taking locationString from source still produces a new instance, so the constructor
          // parses it again instead of reusing the Location held by source.
          if ((mask & 256) != 0) {
               newLocationString = source.locationString;
          } else {
               newLocationString = locationString;
          }

          return source.copy(newId, newGroupId, newText, newIsDone, newCreatedAt, newUpdatedAt, newWebPreviewUrl, newEncryptionState, newLocationString);
     }

     @Override
     public String getId() {
          return this.id;
     }

     public final String getGroupId() {
          return this.groupId;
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

     public final String getWebPreviewUrl() {
          return this.webPreviewUrl;
     }

     public final EncryptionState getEncryptionState() {
          return this.encryptionState;
     }

     public final String getLocationString() {
          return this.locationString;
     }

     /**
      * Returns the value parsed in the constructor, so calling it does no parsing.
      */
     public final Location getLocation() {
          return this.location;
     }

     public final GroupEntry copy(String id, String groupId, String text, boolean isDone, Timestamp createdAt, Timestamp updatedAt, String webPreviewUrl, EncryptionState encryptionState, String locationString) {
          s_2.g(id, "id");
          s_2.g(groupId, "groupId");
          s_2.g(text, "text");
          s_2.g(createdAt, "createdAt");
          s_2.g(updatedAt, "updatedAt");
          s_2.g(encryptionState, "encryptionState");
          // The new instance recomputes location from locationString and does not copy the field.
          return new GroupEntry(id, groupId, text, isDone, createdAt, updatedAt, webPreviewUrl, encryptionState, locationString);
     }

     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          } else if (!(other instanceof GroupEntry)) {
               return false;
          } else {
               GroupEntry that = (GroupEntry)other;
               if (!s_2.b(this.id, that.id)) {
                    return false;
               } else if (!s_2.b(this.groupId, that.groupId)) {
                    return false;
               } else if (!s_2.b(this.text, that.text)) {
                    return false;
               } else if (this.isDone != that.isDone) {
                    return false;
               } else if (!s_2.b(this.createdAt, that.createdAt)) {
                    return false;
               } else if (!s_2.b(this.updatedAt, that.updatedAt)) {
                    return false;
               } else if (!s_2.b(this.webPreviewUrl, that.webPreviewUrl)) {
                    return false;
               } else if (this.encryptionState != that.encryptionState) {
                    return false;
               } else {
                    return s_2.b(this.locationString, that.locationString);
               }
          }
     }

     @Override
     public int hashCode() {
          int result = this.id.hashCode();
          int groupIdHash = this.groupId.hashCode();
          int textHash = this.text.hashCode();
          int doneHash = Boolean.hashCode(this.isDone);
          // The chain ends with a trailing * 31 so that webPreviewHash can be added next. Across
          // the nine terms, id ends up weighted by 31 to the eighth power and locationHash by 1,
          // and overflow wraps silently.
          result = (((((result * 31 + groupIdHash) * 31 + textHash) * 31 + doneHash) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31;
          int webPreviewHash;
          // A null preview URL contributes 0 instead of calling hashCode on null.
          if (this.webPreviewUrl == null) {
               webPreviewHash = 0;
          } else {
               webPreviewHash = this.webPreviewUrl.hashCode();
          }

          int encryptionHash = this.encryptionState.hashCode();
          // locationHash starts at 0, and only a non-null locationString replaces it.
          int locationHash = 0;
          String location = this.locationString;
          if (location != null) {
               locationHash = location.hashCode();
          }

          return ((result + webPreviewHash) * 31 + encryptionHash) * 31 + locationHash;
     }

     @Override
     public String toString() {
          String id = this.id;
          String groupId = this.groupId;
          String text = this.text;
          boolean isDone = this.isDone;
          Timestamp createdAt = this.createdAt;
          Timestamp updatedAt = this.updatedAt;
          String webPreviewUrl = this.webPreviewUrl;
          EncryptionState encryptionState = this.encryptionState;
          String locationString = this.locationString;
          // Prints the stored location string, not the parsed Location.
          return "GroupEntry(id=" + id + ", groupId=" + groupId + ", text=" + text + ", isDone=" + isDone + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", webPreviewUrl=" + webPreviewUrl + ", encryptionState=" + encryptionState + ", locationString=" + locationString + ")";
     }
}
