package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A continuation in an empty context that ignores whatever it is resumed with.
 */
object EmptyContinuation : Continuation<Any> {
    val EMPTY_CONTEXT = EmptyCoroutineContext
    override val context: CoroutineContext get() = EMPTY_CONTEXT
    /**
     * Both successful results and exceptions are dropped, so a failed resumption goes unseen.
     */
    override fun resumeWith(result: Result<Any>) {} /* Do nothing */
}
