/*
 * Hosts the Compose UI and routes intents and key presses to shared services resolved from
 * ServiceLocator. onCreate passes the launch intent to the notifier and registers the activity
 * with the holder. It then sets up edge-to-edge drawing and sets content that requests
 * notification permission and provides an image loader and IME insets to the root composable.
 * Later intents reach the same notifier through onNewIntent, and key presses go to the dispatcher
 * before default handling.
 */
package ru.lorvaria.dailyplanner

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import app.di.ServiceLocator
import app.flows.rememberBy
import app.imageloading.ActivityHolder
import app.imageloading.createImageLoader
import app.images.ImageLoader
import app.images.LocalImageLoader
import app.repository.KeyEventDispatcher
import app.today.LocalInsetsState
import app.today.TodayNotifier
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class AppActivity : FragmentActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppActivity::class.java)
        }
    }

    /**
     * Resolved on first use, so ServiceLocator must have these types registered before onCreate
     * runs.
     */
    private val activityHolder: ActivityHolder by lazy { ServiceLocator.resolve<ActivityHolder>(ActivityHolder::class.java) }
    private val keyEventDispatcher: KeyEventDispatcher by lazy { ServiceLocator.resolve<KeyEventDispatcher>(KeyEventDispatcher::class.java) }
    private val notifier: TodayNotifier by lazy { ServiceLocator.resolve<TodayNotifier>(TodayNotifier::class.java) }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun requestNotificationPermission() {
        // The runtime notification permission exists only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        // Keyed on the remembered state, so the request runs when this enters composition and not
        // on every recomposition.
        LaunchedEffect(permissionState) {
            if (!permissionState.status.isGranted) {
                permissionState.launchPermissionRequest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifier.handleIntent(intent)
        activityHolder.setActivity(this)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // From API 30 (R) the window is not resized for the keyboard, and content reacts to the
        // IME insets provided below. Older versions resize the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setContent {
            requestNotificationPermission()

            val imageLoader: ImageLoader = rememberBy(LocalContext.current) {
                createImageLoader(this)
            }
            // Keeps one State object whose value follows the current IME insets, so readers of
            // LocalInsetsState always see the latest value.
            val insetsState = rememberUpdatedState(WindowInsets.ime)
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
                LocalInsetsState provides insetsState
            ) {
                app.imageloading.AppComposables.rootContent()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The dispatcher sees the key first. Default handling runs only when it returns false.
        return keyEventDispatcher.onKey(ComposeKeyEvent(event)) || super.onKeyDown(keyCode, event)
    }

    /**
     * Needed when an intent reaches an existing instance, so the notifier sees it just like the
     * launch intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notifier.handleIntent(intent)
    }
}
