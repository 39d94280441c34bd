package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

/** The root content's coroutine scope, for work that outlives a single screen's composition. */
val LocalCoroutineScope = staticCompositionLocalOf<CoroutineScope> { error("No CoroutineScope provided") }
