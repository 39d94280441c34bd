package app.navigation

import androidx.compose.runtime.compositionLocalOf

/** Whether a list may open an encrypted entry's decrypted preview as a dialog over itself. */
val LocalPreviewDialogsEnabled = compositionLocalOf { true }
