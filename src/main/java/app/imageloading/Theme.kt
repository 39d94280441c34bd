/*
 * Builds the Material colour scheme from the stored theme setting and recomposes whenever that
 * setting's flow emits. The theme type decides light or dark. Dynamic colour, when chosen and
 * supported, comes first, then the accent colour, then the plain Material scheme.
 */
package app.imageloading

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import app.prefs.AppSettings
import app.prefs.AppThemeType
import app.prefs.supportsDynamicColor
import org.koin.java.KoinJavaComponent

/**
 * The app's Material theme from the stored AppTheme: the system's dynamic colours where chosen and
 * supported, else the chosen accent colour; light, dark or following the system.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // remember keeps this Koin lookup from running on every recomposition.
    val settings = remember { KoinJavaComponent.get<AppSettings>(AppSettings::class.java) }
    val theme by settings.appTheme.stateFlow().collectAsState()
    val dark = when (theme.appThemeType) {
        AppThemeType.Day -> false
        AppThemeType.Night -> true
        AppThemeType.System -> isSystemInDarkTheme()
    }
    // Null when no accent is chosen, and onAccent is then unused. Example: an accent of luminance
    // 0.8 gets black text on it, and pure blue, at about 0.07, gets white.
    val accent = theme.appThemeColor?.let { Color(it.color) }
    // Black or white text on the accent, whichever contrasts more (both contrast alike at a
    // luminance of 0.179).
    val onAccent = if ((accent?.luminance() ?: 0f) > 0.179f) Color.Black else Color.White
    // Read outside the branches: a composable read in one branch only would make the content a
    // new group, with new state, each time dynamic colour is turned on or off.
    val context = LocalContext.current
    // Dynamic colour is checked first, so a stored accent has no effect while dynamic colour is in
    // use.
    val colorScheme = when {
        theme.useDynamic && supportsDynamicColor ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> if (accent == null) darkColorScheme() else darkColorScheme(primary = accent, onPrimary = onAccent)
        else -> if (accent == null) lightColorScheme() else lightColorScheme(primary = accent, onPrimary = onAccent)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
