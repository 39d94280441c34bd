/*
 * Scans UTF-8 bytes to find how many UTF-16 chars the first N code points occupy, stopping early
 * on malformed sequences or on control characters other than LF and CR. It also offers hex digit
 * tables and parsing, plus a helper that copies a ByteString range into a Buffer. The public size
 * and hex functions delegate to private implementations. Malformed data yields -1 unless the
 * requested code point count was already reached before it.
 */
package app.buffer;

import Q5.Unit;

import e6.Intrinsics;

import i7.Buffer;
import i7.ByteString;

public abstract class Utf8Kt {
    /**
     * Lowercase hex alphabet indexed by nibble value, e.g. HEX_DIGITS[11] is 'b'; getHexDigitChars
     * returns this same array.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Gives the char length of the first codePointCount code points, the whole array's char length
     * if it holds fewer, or -1 on invalid input.
     */
    public static final int utf8SizePrefix(byte[] bytes, int codePointCount) {
        return calculateUtf8Size(bytes, codePointCount);
    }

    public static final int hexDigitValue(char c) {
        return parseHexDigit(c);
    }

    // Returns the number of chars taken by the first codePointCount code points, or -1 on invalid input.
    private static final int calculateUtf8Size(byte[] bytes, int codePointCount) {
        // index walks the bytes, codePoints counts decoded code points and charCount sums UTF-16
        // units: 1 for a code point below 0x10000, 2 above it.
        int length = bytes.length;
        int index = 0;
        int charCount = 0;
        int codePoints = 0;
        while (index < length) {
            byte b = bytes[index];
            // A non-negative byte is a complete one-byte (ASCII) code point.
            if (b >= 0) {
                int nextCodePoints = codePoints + 1;
                // The limit is tested before the character is counted, so reaching it returns the
                // chars of exactly codePointCount points; e.g. "ab" with count 1 returns 1.
                if (codePoints == codePointCount) {
                    return charCount;
                }
                // Control bytes below 32 other than LF (10) and CR (13), and DEL (127), make the
                // result -1.
                if (b != 10 && b != 13 && (b >= 0 && b < 32 || 127 <= b && b < 160) || b == 65533) {
                    return -1;
                }
                charCount += b < 65536 ? 1 : 2;
                index++;
                // Consume a run of single-byte characters.
                while (true) {
                    // Commits the count for the character just consumed before the next byte is
                    // examined.
                    codePoints = nextCodePoints;
                    if (index >= length) {
                        break;
                    }
                    byte next = bytes[index];
                    // A negative byte starts a multibyte sequence, so control returns to the outer
                    // loop's branches.
                    if (next < 0) {
                        break;
                    }
                    index++;
                    nextCodePoints = codePoints + 1;
                    if (codePoints == codePointCount) {
                        return charCount;
                    }
                    if (next != 10 && next != 13 && (next >= 0 && next < 32 || 127 <= next && next < 160) || next == 65533) {
                        return -1;
                    }
                    charCount += next < 65536 ? 1 : 2;
                }
                continue;
            }
            // Lead byte 110xxxxx, which reads as -2 after the signed shift, starts a two-byte
            // sequence.
            if (b >> 5 == -2) {
                int secondIndex = index + 1;
                // A truncated sequence is accepted only when the limit was already met; otherwise
                // the prefix is reported as -1.
                if (length <= secondIndex) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[secondIndex];
                // A continuation byte must match 10xxxxxx.
                if ((b1 & 0xc0) == 128) {
                    // XOR with the constant cancels the sign-extended lead bits and the
                    // continuation marker, leaving the 11-bit value; e.g. C3 A9 gives 0xE9.
                    int codePoint = b << 6 ^ (b1 ^ 0xf80);
                    // A value below 128 is an overlong encoding of an ASCII character.
                    if (codePoint < 128) {
                        return codePoints == codePointCount ? charCount : -1;
                    }
                    int nextCodePoints = codePoints + 1;
                    if (codePoints == codePointCount) {
                        return charCount;
                    }
                    if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                        return -1;
                    }
                    charCount += codePoint < 65536 ? 1 : 2;
                    Unit unit = Unit.INSTANCE;
                    index += 2;
                    codePoints = nextCodePoints;
                    continue;
                }
                return codePoints == codePointCount ? charCount : -1;
            }
            int nextCodePoints;
            // Lead byte 1110xxxx starts a three-byte sequence.
            if (b >> 4 == -2) {
                int thirdIndex = index + 2;
                if (length <= thirdIndex) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b2 = bytes[thirdIndex];
                if ((b2 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                // The same sign-cancelling XOR yields 16 bits; e.g. E2 82 AC decodes to 0x20AC.
                int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                // A value below 0x800 is an overlong encoding.
                if (codePoint < 2048) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                // The UTF-16 surrogate range D800 to DFFF is not a valid code point.
                if (55296 <= codePoint && codePoint < 57344) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                nextCodePoints = codePoints + 1;
                if (codePoints == codePointCount) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                index += 3;
            } else {
                // Anything but a 11110xxx lead here, such as a stray continuation byte, ends the
                // scan.
                if (b >> 3 != -2) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                int fourthIndex = index + 3;
                if (length <= fourthIndex) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b2 = bytes[index + 2];
                if ((b2 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b3 = bytes[fourthIndex];
                if ((b3 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                // A value above U+10FFFF lies outside Unicode.
                if (codePoint > 1114111) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                if (55296 <= codePoint && codePoint < 57344) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                // A value below 0x10000 is an overlong four-byte encoding.
                if (codePoint < 65536) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                nextCodePoints = codePoints + 1;
                if (codePoints == codePointCount) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                    return -1;
                }
                // A value here is always at least 0x10000, so it counts as two chars, a surrogate
                // pair.
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                index += 4;
            }
            codePoints = nextCodePoints;
        }
        // The input ended cleanly, so the char length of the whole array is returned even when it
        // held fewer than codePointCount code points.
        return charCount;
    }

    public static final void writeByteStringTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // offset and byteCount are handed straight to buffer.write with no checks of their own
        // here.
        buffer.write(byteString.o(), offset, byteCount);
    }

    /**
     * Maps 0-9, a-f and A-F to 0..15; ':' is the char after '9', and subtracting 'W' (87) or '7'
     * (55) turns 'a' or 'A' into 10, e.g. 'c' - 'W' = 99 - 87 = 12.
     */
    private static final int parseHexDigit(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final char[] getHexDigitChars() {
        return HEX_DIGITS;
    }
}
