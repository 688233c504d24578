/*
 * Flow that completes at once without emitting, ignoring any collector passed in.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorMarker : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {} /* Do nothing */
}
