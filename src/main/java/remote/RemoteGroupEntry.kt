/*
 * Encoded group entry; its id is the snapshot map key, and the short SerialNames are the keys in
 * the data.
 */
package remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the last three fields may be absent; they default to null.
 */
@Serializable
data class RemoteGroupEntry(
    @SerialName("gid") val groupId: String,
    @SerialName("t") val text: String,
    @SerialName("d") val isDone: Boolean,
    @SerialName("c") override val createdAt: Long,
    @SerialName("u") override val updatedAt: Long? = null,
    @SerialName("wp") val webPreviewUrl: String? = null,
    @SerialName("loc") val locationString: String? = null,
) : TimestampedEntry
