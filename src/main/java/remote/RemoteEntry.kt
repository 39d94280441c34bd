package remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Elements 0 to 3 (epochDay, text, done, createdAt) are required. Elements 4 to 7 are optional
 * and nullable, and a null one is left out of the output. Each field's encoded key is its
 * SerialName; the entry's id is not here, it is the key of the snapshot map.
 */
@Serializable
data class RemoteEntry(
    @SerialName("ed") val epochDay: Int,
    @SerialName("t") val text: String,
    @SerialName("d") val done: Boolean,
    @SerialName("c") override val createdAt: Long,
    @SerialName("u") override val updatedAt: Long? = null,
    @SerialName("wp") val webPreviewUrl: String? = null,
    @SerialName("tm") val time: String? = null,
    @SerialName("loc") val location: String? = null,
) : TimestampedEntry
