package app.modules

import app.location.LocationPicker
import app.location.createMapProvider
import app.sync.LocationProvider
import app.sync2.SettingsStore
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The settings tab and the location picker: the theme store, the device's position and the map.
 */
val settingsModule = module {
    singleOf(::SettingsStore)
    singleOf(::LocationProvider)
    single<LocationPicker> { createMapProvider() }
}
