/*
 * Maps each unlock type to its stored integer code and back; for example fromCode(2) gives
 * Biometric and fromCode(3) gives null.
 */
package app.hash

/**
 * How the app is unlocked. Stored as [code] under the setting "AuthType", so the codes must not
 * change.
 */
enum class AuthType(val code: Int) {
    None(0),
    Pin(1),
    Biometric(2);

    companion object {
        /** Null for a code that no type has. */
        fun fromCode(code: Int): AuthType? = entries.firstOrNull { it.code == code }
    }
}
