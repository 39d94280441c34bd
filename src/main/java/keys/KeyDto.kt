/*
 * Converts an AES key to and from the serializable KeyDto by encoding and decoding its bytes with
 * TextCodec.
 */
package keys

import app.hash.AesKey
import app.hash.TextCodec
import kotlinx.serialization.Serializable

/** The stored form of an AES key: its bytes in Base64. */
@Serializable
class KeyDto(val key: String)

fun AesKey.toKeyDto(): KeyDto = KeyDto(TextCodec.encode(bytes))

fun KeyDto.toModel(): AesKey = AesKey(TextCodec.decode(key))
