package app.imageloading

import android.content.Context
import android.content.pm.ApplicationInfo
import org.koin.java.KoinJavaComponent

/** True for a debuggable build of the app (Maven makes no BuildConfig). */
fun isDebug(): Boolean =
    KoinJavaComponent.get<Context>(Context::class.java).applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
