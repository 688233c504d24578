package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * On the JVM a suspend function takes its continuation as a trailing argument and may return
 * COROUTINE_SUSPENDED.
 */
object FlowEmitHolder {
    /* The suspending FlowCollector#emit seen as a plain three-argument function */
    @Suppress("UNCHECKED_CAST")
    val emitFunction = FlowCollector<Any>::emit as Function3<FlowCollector<Any>, Any?, Continuation<Unit>, Any?>
}
