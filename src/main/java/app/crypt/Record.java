/*
 * Minimal contract giving each record an id and a last-update timestamp.
 */
package app.crypt;

import app.time.Timestamp;

public interface Record {
   String getId();

   Timestamp getUpdatedAt();
}
