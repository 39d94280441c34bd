package remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * name and createdAt (key c) are required, and updatedAt (key u) is optional.
 */
@Serializable
data class RemoteGroup(
    @SerialName("n") val name: String,
    @SerialName("c") override val createdAt: Long,
    @SerialName("u") override val updatedAt: Long? = null,
) : TimestampedEntry
