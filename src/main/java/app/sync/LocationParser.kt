/*
 * Converts between a Location and its "latitude,longitude" text, giving null for any other text.
 */
package app.sync

/**
 * Turns a [Location] into the text stored in an entry's locationString ("latitude,longitude") and
 * back.
 */
object LocationParser {

    /**
     * Null for text that is not a location, such as the ciphertext of an encrypted entry.
     */
    fun parse(text: String): Location? {
        // Exactly one comma is required. For example, "1,2,3" or text with no comma gives null,
        // while "52.5, 13.4" parses because each half is trimmed.
        val parts = text.split(',')
        if (parts.size != 2) return null
        val latitude = parts[0].trim().toDoubleOrNull() ?: return null
        val longitude = parts[1].trim().toDoubleOrNull() ?: return null
        return Location(latitude, longitude)
    }

    /**
     * Written with no spaces, in Double's own text form, which parse reads back.
     */
    fun toText(location: Location): String = "${location.latitude},${location.longitude}"
}
