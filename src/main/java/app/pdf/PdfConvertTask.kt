package app.pdf

import android.os.Handler
import android.os.Looper
import java.io.File

/** One conversion, run on the PdfExecutor; it reports to the callback on the main thread. */
class PdfConvertTask(
    private val converter: PdfConverter,
    private val paths: List<String>,
    private val outputFile: File,
    private val callback: PdfConvertCallback
) : Runnable {
    override fun run() {
        val main = Handler(Looper.getMainLooper())
        main.post { callback.onConvertStart() }
        try {
            converter.convert(paths, outputFile)
            main.post { callback.onConvertSuccess(outputFile.path) }
        } catch (e: Exception) {
            main.post { callback.onConvertError(e) }
        }
    }
}
