/*
 * Checks the generated string accessors. allTexts() finds every accessor on StringResources by
 * reflection, calls each one with Res.string, and reads its text through the compose-resources
 * getString, keyed by the resource key. The test collects one such map under the default locale
 * and one under Russian, then compares them key by key.
 */
package app.resources.strings

import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /** Every accessor of the Res.string object, read through the library from the .cvr files. */
    private fun allTexts(): Map<String, String> = Class.forName("app.resources.strings.StringResources").methods
        .filter { it.returnType == StringResource::class.java && it.parameterCount == 1 }
        .associate { method ->
            val resource = method.invoke(null, Res.string) as StringResource
            // getString suspends, so each read blocks until its text has been loaded.
            resource.key to runBlocking { getString(resource) }
        }

    @Test
    fun everyStringReadsInEnglishAndRussian() {
        val english = allTexts()
        Locale.setDefault(Locale.forLanguageTag("ru"))
        val russian = allTexts()
        // The expected size is the number of accessors found, so adding or removing a string means
        // changing this value.
        assertEquals(86, english.size)
        assertEquals("Log in", english["login_enter"])
        assertEquals("Войти", russian["login_enter"])
        // Each key has a text of its own in both files: an offset off by one would shift or break it.
        assertTrue(english.values.all { it.isNotBlank() } && russian.values.all { it.isNotBlank() })
        // Every key must read differently in the two languages; settings_app_version is the only
        // key allowed to match.
        assertTrue(english.keys.all { english[it] != russian[it] || it == "settings_app_version" })
    }

    @Test
    fun passwordLengthIsFormattedIn() {
        val text = runBlocking { getString(Res.string.auth_password_too_short, "6") }
        assertEquals("The password must be at least 6 characters", text)
    }
}
