/*
 * Hands out the current FragmentActivity to suspending callers. setActivity stores the activity in
 * a state flow as a weak reference. awaitActivity suspends until that flow holds a reference whose
 * activity is still reachable, then returns that activity.
 */
package app.imageloading

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ActivityHolder {

    /**
     * Starts as null, so awaitActivity suspends until setActivity is first called. The weak
     * reference does not keep the activity from being garbage collected.
     */
    private val activityRef = MutableStateFlow<WeakReference<FragmentActivity>?>(null)

    suspend fun awaitActivity(): FragmentActivity {
        return ActivityFlow(activityRef).first()
    }

    fun setActivity(activity: FragmentActivity) {
        activityRef.value = WeakReference(activity)
    }

    private class ActivityFlow(private val source: Flow<WeakReference<FragmentActivity>?>) : Flow<FragmentActivity> {
        override suspend fun collect(collector: FlowCollector<FragmentActivity>) = source.collect(ActivityUnwrapCollector(collector))

        private class ActivityUnwrapCollector(private val collector: FlowCollector<FragmentActivity>) : FlowCollector<WeakReference<FragmentActivity>?> {
            override suspend fun emit(value: WeakReference<FragmentActivity>?) {
                // Emit only while the activity is still referenced
                // Otherwise emit nothing and wait for the next update
                value?.get()?.let { collector.emit(it) }
            }
        }
    }
}
