/*
 * Maps journal entries, groups and group entries between the domain models and their serializable
 * remote forms. Going out, timestamps become epoch milliseconds and a time becomes its string.
 * Coming in, the caller passes the id from the snapshot map, and a missing updatedAt falls back to
 * createdAt. Each outgoing mapper has one matching incoming mapper, and every field written by one
 * is read by the other.
 */
package mappers

import app.crypt.EntryGroup
import app.crypt.GroupEntry
import app.crypt.JournalEntry
import app.sync2.EncryptionState
import app.time.Time
import app.time.Timestamp
import remote.RemoteEntry
import remote.RemoteGroup
import remote.RemoteGroupEntry

/*
 * Domain models to the sync wire format and back. The id is the key of the snapshot map, not a
 * field. Only plain (not encrypted) items are synced, so a restored item has no encryption.
 */

fun JournalEntry.toRemoteEntry(): RemoteEntry = RemoteEntry(
    epochDay = epochDay,
    text = text,
    done = isDone,
    createdAt = createdAt.toEpochMilliseconds(),
    updatedAt = updatedAt.toEpochMilliseconds(),
    webPreviewUrl = webPreviewUrl,
    time = time?.toString(),
    location = locationString,
)

/**
 * A group carries only its name and two timestamps. Its id is left for the caller to use as the
 * map key.
 */
fun EntryGroup.toRemoteGroup(): RemoteGroup = RemoteGroup(
    name = name,
    createdAt = createdAt.toEpochMilliseconds(),
    updatedAt = updatedAt.toEpochMilliseconds(),
)

/**
 * Unlike RemoteEntry, the remote fields here keep the domain names isDone and locationString, and
 * no time is carried.
 */
fun GroupEntry.toRemoteGroupEntry(): RemoteGroupEntry = RemoteGroupEntry(
    groupId = groupId,
    text = text,
    isDone = isDone,
    createdAt = createdAt.toEpochMilliseconds(),
    updatedAt = updatedAt.toEpochMilliseconds(),
    webPreviewUrl = webPreviewUrl,
    locationString = locationString,
)

/**
 * The time is written with toString and read back with Time.parse, so those two must agree on one
 * format. A null time stays null in both directions. Example: createdAt 1000 with no u key gives
 * createdAt and updatedAt both at 1000 ms.
 */
fun RemoteEntry.toJournalEntry(id: String): JournalEntry = JournalEntry(
    id = id,
    epochDay = epochDay,
    text = text,
    isDone = done,
    createdAt = Timestamp.fromEpochMilliseconds(createdAt),
    updatedAt = Timestamp.fromEpochMilliseconds(updatedAt ?: createdAt),
    time = time?.let { Time.parse(it) },
    webPreviewUrl = webPreviewUrl,
    encryptionState = EncryptionState.WithoutEncryption,
    locationString = location,
)

/**
 * A missing updatedAt becomes createdAt here too, so a restored group always has both timestamps.
 */
fun RemoteGroup.toEntryGroup(id: String): EntryGroup = EntryGroup(
    id = id,
    name = name,
    createdAt = Timestamp.fromEpochMilliseconds(createdAt),
    updatedAt = Timestamp.fromEpochMilliseconds(updatedAt ?: createdAt),
)

/**
 * The group id passes through unchanged. Restoring a group entry whose group is absent from the
 * snapshot is not checked here.
 */
fun RemoteGroupEntry.toGroupEntry(id: String): GroupEntry = GroupEntry(
    id = id,
    groupId = groupId,
    text = text,
    isDone = isDone,
    createdAt = Timestamp.fromEpochMilliseconds(createdAt),
    updatedAt = Timestamp.fromEpochMilliseconds(updatedAt ?: createdAt),
    webPreviewUrl = webPreviewUrl,
    encryptionState = EncryptionState.WithoutEncryption,
    locationString = locationString,
)
