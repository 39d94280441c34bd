/*
 * Marks a deleted record by id and the time it was deleted; only deletedAt has a getter, and id is
 * stored but not exposed.
 */
package app.crypt;

import app.time.Timestamp;

import e6.s_2;

public final class Tombstone {
   private final String id;
   private final Timestamp deletedAt;

   public Tombstone(String id, Timestamp deletedAt) {
      s_2.g(id, "id");
      s_2.g(deletedAt, "deletedAt");
      this.id = id;
      this.deletedAt = deletedAt;
   }

   public final Timestamp getDeletedAt() {
      return this.deletedAt;
   }
}
