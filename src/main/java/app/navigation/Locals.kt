package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

/** The root content's coroutine scope, for work that outlives a single screen's composition. */
val LocalCoroutineScope = staticCompositionLocalOf<CoroutineScope> { error("No CoroutineScope provided") }

/**
 * The padding that the home screen's bottom bar takes from the tab content: the bar's height less
 * the system navigation bar's inset.
 */
val LocalContentPadding = staticCompositionLocalOf<State<PaddingValues>> { error("No content padding provided") }
