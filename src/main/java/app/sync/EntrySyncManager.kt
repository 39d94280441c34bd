/*
 * Converts journal entries, groups and group entries to and from an encrypted snapshot. Each item
 * is mapped to its remote form, encoded as JSON with the injected Json, encrypted with the key
 * from the credential store and stored in a map under its id; restore runs the same steps in
 * reverse. Export and restore fill all three maps concurrently. The public snapshot methods turn a
 * failure into a logged null but rethrow cancellation. The single-item methods return only the
 * ciphertext.
 */
package app.sync

import app.crypt.EntryGroup
import app.crypt.GroupEntry
import app.crypt.JournalEntry
import app.flows.parallelMap
import app.hash.CredentialStore
import app.hash.EncryptionKey
import app.hash.decryptText
import app.hash.encryptText
import app.logging.Logger
import app.sync2.EntryGroupManager
import app.sync2.JournalEntryRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import mappers.toRemoteEntry
import mappers.toRemoteGroup
import mappers.toRemoteGroupEntry
import remote.EncryptedRemoteSnapshot
import remote.RemoteEntry
import remote.RemoteGroup
import remote.RemoteGroupEntry
import remote.RemoteSnapshot

internal class EntrySyncManager(
    private val entryRepository: JournalEntryRepository,
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val appEncryptionKeyHolder: CredentialStore,
    private val json: Json,
) {
    /**
     * Returns an id-to-ciphertext pair so that parallel results can go straight into toMap;
     * getOrThrow turns a failed encryption into an exception that fails the surrounding snapshot
     * task.
     */
    private suspend fun encryptEntry(
        entry: JournalEntry,
        key: EncryptionKey,
    ): Pair<String, String> {
        val plain = json.encodeToString(RemoteEntry.serializer(), entry.toRemoteEntry())
        val encrypted = encryptText(plain, key).getOrThrow()
        return entry.id to encrypted
    }

    private suspend fun encryptGroup(
        group: EntryGroup,
        key: EncryptionKey,
    ): Pair<String, String> {
        val plain = json.encodeToString(RemoteGroup.serializer(), group.toRemoteGroup())
        val encrypted = encryptText(plain, key).getOrThrow()
        return group.id to encrypted
    }

    private suspend fun encryptGroupEntry(
        entry: GroupEntry,
        key: EncryptionKey,
    ): Pair<String, String> {
        val plain = json.encodeToString(RemoteGroupEntry.serializer(), entry.toRemoteGroupEntry())
        val encrypted = encryptText(plain, key).getOrThrow()
        return entry.id to encrypted
    }

    /**
     * The map key is passed through unchanged as the id and is never compared with any id inside
     * the decoded DTO; a decryption failure throws through getOrThrow, and a JSON mismatch throws
     * from decodeFromString.
     */
    private suspend fun decryptEntry(
        entry: Map.Entry<String, String>,
        key: EncryptionKey,
    ): Pair<String, RemoteEntry> {
        val jsonValue = decryptText(entry.value, key).getOrThrow()
        val dto = json.decodeFromString(RemoteEntry.serializer(), jsonValue)
        return entry.key to dto
    }

    private suspend fun decryptGroup(
        entry: Map.Entry<String, String>,
        key: EncryptionKey,
    ): Pair<String, RemoteGroup> {
        val jsonValue = decryptText(entry.value, key).getOrThrow()
        val dto = json.decodeFromString(RemoteGroup.serializer(), jsonValue)
        return entry.key to dto
    }

    private suspend fun decryptGroupEntry(
        entry: Map.Entry<String, String>,
        key: EncryptionKey,
    ): Pair<String, RemoteGroupEntry> {
        val jsonValue = decryptText(entry.value, key).getOrThrow()
        val dto = json.decodeFromString(RemoteGroupEntry.serializer(), jsonValue)
        return entry.key to dto
    }

    private suspend fun decryptSnapshot(snapshot: EncryptedRemoteSnapshot): RemoteSnapshot =
        coroutineScope {
            // The key is read once and shared by all three tasks, so every item in one snapshot is
            // decrypted with the same key.
            val key = appEncryptionKeyHolder.getCredentialsOnce()

            val entries = async {
                snapshot.entries.entries.parallelMap { decryptEntry(it, key) }.toMap()
            }
            val groups = async {
                snapshot.groups.entries.parallelMap { decryptGroup(it, key) }.toMap()
            }
            val groupEntries = async {
                snapshot.groupEntries.entries.parallelMap { decryptGroupEntry(it, key) }.toMap()
            }

            // The three maps are filled at the same time, and each await rethrows its task's
            // failure.
            RemoteSnapshot(
                entries = entries.await(),
                groups = groups.await(),
                groupEntries = groupEntries.await(),
            )
        }

    /**
     * Groups and group entries both come from the same manager, while journal entries come from
     * the repository; the three loads run concurrently.
     */
    private suspend fun encryptSnapshot(): EncryptedRemoteSnapshot =
        coroutineScope {
            val key = appEncryptionKeyHolder.getCredentialsOnce()

            val entries = async {
                // If two loaded entries share an id, toMap keeps the later pair, so ids [a, a]
                // give a map with one key.
                entryRepository.loadAll().parallelMap {
                    encryptEntry(it, key)
                }.toMap()
            }
            val groups = async {
                groupWithEntriesUseCase.loadGroups().parallelMap {
                    encryptGroup(it, key)
                }.toMap()
            }
            val groupEntries = async {
                groupWithEntriesUseCase.loadEntries().parallelMap {
                    encryptGroupEntry(it, key)
                }.toMap()
            }

            EncryptedRemoteSnapshot(
                entries = entries.await(),
                groups = groups.await(),
                groupEntries = groupEntries.await(),
            )
        }

    /**
     * Any decryption or decode error yields null with nothing partial kept, so callers cannot tell
     * a wrong key from malformed JSON.
     */
    suspend fun restoreSnapshot(snapshot: EncryptedRemoteSnapshot): RemoteSnapshot? =
        runCatching { decryptSnapshot(snapshot) }
            .onFailure {
                // cancellation is passed on, not swallowed
                if (it is CancellationException) throw it
                // Non-cancellation failures are only logged here; the null below is the caller's
                // only signal.
                Logger.e("error", it)
            }
            .getOrNull()

    suspend fun encryptAndSerializeEntry(
        entry: JournalEntry
    ): String {
        // The key is fetched on every call, so encrypting many items one by one fetches it that
        // many times, unlike the snapshot path.
        val key = appEncryptionKeyHolder.getCredentialsOnce()
        // The id half of the pair is dropped; callers that need it must take it from the entry
        // themselves.
        val (_, encrypted) = encryptEntry(entry, key)
        return encrypted
    }

    suspend fun encryptAndSerializeGroup(group: EntryGroup): String {
        val key = appEncryptionKeyHolder.getCredentialsOnce()
        val (_, encrypted) = encryptGroup(group, key)
        return encrypted
    }

    suspend fun encryptAndSerializeGroupEntry(entry: GroupEntry): String {
        val key = appEncryptionKeyHolder.getCredentialsOnce()
        val (_, encrypted) = encryptGroupEntry(entry, key)
        return encrypted
    }

    /**
     * Like restoreSnapshot, this returns null on failure and rethrows cancellation.
     */
    suspend fun exportAll(): EncryptedRemoteSnapshot? =
        runCatching { encryptSnapshot() }
            .onFailure {
                // cancellation is passed on, not swallowed
                if (it is CancellationException) throw it
                // Failures from loading, encoding or encryption all end here, and only the log
                // records which one it was.
                Logger.e("error", it)
            }
            .getOrNull()
}
