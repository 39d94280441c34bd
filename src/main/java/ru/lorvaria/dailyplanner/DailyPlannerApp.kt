/*
 * Starts the process-wide Koin container from this Application, then looks up TodayNotifier in it
 * to publish the shortcut.
 */
package ru.lorvaria.dailyplanner

import android.app.Application
import app.di2.createModule
import app.imageloading.KoinBootstrap
import app.today.TodayNotifier
import org.koin.java.KoinJavaComponent

/**
 * The process start: dependency injection with the app's modules and the platform module,
 * logging, and the start-up work; then the "create today's entry" launcher shortcut is published.
 */
class DailyPlannerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must run before the lookup below, because KoinJavaComponent.get reads the global
        // context that this start creates.
        KoinBootstrap.start(createModule(this))
        KoinJavaComponent.get<TodayNotifier>(TodayNotifier::class.java).publishTodayEntryShortcut()
    }
}
