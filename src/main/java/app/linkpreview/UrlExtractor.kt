package app.linkpreview

import android.util.Patterns
import m6.i_2
import m6.l_2

// Lazily yields every web URL found in the text.
fun String.extractUrls(): i_2<String> {
    val matcher = Patterns.WEB_URL.matcher(this)
    return l_2.n(
        l_2.b {
            // Each find resumes after the previous match, so URLs come out in text order without
            // overlap.
            while (matcher.find()) {
                f(matcher.group(0))
            }
        },
    )
}
