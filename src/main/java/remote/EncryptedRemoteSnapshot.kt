package remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Remote snapshot holding entries, groups and group entries as string maps (id to ciphertext).
 * The short keys es, gs and ge are what appear in encoded data; renaming them stops earlier
 * encoded snapshots from decoding.
 */
@Serializable
data class EncryptedRemoteSnapshot(
    @SerialName("es") val entries: Map<String, String>,
    @SerialName("gs") val groups: Map<String, String>,
    @SerialName("ge") val groupEntries: Map<String, String>,
)
