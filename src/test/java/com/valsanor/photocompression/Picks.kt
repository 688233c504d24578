package com.valsanor.photocompression

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Random

/** Test helpers: images made here, picks fed as PictureSelector feeds them, waiting on the screen. */
object Picks {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun grantStorage() = shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** A noisy picture (so that it compresses like a photo), written in the given format. */
    fun image(name: String, width: Int, height: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): File {
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) for (x in 0 until width) {
            bitmap.setPixel(x, y, Color.rgb((x * 255 / width + random.nextInt(60)) % 256, (y * 255 / height) % 256, random.nextInt(256)))
        }
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return file
    }

    /**
     * Taps a control that opens PictureSelector. The selector ignores taps within 600 ms of the
     * last one (a time kept from earlier tests too), and Robolectric's clock stands still unless
     * moved.
     */
    fun openPicker(view: android.view.View) = openPickerWith { view.performClick() }

    /** Runs a tap that opens PictureSelector, with the selector's double-tap guard cleared. */
    fun openPickerWith(tap: () -> Unit) {
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        tap()
    }

    /** What PictureSelector hands back for a picked file: its sizes, type and sandbox copy. */
    fun pick(file: File, mimeType: String = "image/jpeg") {
        val config = SelectorProviders.getInstance().selectorConfig
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val media = LocalMedia.generateLocalMedia(file.path, mimeType).apply {
            realPath = file.path
            width = bounds.outWidth
            height = bounds.outHeight
            size = file.length()
        }
        config.uriToFileTransformEngine?.onUriToFileAsyncTransform(app, file.path, mimeType) { _, sandbox ->
            media.sandboxPath = sandbox
        }
        config.onResultCallListener.onResult(arrayListOf(media))
        idle()
    }

    /** A white picture with a red disc in the middle: the disc is the foreground to matte. */
    fun portrait(name: String, width: Int = 120, height: Int = 160): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        android.graphics.Canvas(bitmap).drawCircle(width / 2f, height / 2f, width / 3f,
            android.graphics.Paint().apply { color = Color.RED })
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Taps the item at position of a list that is on screen. */
    fun tapItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until the condition holds (work on other threads posts back to it). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    fun mimeOf(file: File): String? =
        BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }.outMimeType

    fun sizeOf(file: File): Pair<Int, Int> =
        BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
            .let { it.outWidth to it.outHeight }
}
