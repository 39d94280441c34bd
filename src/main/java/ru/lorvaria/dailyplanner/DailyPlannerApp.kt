package ru.lorvaria.dailyplanner

import android.app.Application
import app.di2.createModule
import app.imageloading.KoinBootstrap

/**
 * The process start: dependency injection with the app's modules and the platform module,
 * logging, and the start-up work.
 */
class DailyPlannerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        KoinBootstrap.start(createModule(this))
    }
}
