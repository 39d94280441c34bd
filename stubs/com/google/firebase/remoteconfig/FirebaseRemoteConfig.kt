// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is served by no
// registry here). The "server" is a local file of key=value lines (files/remote_config.properties);
// fetchAndActivate reads it and activates its values, and its Task gives true when the activated
// values differ from those active before, as the SDK's does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor(private val source: File) {

    private var active: Map<String, String> = emptyMap()

    fun fetchAndActivate(): Task<Boolean> =
        try {
            // The file is read again on every call, while the SDK throttles fetches, by default to
            // one every 12 hours, and may serve cached values.
            val fetched = Properties().apply {
                if (source.exists()) source.reader().use { load(it) }
            }.let { props -> props.stringPropertyNames().associateWith { props.getProperty(it) } }
            val changed = synchronized(this) { (fetched != active).also { active = fetched } }
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private var defaults: Map<String, String> = emptyMap()

    /** The in-app defaults, used for keys that the activated values lack. */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) { defaults = values.mapValues { it.value.toString() } }
        return Tasks.forResult(null)
    }

    /** The activated value, else the default, else false (as the SDK's). */
    fun getBoolean(key: String): Boolean = synchronized(this) {
        (active[key] ?: defaults[key])?.toBoolean() ?: false
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            val app = FirebaseApp.getInstance()
            instances.getOrPut(app) { FirebaseRemoteConfig(File(app.applicationContext.filesDir, "remote_config.properties")) }
        }

        private val instances = HashMap<FirebaseApp, FirebaseRemoteConfig>()
    }
}
