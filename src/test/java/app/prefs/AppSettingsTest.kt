/*
 * Checks that AppSettings stores its values and reads them back. Before each test, Koin starts
 * with a SharedPreferences named "planner_prefs" and shellModule. The first test writes through
 * the AppSettings that Koin provides, then reads the same keys through a second AppSettings built
 * from createSettings(). The other tests check how AppTheme handles codes it does not know, and
 * that a mapped setting converts values in both directions.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.modules.shellModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        val prefs = context.getSharedPreferences("planner_prefs", Context.MODE_PRIVATE)
        // Every test starts its own Koin context, and stop() must end it, because startKoin throws
        // while a context is already running.
        startKoin { modules(module { single<SharedPreferences> { prefs } }, shellModule) }
    }

    @After
    fun stop() = stopKoin()

    private fun newSettings() = AppSettings(createSettings())

    @Test
    fun themeAndSwitchesAreStoredAndReadBack() {
        val settings = KoinJavaComponent.get<AppSettings>(AppSettings::class.java)
        assertEquals(AppTheme(), settings.appTheme.get())
        settings.appTheme.set(AppTheme(appThemeColorCode = AppThemeColor.Green.code, appThemeTypeCode = AppThemeType.Night.code))
        settings.openAppOnGroups.set(true)

        // A second instance with no memory of the first must read from storage, so the asserts
        // below pass only if set() reached the stored data.
        val reread = newSettings()
        assertEquals(AppThemeColor.Green, reread.appTheme.get().appThemeColor)
        assertEquals(AppThemeType.Night, reread.appTheme.stateFlow().value.appThemeType)
        assertEquals(true, reread.openAppOnGroups.get())
        // isSyncEnabled was never written in this test, so it reads back its default of false.
        assertEquals(false, reread.isSyncEnabled.get())
    }

    @Test
    fun unknownCodesFallBack() {
        // Type code 5 matches no AppThemeType, so the type falls back to System; colour code 42
        // matches no AppThemeColor, so the colour is null instead.
        assertEquals(AppThemeType.System, AppTheme(appThemeTypeCode = 5).appThemeType)
        assertNull(AppTheme(appThemeColorCode = 42).appThemeColor)
    }

    @Test
    fun mappedSettingConvertsBothWays() {
        val stored = intSetting(createSettings(), "pin_length", 4)
        val mapped = stored.mapped({ it.toString() }, { it.toInt() })
        assertEquals("4", mapped.get())
        mapped.set("6")
        // A new intSetting on "pin_length" reads 6: mapped.set("6") went through toInt() into the
        // stored Int, replacing the default of 4.
        assertEquals(6, intSetting(createSettings(), "pin_length", 4).get())
    }
}
