package app.today

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.imageloading.TodayIcons
import app.imageloading.TodayStrings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.lorvaria.dailyplanner.AppActivity

/**
 * Publishes a "create today entry" shortcut and carries the request to the UI when
 * the app is launched from it.
 */
class TodayNotifier(private val context: Context) : TodayStateSource {

    /**
     * Stays true until clear(). StateFlow skips equal values, so a repeat request before clear()
     * emits nothing, while late collectors still receive the pending one.
     */
    private val pendingState = MutableStateFlow(false)

    /** Emits whenever a create-today-entry request is pending. */
    override fun observe(): Flow<Unit> = pendingState
        .filter { it }
        .map { }

    fun publishTodayEntryShortcut() {
        // Short and long label use the same text.
        val shortcut = ShortcutInfoCompat.Builder(context, "createTodayEntry")
            .setShortLabel(context.getString(TodayStrings.label))
            .setLongLabel(context.getString(TodayStrings.label))
            .setIcon(IconCompat.createWithResource(context, TodayIcons.icon))
            .setIntent(
                AppActivity.createIntent(context)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("create_today_entry", true),
            )
            .build()
        // The fixed id makes repeated pushes update one shortcut rather than add more.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    fun handleIntent(intent: Intent) {
        val createTodayEntry = intent.getBooleanExtra("create_today_entry", false)
        // Consume the extra so the request is not handled again.
        intent.removeExtra("create_today_entry")
        // A missing or false extra never cancels a pending request; only clear() does.
        if (createTodayEntry) {
            pendingState.value = true
        }
    }

    /**
     * Call after handling a request; otherwise the next request never emits.
     */
    override fun clear() {
        pendingState.value = false
    }

    private companion object
}
