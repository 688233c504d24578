/*
 * Coroutine context element carrying a Throwable, looked up through its companion key.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

class ExceptionContextElement(val throwable: Throwable) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<ExceptionContextElement>
}
