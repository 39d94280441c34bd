package app.imageloading

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The app-wide screen stack that the root content creates and provides. */
val LocalScreenStack = staticCompositionLocalOf<ScreenStack> { error("No ScreenStack provided") }

/** True while the content it wraps is the one the user sees (not covered by another screen). */
val LocalIsScreenActive = compositionLocalOf { true }
