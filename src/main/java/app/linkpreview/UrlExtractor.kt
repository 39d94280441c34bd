package app.linkpreview

import android.util.Patterns

// Lazily yields every web URL found in the text.
fun String.extractUrls(): Sequence<String> {
    val matcher = Patterns.WEB_URL.matcher(this)
    return (
        sequence {
            // Each find resumes after the previous match, so URLs come out in text order without
            // overlap.
            while (matcher.find()) {
                yield(matcher.group(0))
            }
        }
    ).constrainOnce()
}
