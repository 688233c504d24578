/*
 * Drives the watermark screen and the second compression screen under Robolectric with native
 * graphics. Each screen is started from a "pathList" extra built from a real image file. The
 * watermark tests type a red text in the screen's popup and confirm it. They then save the picture
 * and count strongly red pixels around the text's stored position, so a deleted text must leave
 * that count at zero. The compression tests press the format and size controls and wait for the
 * result adapter to hold one page. They then check the written file, the latest toast and the
 * preview launch.
 */
package com.valsanor.photocompression.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.entity.LocalMedia
import com.valsanor.photocompression.FakeMediaStore
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.mimeOf
import com.valsanor.photocompression.R
import com.valsanor.photocompression.entity.TextDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkAndBeifenTest {
    @Before
    fun setUp() {
        // Storage is granted and the fake media store installed before any activity is built,
        // since every test builds its screen in its own body.
        Picks.grantStorage()
        FakeMediaStore.install()
    }

    /** The "pathList" extra that these screens are started with, as PictureSelector gives it. */
    private fun pathList(file: File, mime: String): Intent = Intent().putParcelableArrayListExtra("pathList",
        arrayListOf(LocalMedia.generateLocalMedia(file.path, mime).apply {
            // The sandbox path, dimensions and byte size are all read from the file itself, so the
            // screen gets values that match the picture on disk.
            sandboxPath = file.path
            // With inJustDecodeBounds, decodeFile reads only the header: it returns null but fills
            // outWidth and outHeight, e.g. 600 and 900 for the white PNG.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            width = bounds.outWidth
            height = bounds.outHeight
            size = file.length()
        }))

    /** The watermark screen on a white picture, with a red text typed and confirmed in its popup. */
    private fun watermarked(): AddWaterTextActivity {
        // A plain white 600 x 900 background means any strongly red pixel in the saved picture can
        // only come from the watermark text.
        val white = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val source = File(Picks.app.cacheDir, "white.png").apply { outputStream().use { white.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = pathList(source, "image/png").setClass(Picks.app, AddWaterTextActivity::class.java)
        val activity = Robolectric.buildActivity(AddWaterTextActivity::class.java, intent).setup().get()
        // Advancing the main looper 600 ms lets the screen's delayed work run, so its text popup
        // is already showing when the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val popup = activity.textAdapter!!
        assertTrue(popup.isShowing)

        popup.inputField.setText("水印")
        // The colour is picked through the adapter's listener directly, not by tapping a swatch.
        popup.colorAdapter.selectListener!!.onColorSelected(Color.RED)
        popup.confirmButton.performClick()
        // Confirming must add exactly one item to the activity's list and one text view to the
        // custom layout; both tests rely on that single item.
        assertEquals(listOf("水印"), activity.textItems.map { it.message })
        assertEquals(1, activity.customLayout!!.texts.size)
        return activity
    }

    /** Saves the picture and counts the red pixels where the text was written. */
    private fun savedRedPixels(activity: AddWaterTextActivity, item: TextDataItem): Int {
        // The saved picture is looked up in the app's external Pictures directory; single() fails
        // on zero or several PNGs, so each test saves only once.
        val pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The second right-hand title bar text is the save action.
        activity.binding!!.titleBar.rightText2.performClick()
        val out = pictures.listFiles()!!.single { it.name.endsWith(".png") }
        val written = BitmapFactory.decodeFile(out.path)
        assertEquals(600, written.width)
        var red = 0
        // The window runs from one text height above the baseline yPos to 10 pixels below it, and
        // 200 pixels right from xPos; e.g. yPos 300 with textSize 40 scans rows 260 to 309.
        for (y in (item.yPos - item.textSize).toInt() until item.yPos.toInt() + 10) {
            for (x in item.xPos.toInt() until item.xPos.toInt() + 200) {
                val p = written.getPixel(x, y)
                // A pixel counts when red is above 200 and green below 80; white (255, 255, 255)
                // fails the green test, so the background adds nothing.
                if (Color.red(p) > 200 && Color.green(p) < 80) red++
            }
        }
        return red
    }

    @Test
    fun watermarkTextIsWrittenIntoANewPng() {
        val activity = watermarked()
        val red = savedRedPixels(activity, activity.textItems[0])
        // More than 50 red pixels shows the text was drawn into the file; the message reports the
        // count on failure.
        assertTrue("text pixels: $red", red > 50)
    }

    @Test
    fun aLongPressedTextIsDeletedOnlyOnYes() {
        val activity = watermarked()
        val item = activity.textItems[0]
        val text = activity.customLayout!!.texts[0]
        // Holds a touch down 100 ms past the system long-press timeout by idling the looper, lifts
        // it, and returns the newest alert dialog, which the press should have opened.
        fun longPress(): AlertDialog {
            val down = SystemClock.uptimeMillis()
            // Down and up use the same point, 5 pixels right of and above the stored position, so
            // no movement cancels the press.
            text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, item.xPos + 5, item.yPos - 5, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            text.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, item.xPos + 5, item.yPos - 5, 0))
            return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        }

        val no = longPress()
        assertEquals(activity.getString(R.string.is_delete_text), shadowOf(no).message.toString())
        // The negative button must leave the item in place.
        no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Picks.idle()
        assertEquals(1, activity.textItems.size)

        // A second long press opens a new dialog. Only its positive button removes the item and
        // its view.
        longPress().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Picks.idle()
        assertTrue(activity.textItems.isEmpty())
        assertEquals(0, activity.customLayout!!.childCount)
        // The saved picture is scanned at the deleted item's old position, so zero shows no text
        // was drawn there.
        assertEquals(0, savedRedPixels(activity, item))
    }

    /**
     * Starts the second compression screen on a 300 x 200 JPEG made by Picks.image.
     */
    private fun beifen(): CompressActivityBeifen {
        val copy = Picks.image("beifen.jpg", 300, 200)
        return Robolectric.buildActivity(CompressActivityBeifen::class.java,
            pathList(copy, "image/jpeg").setClass(Picks.app, CompressActivityBeifen::class.java)).setup().get()
    }

    @Test
    fun otherCompressionScreenWritesItsResultsAndOpensThePreview() {
        val activity = beifen()
        activity.binding!!.jpegButton.performClick()
        // An 8 KB limit: the output is later checked to be at most 8 * 1024 = 8192 bytes.
        activity.binding!!.kbInput.setText("8")
        activity.binding!!.compressButton.performClick()
        // Compression ends off the test's call; await polls until the result adapter holds one
        // page.
        await { activity.compressAdapter.count == 1 }
        assertEquals("image/jpeg", mimeOf(activity.outputFile!!))
        assertTrue(activity.outputFile!!.length() <= 8 * 1024)
        assertEquals("保存图库成功", ShadowToast.getTextOfLatestToast())
        assertTrue(File(activity.filePath!!).exists())

        val pager = activity.findViewById<ViewPager>(R.id.result_pager)!!
        // The page is instantiated straight from the adapter, so its image view can be clicked
        // without laying out the pager.
        val page = activity.compressAdapter.instantiateItem(pager, 0) as View
        page.findViewById<ImageView>(R.id.pic_image)!!.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(CompressPreActivity::class.java.name, preview.component!!.className)
        // The preview gets the compressed output's path, not the source's, in its filePath extra.
        assertEquals(activity.outputFile!!.path, preview.getStringExtra("filePath"))

    }

    @Test
    fun otherCompressionScreenWritesPngThroughItsJob() {
        val activity = beifen()
        activity.binding!!.pngButton.performClick()
        // No size is typed here, so the PNG run is checked only for its type and its unchanged 300
        // x 200 dimensions.
        activity.binding!!.compressButton.performClick()
        await { activity.compressAdapter.count == 1 }
        assertEquals("image/png", mimeOf(activity.outputFile!!))
        assertEquals(300 to 200, Picks.sizeOf(activity.outputFile!!))
        assertEquals("保存图库成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherCompressionScreenNeedsAPositiveKbAndTheStoragePermission() {
        val activity = beifen()
        activity.binding!!.kbInput.setText("0")
        activity.binding!!.compressButton.performClick()
        // A zero limit shows the warning toast, yet the run still goes ahead, as the comment below
        // notes.
        assertTrue(ShadowToast.showedToast("设置kb必须大于0"))
        // the run goes on without a limit; it ends here, so that it posts into no later test
        await { activity.compressAdapter.count == 1 }

        // With write storage denied, pressing compress again must not open the loading dialog.
        shadowOf(Picks.app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.binding!!.compressButton.performClick()
        assertFalse(activity.loadingDialog!!.isShowing)
    }
}
