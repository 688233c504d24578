/*
 * Collects each flow emitted to it fully, discarding that flow's values.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NestedFlowCollector : FlowCollector<Flow<Any>> {
    override suspend fun emit(value: Flow<Any>) {
        value.collect {}
    }
}
