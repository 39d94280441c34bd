/*
 * Error subclass raised for invalid crypto parameters, with an optional cause.
 */
package app.crypto;

public final class CryptoError extends Error {
    public CryptoError(String message) {
        this(message, null);
    }

    public CryptoError(String message, Throwable cause) {
        super(message, cause);
    }
}
