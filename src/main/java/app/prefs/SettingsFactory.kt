/*
 * Provides the app's Settings, backed by SharedPreferences, and records once whether the device
 * can use dynamic colour.
 */
@file:JvmName("SettingsFactoryKt")

package app.prefs

import android.content.SharedPreferences
import android.os.Build
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.java.KoinJavaComponent

/**
 * This is evaluated once at class load. API level 31 is the first that offers system dynamic
 * color.
 */
val supportsDynamicColor: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Each call wraps the SharedPreferences from the Koin graph in a new SharedPreferencesSettings.
 */
fun createSettings(): Settings =
    SharedPreferencesSettings(KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java))
