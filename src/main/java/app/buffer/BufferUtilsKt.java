/*
 * Helpers over Buffer that bind an unsafe cursor in read-write mode, expose a shared lowercase hex
 * digit table, and read one text line ending in LF or CRLF. readUtf8Line expects the caller to
 * have already found the offset of the LF byte and consumes the line together with its terminator.
 */
package app.buffer;

import e6.Intrinsics;

import i7.Buffer;

public abstract class BufferUtilsKt {
    private static final byte[] HEX_DIGIT_BYTES = i7.g0_2.asUtf8ToByteArray("0123456789abcdef");

    public static final Buffer.UnsafeCursor attachUnsafeCursor(Buffer buffer, Buffer.UnsafeCursor unsafeCursor) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(unsafeCursor, "unsafeCursor");
        Buffer.UnsafeCursor resolvedCursor = i7.b_2.resolveDefaultParameter(unsafeCursor);
        // A cursor that is already bound to a buffer is rejected rather than silently rebound.
        if (resolvedCursor.buffer != null) {
            throw new IllegalStateException("already attached to a buffer".toString());
        }
        resolvedCursor.buffer = buffer;
        resolvedCursor.readWrite = true;
        return resolvedCursor;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes it for every other
     * user.
     */
    public static final byte[] getHexDigitBytes() {
        return HEX_DIGIT_BYTES;
    }

    public static final String readUtf8Line(Buffer buffer, long newline) {
        String utf8;
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // newline is the index of the LF byte; when the byte before it is CR (13), both are
        // dropped, e.g. "ab\r\n" with newline 3 reads "ab" and skips 2 bytes.
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            utf8 = buffer.readUtf8(newline);
            buffer.skip(1L);
        } else {
            long lineEnd = newline - 1;
            utf8 = buffer.readUtf8(lineEnd);
            buffer.skip(2L);
        }
        return utf8;
    }
}
