/*
 * Builds the app's root Compose UI: a home layer holding the navigation bars, with an animated
 * stack of screens over it. A remembered ScreenStack and the SessionManager from Koin drive it.
 * Session events, collected in a LaunchedEffect, switch the bars on or off and push the onboarding
 * or PIN-unlock screen. The stack and a composition coroutine scope are passed down through
 * composition locals, and each layer reads LocalIsScreenActive to learn whether it is the active
 * one.
 */
package app.imageloading

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.login.PinUnlockScreen
import app.onboarding.OnboardingScreen
import app.session.SessionManager
import app.session.SessionState
import app.navigation.LocalCoroutineScope
import app.navigation.NavigationBarHost
import org.koin.java.KoinJavaComponent

object AppComposables {
    /**
     * Root content: the home layer and the animated screen stack on top of it.
     */
    val rootContent: @Composable () -> Unit = {
        val globalNavigator = remember { ScreenStack() }
        val sessionManager = remember { KoinJavaComponent.get<SessionManager>(SessionManager::class.java) }
        var showBars by remember { mutableStateOf(false) }

        LaunchedEffect(sessionManager, globalNavigator) {
            // Collection lasts while rootContent stays composed and restarts only if the session
            // manager or navigator instance changes; each emitted state runs the when below once.
            sessionManager.events().collect { state ->
                when (state) {
                    is SessionState.Active -> showBars = true
                    is SessionState.SignedOut -> {
                        // Hiding the bars before pushing onboarding keeps the overlay flag below
                        // false even though a screen is now current.
                        showBars = false
                        globalNavigator.push(OnboardingScreen)
                    }
                    is SessionState.Guest -> {
                        // The bars stay on under the PIN screen, so with PinUnlockScreen current
                        // the first OverlayLayout argument evaluates to true.
                        showBars = true
                        // Signed in with the key locked (after each start): ask for the PIN.
                        globalNavigator.push(PinUnlockScreen)
                    }
                }
            }
        }

        val coroutineScope = rememberCoroutineScope()
        CompositionLocalProvider(
            LocalCoroutineScope provides coroutineScope,
            LocalScreenStack provides globalNavigator
        ) {
            // The first argument is true only when the stack has a current screen and showBars is
            // set, e.g. after Guest; after SignedOut it is false whatever the stack holds.
            OverlayLayout(
                globalNavigator.currentScreen != null && showBars,
                {
                    // the home layer is active only while no screen is shown
                    CompositionLocalProvider(LocalIsScreenActive provides (globalNavigator.currentScreen == null)) {
                        // showBars starts false, so nothing is drawn here until an Active or Guest
                        // event arrives.
                        if (showBars) {
                            AppTheme { NavigationBarHost.Content() }
                        }
                    }
                }
            ) {
                AppTheme {
                    // While a transition runs, both old and new contents are composed; only the
                    // one equal to currentScreen gets LocalIsScreenActive true, and a null target
                    // renders an empty full-size Spacer.
                    AnimatedContent(
                        targetState = globalNavigator.currentScreen,
                        transitionSpec = {
                            val lastEvent = globalNavigator.action
                            transitionFor(lastEvent).apply {
                                // Forward moves raise the incoming content to z-index 1 so it
                                // draws above the outgoing screen; other moves leave it at 0.
                                targetContentZIndex = if (isForward(lastEvent)) 1.0f else 0.0f
                            }
                        }
                    ) { screen ->
                        CompositionLocalProvider(LocalIsScreenActive provides (globalNavigator.currentScreen == screen)) {
                            if (screen == null) {
                                Spacer(Modifier.fillMaxSize())
                            } else {
                                Surface(
                                    modifier = Modifier.fillMaxSize(),
                                    color = MaterialTheme.colorScheme.background
                                ) {
                                    screen.Content()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty footer slot; the composable draws nothing.
     */
    val footerContent: @Composable () -> Unit = {}
}
