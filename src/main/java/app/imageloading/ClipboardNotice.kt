package app.imageloading

import android.os.Build

/**
 * True where the system itself shows a notice when an app copies to the clipboard (Android 13
 * and later), so the app need not confirm the copy.
 */
fun hasSystemClipboardNotice(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
