package remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * three maps keyed by id, written under the keys es, gs and ge; none of them is optional
 */
@Serializable
data class RemoteSnapshot(
    @SerialName("es") val entries: Map<String, RemoteEntry>,
    @SerialName("gs") val groups: Map<String, RemoteGroup>,
    @SerialName("ge") val groupEntries: Map<String, RemoteGroupEntry>,
)
