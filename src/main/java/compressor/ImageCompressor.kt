package compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.files.FileEventListener
import com.luck.picture.lib.utils.DateUtils
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Compresses one image on a background thread as soon as it is made: scales it so that its
 * shorter side is at most size (keeping the ratio when keepRatio is set), encodes it in format, and
 * for JPEG and WEBP lowers the quality until the file is at most belowKb kilobytes or the quality
 * can go no lower. The file goes to outputDir (or, without one, to the app's DCIM folder when
 * saveInDcim is set, else its cache), and the listener hears of it on the main thread.
 */
class ImageCompressor(private val builder: Builder) {
    open class Builder(val context: Context, val sourcePath: String) {
        var outputDir: String? = null
        var size = 0
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        var keepRatio = true
        var belowKb = 0
        var saveInDcim = false
        var listener: FileEventListener? = null
        /** Delete the source once the result is written. */
        var deleteSource = false
        /** Keep the result even when it is not smaller than the source; else hand back the source. */
        var autoSave = true
    }

    /** The same settings under the names of the other version of the size compression screen. */
    class Config(context: Context, sourcePath: String) : Builder(context, sourcePath) {
        var suffix: String?
            get() = outputDir
            set(value) { outputDir = value }
        var maxSize: Int
            get() = size
            set(value) { size = value }
        var targetKb: Int
            get() = belowKb
            set(value) { belowKb = value }
    }

    init {
        Thread { compress() }.start()
    }

    private fun compress() {
        val main = Handler(Looper.getMainLooper())
        val listener = builder.listener
        try {
            val source = File(builder.sourcePath)
            var file = write(encode(scale(BitmapFactory.decodeFile(builder.sourcePath)
                ?: throw IllegalArgumentException("Not an image: " + builder.sourcePath))))
            if (!builder.autoSave && file.length() >= source.length()) {
                file.delete()
                file = source
            } else if (builder.deleteSource) {
                source.delete()
            }
            main.post {
                listener?.onFileReady(file)
                listener?.onComplete()
            }
        } catch (e: Exception) {
            main.post { listener?.onError(e.message ?: e.toString()) }
        }
    }

    private fun scale(source: Bitmap): Bitmap {
        val shorter = minOf(source.width, source.height)
        if (builder.size <= 0 || shorter <= builder.size) return source
        val factor = builder.size.toFloat() / shorter
        val width = maxOf((source.width * factor).toInt(), 1)
        val height = if (builder.keepRatio) maxOf((source.height * factor).toInt(), 1) else builder.size
        return Bitmap.createScaledBitmap(source, width, height, true)
    }

    private fun encode(bitmap: Bitmap): ByteArray {
        val lossy = builder.format != Bitmap.CompressFormat.PNG
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(builder.format, quality, out)
            val fits = builder.belowKb <= 0 || out.size() <= builder.belowKb * 1024L
            if (!lossy || fits || quality <= MIN_QUALITY) return out.toByteArray()
            quality -= QUALITY_STEP
        }
    }

    private fun write(bytes: ByteArray): File {
        val dir = builder.outputDir?.let { File(it) }
            ?: if (builder.saveInDcim) builder.context.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!
            else builder.context.cacheDir
        dir.mkdirs()
        val extension = when (builder.format) {
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.JPEG -> ".jpg"
            else -> ".webp"
        }
        val file = File(dir, DateUtils.getCreateFileName() + extension)
        file.writeBytes(bytes)
        return file
    }

    private companion object {
        const val MIN_QUALITY = 10
        const val QUALITY_STEP = 5
    }
}
