/*
 * Settings-tab wiring: the theme store, the location provider and the map picker are singles
 * shared by every screen, while the three view models are factories built fresh on each request.
 */
package app.modules

import app.biometric.EnableBiometricViewModel
import app.location.LocationPicker
import app.location.LocationViewModel
import app.location.createLocationPicker
import app.settings.SettingsViewModel
import app.sync.LocationProvider
import app.sync2.SettingsStore
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The settings tab and the location picker: the theme store, the settings view model, the PIN check
 * before biometric login, the device's position, the map and its view model.
 */
val settingsModule = module {
    singleOf(::SettingsStore)
    factoryOf(::EnableBiometricViewModel)
    singleOf(::LocationProvider)
    // createLocationPicker runs once, on first request, and its result is registered under the
    // LocationPicker type.
    single<LocationPicker> { createLocationPicker() }
    factoryOf(::LocationViewModel)
    factoryOf(::SettingsViewModel)
}
