package ru.lorvaria.dailyplanner

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the launcher does: the real Application (Koin and the start-up jobs), then
 * AppActivity, and writes a screenshot of what it shows to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DailyPlannerApp::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<AppActivity>()

    @After
    fun stop() = stopKoin()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun screenshot(name: String) {
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }

    @Test
    fun signedOutStartShowsSignIn() {
        waitFor("Log in")
        screenshot("start")
        compose.onNodeWithText("Account login").assertIsDisplayed()
        compose.onNodeWithText("Sign up").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "ru")
    fun signedOutStartShowsSignInInRussian() {
        waitFor("Войти")
        screenshot("start-ru")
        compose.onNodeWithText("Авторизация").assertIsDisplayed()
        compose.onNodeWithText("Зарегистрироваться").assertIsDisplayed()
    }
}
