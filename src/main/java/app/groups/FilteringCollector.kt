/*
 * Forwards to the wrapped collector only the values that are GroupsScreen and silently drops every
 * other value.
 */
package app.groups

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val collector: FlowCollector<GroupsScreen>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is GroupsScreen) {
            collector.emit(value)
        }
    }
}
