/*
 * Shortens text longer than maxLength to its first maxLength characters plus an ellipsis, so
 * "abcdef" with 3 gives "abc…".
 */
package app.flows;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TextKt {
    public static final String truncate(String text, int maxLength) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // A negative maxLength reaches take, which throws IllegalArgumentException.
        return text.length() <= maxLength ? text : StringsKt.take(text, maxLength) + "\u2026";
    }
}
