/*
 * Wraps an Android Handler as a dispatcher that posts work onto the handler's queue. Each instance
 * lazily pairs with an immediate twin on the same handler and name. Equality and hashing use
 * handler identity only, so both twins compare equal.
 */
package app.dispatch.android

import android.os.Handler
import android.os.Looper
import m4.v0_2
import y3.e_2

internal class HandlerContext(
    val handler: Handler,
    val name: String?,
    val immediate: Boolean
) : HandlerDispatcher() {
    @Volatile
    private var _immediate: HandlerContext? = if (immediate) this else null
    val immediateDispatcher: HandlerContext =
        _immediate ?: HandlerContext(
            handler,
            name,
            true
        ).also { _immediate = it }


    override fun toString(): String = N() ?: (name ?: handler.toString()).let {
        if (immediate) it + ".immediate" else it
    }

    override fun equals(other: Any?): Boolean = other is HandlerContext && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun K(context: e_2, runnable: Runnable) {
        handler.post(runnable)
    }

    /**
     * In immediate mode, this is false when already on the handler's looper thread, and true
     * otherwise.
     */
    override fun L(): Boolean = !immediate || Looper.myLooper() != handler.looper

    override fun M(): v0_2 = immediateDispatcher
}
