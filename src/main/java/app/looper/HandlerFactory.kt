/*
 * Creates Android Handlers, optionally asynchronous, and wraps them as HandlerScheduler instances,
 * including a shared one for the main looper.
 */
package app.looper

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * This is null when building the main-looper handler throws, for example if the reflective call
 * fails.
 */
@JvmField
val main: HandlerScheduler? = try {
    HandlerSchedulerImpl(
        handler = createHandler(
            looper = Looper.getMainLooper(),
            async = true,
        ),
    )
} catch (e: Throwable) {
    null
}

@SuppressLint("DiscouragedPrivateApi")
fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        // From API 28 the static Handler.createAsync is called through reflection. Below that, the
        // hidden (Looper, Callback, boolean) constructor is tried with async set to true, and a
        // plain synchronous Handler is used if that constructor does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    .newInstance(looper, null, true) as Handler
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }

fun wrap(
    handler: Handler,
    name: String?,
): HandlerScheduler = HandlerSchedulerImpl(
    handler = handler,
    name = name,
)
