package app.pdf

import java.util.concurrent.ExecutorService

/** The one background executor that PDF conversions run on, made on first use. */
class PdfExecutor(val executor: ExecutorService) {
    companion object {
        @JvmField
        val lock = Any()

        @Volatile
        @JvmField
        var instance: PdfExecutor? = null
    }
}
