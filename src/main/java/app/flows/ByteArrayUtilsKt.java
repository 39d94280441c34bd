/*
 * Two byte array helpers: dropBytes returns the bytes after the first count, and startsWithBytes
 * tests whether an array begins with a given prefix.
 */
package app.flows;

import kotlin.jvm.internal.Intrinsics;

public abstract class ByteArrayUtilsKt {
    public static final byte[] dropBytes(byte[] bytes, int count) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // When count is zero or below, or the input is empty, the same array is returned rather
        // than a copy.
        if (count <= 0 || bytes.length == 0) return bytes;
        int size = bytes.length;
        // When count reaches or passes the length, the result is an empty array and the copy loop
        // below does not run.
        byte[] result = size <= count ? new byte[0] : new byte[bytes.length - count];
        int index = result.length - 1;
        if (0 <= index) {
            // Copies from the last index down to 0, each read shifted by count; for [1,2,3,4] with
            // count 1 the result is [2,3,4].
            while (true) {
                result[index] = bytes[index + count];
                if (index == 0) break;
                --index;
            }
        }
        return result;
    }

    public static final boolean startsWithBytes(byte[] bytes, byte[] prefix) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // An empty prefix skips the loop and matches any array, including an empty one.
        if (prefix.length > bytes.length) {
            return false;
        }
        int length = prefix.length;
        int index = 0;
        while (index < length) {
            byte b = prefix[index];
            if (b != bytes[index]) {
                return false;
            }
            index++;
        }
        return true;
    }
}
