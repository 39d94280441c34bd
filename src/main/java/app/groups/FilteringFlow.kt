/*
 * Turns an untyped source flow into a GroupsScreen flow by collecting it through
 * FilteringCollector, so that any other values are dropped.
 */
package app.groups

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringFlow(
    private val source: Flow<*>,
) : Flow<GroupsScreen> {

    override suspend fun collect(collector: FlowCollector<GroupsScreen>) {
        source.collect(FilteringCollector(collector))
    }
}
