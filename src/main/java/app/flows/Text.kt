/*
 * Shortens text past maxLength, e.g. "abcdef" with 3 gives "abc…", four characters.
 */
@file:JvmName("TextKt")

package app.flows

fun truncate(text: String, maxLength: Int): String =
    if (text.length <= maxLength) text else text.take(maxLength) + "\u2026"
