/*
 * Builds Handlers on a given Looper, preferring asynchronous ones, and exposes a main-looper
 * dispatcher built from them.
 */
package app.dispatch.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

object HandlerFactory {

    fun createHandler(looper: Looper): Handler {
        // From API 28, the static createAsync(Looper) factory is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsyncMethod.invoke(null as Any?, looper) as Handler
        }

        // Below API 28, the (Looper, Callback, boolean) constructor is tried with async set to
        // true. Only NoSuchMethodException falls back to a plain Handler.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType


            )
            return constructor.newInstance(looper, null, true)

        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
    }


    /**
     * Any failure while building the handler leaves Main null instead of throwing during object
     * initialization.
     */
    internal val Main: HandlerDispatcher? = runCatching {
        HandlerContext(
            createHandler(
                Looper.getMainLooper()
            ), null, false)
    }.getOrNull()



}
