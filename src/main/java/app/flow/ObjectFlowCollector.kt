/*
 * Flow collector whose emit accepts any value and discards it.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class ObjectFlowCollector : FlowCollector<Any> {

    override suspend fun emit(value: Any) {}
}
