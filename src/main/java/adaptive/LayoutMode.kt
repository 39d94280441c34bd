@file:JvmName("LayoutModeKt")

package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Wide windows (600 dp and more, Material's medium width) get a side rail instead of a bottom bar. */
@Composable
fun useNavigationRail(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
