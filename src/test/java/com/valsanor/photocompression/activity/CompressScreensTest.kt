/*
 * Robolectric tests drive the three compression screens through their view bindings. Each test
 * builds an activity with setup(), opens the picker from a view with openPicker, hands it a
 * generated image with pick, clicks the ratio and format controls, and then waits with await until
 * an info text or output field changes. Results are checked by MIME type, pixel size and byte
 * length through the Picks helpers. Gallery saves finish on threads of their own, so the After
 * hook joins them and idles the main looper before the next test starts.
 */
package com.valsanor.photocompression.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import app.compress.LubanSaveToGalleryThread
import app.compress.SaveToGalleryThread
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.image
import com.valsanor.photocompression.Picks.mimeOf
import com.valsanor.photocompression.Picks.openPicker
import com.valsanor.photocompression.Picks.pick
import com.valsanor.photocompression.Picks.sizeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode lets bitmaps really encode and decode, so the output sizes and formats
 * checked below are real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressScreensTest {
    @Before
    fun grant() = Picks.grantStorage()

    /** The gallery saves run on threads of their own and post back: they end in the test that began them. */
    @After
    fun drainSaves() {
        // The live-thread map is a snapshot, so only save threads still alive at this point are
        // joined. Without the join, a save still running could post its result into the next test.
        Thread.getAllStackTraces().keys.filter { it is SaveToGalleryThread || it is LubanSaveToGalleryThread }.forEach { it.join() }
        // Runs whatever the joined threads posted to the main looper before they ended.
        Picks.idle()
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding is ready before
     * any click.
     */
    private fun compress(): CompressActivity = Robolectric.buildActivity(CompressActivity::class.java).setup().get()

    @Test
    fun sizeCompressionBringsJpegUnderTheKbTargetAtTheChosenRatio() {
        val activity = compress()
        val source = image("photo.jpg", 600, 400)
        // The picker has to be opened from the screen's own button before pick can deliver the
        // chosen file back to it.
        openPicker(activity.binding!!.selectImageButton)
        pick(source)
        assertTrue(activity.binding!!.imageInfoText.text.startsWith("原图jpg: 600X400"))
        // The KB field starts at half the source size in whole kilobytes. For example, a
        // 61,440-byte file gives 61440 / 1024 = 60, halved to 30, with integer division dropping
        // any remainder at both steps. The field is parsed and printed again so that only its
        // numeric value is compared.
        assertEquals((source.length() / 1024 / 2).toString(), activity.binding!!.kbInput.text.toString().let { (it.toLong()).toString() })

        activity.binding!!.ratio50Button.performClick()
        activity.binding!!.kbInput.setText("20")
        activity.binding!!.jpegButton.performClick()
        // Compression runs off the main thread, so the assertions wait on the info text instead of
        // reading the output right away.
        activity.binding!!.compressButton.performClick()
        await { activity.binding!!.imageInfoText.text.startsWith("压缩后jpg") }

        val out = activity.outputFile!!
        assertEquals("image/jpeg", mimeOf(out))
        // The 20 entered in the KB field is a limit of 20 * 1024 = 20,480 bytes.
        assertTrue(out.length() <= 20 * 1024)
        // With ratio50 checked, the 600x400 source is expected at 450x300, which is three quarters
        // of each side.
        assertEquals(450 to 300, sizeOf(out))
        // The preview switch flips the info text back to the original image's description.
        activity.binding!!.switchPreviewButton.performClick()
        assertTrue(activity.binding!!.imageInfoText.text.startsWith("原图"))
    }

    @Test
    fun pngGoesThroughTheCoroutineAndWebpThroughTheCompressor() {
        val activity = compress()
        openPicker(activity.binding!!.selectImageButton)
        pick(image("photo.jpg", 300, 200))
        activity.binding!!.pngButton.performClick()
        activity.binding!!.compressButton.performClick()
        // A PNG result keeps the 300x200 source size, because no ratio button was clicked.
        await { activity.binding!!.imageInfoText.text.startsWith("压缩后png") }
        assertEquals("image/png", mimeOf(activity.outputFile!!))
        assertEquals(300 to 200, sizeOf(activity.outputFile!!))

        // The same picked image is compressed a second time into WebP; the wait uses the new
        // format's prefix, so the earlier PNG result cannot end it.
        activity.binding!!.webpButton.performClick()
        activity.binding!!.compressButton.performClick()
        await { activity.binding!!.imageInfoText.text.startsWith("压缩后webp") }
        assertEquals("image/webp", mimeOf(activity.outputFile!!))
    }

    @Test
    fun aNewPickKeepsTheCheckedRatioAndShowsTheFormatItResetsTo() {
        val activity = compress()
        openPicker(activity.binding!!.selectImageButton)
        pick(image("photo.png", 300, 200, Bitmap.CompressFormat.PNG), "image/png")
        // The original-format option is hidden while the source is a PNG.
        assertEquals(View.GONE, activity.binding!!.originalFormatButton.visibility)
        activity.binding!!.ratio50Button.performClick()
        activity.binding!!.pngButton.performClick()

        openPicker(activity.binding!!.selectImageButton)
        pick(image("photo.jpg", 600, 400))
        // After the second pick, the target size reads 300 for the 600x400 image and ratio50 stays
        // checked. The format falls back to JPEG, and the original-format option shows again for
        // the JPEG source.
        assertEquals(300, activity.targetSize)
        assertTrue(activity.binding!!.jpegButton.isChecked)
        assertTrue(activity.binding!!.ratio50Button.isChecked)
        assertEquals(View.VISIBLE, activity.binding!!.originalFormatButton.visibility)
    }

    @Test
    fun selectImageOpensTheGallery() {
        val activity = compress()
        openPicker(activity.binding!!.selectImageButton)
        // The picker intent the button started is used to build the real selector activity, which
        // checks that the intent reaches a resumed selector fragment with a title bar.
        val started = shadowOf(activity).nextStartedActivity
        val gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, started).setup().get()
        val fragment = gallery.supportFragmentManager.findFragmentByTag(PictureSelectorFragment.TAG)!!
        assertTrue(fragment.isResumed)
        assertNotNull(fragment.requireView().findViewById<View>(R.id.title_bar))
    }

    @Test
    fun sizeCompressionNeedsAnImageAndAPositiveKb() {
        val activity = compress()
        // No image has been picked yet, so the click only produces the guard toast.
        activity.binding!!.compressButton.performClick()
        assertEquals("请先选取图片", ShadowToast.getTextOfLatestToast())

        openPicker(activity.binding!!.selectImageButton)
        pick(image("photo.jpg", 100, 100))
        // A KB value of 0 is refused after an image is present, so the second guard is reached
        // only once the first passes.
        activity.binding!!.kbInput.setText("0")
        activity.binding!!.compressButton.performClick()
        assertEquals("设置kb必须大于0", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lubanCompressesAboveIgnoreSizeIntoTheChosenFormat() {
        val activity = Robolectric.buildActivity(LubanCompressActivity::class.java).setup().get()
        activity.binding!!.actionText.performClick()
        assertEquals("请先选取图片", ShadowToast.getTextOfLatestToast())

        val source = image("big.jpg", 1200, 900)
        // Guarantees that the source is larger than 200 * 1024 bytes, the size this test depends
        // on for the compression to run.
        assertTrue(source.length() > 200 * 1024)
        openPicker(activity.binding!!.backImage)
        pick(source)
        // radioButtonTwo selects PNG output, as the MIME check below confirms.
        activity.binding!!.radioButtonTwo.performClick()
        activity.binding!!.actionText.performClick()
        // The output path stays null until compression ends, so its being set marks completion.
        await { activity.compressedPath != null }

        val out = File(activity.compressedPath!!)
        assertEquals("image/png", mimeOf(out))
        assertTrue(activity.binding!!.subtitleText.text.startsWith("压缩图片png"))
        activity.binding!!.iconImageEdit.performClick()
        assertTrue(activity.binding!!.subtitleText.text.startsWith("原始图片jpg: 1200X900"))

        openPicker(activity.binding!!.backImage)
        pick(source)
        // A new pick puts the format radio back on radioButtonOne.
        assertTrue(activity.binding!!.radioButtonOne.isChecked)
    }

    /**
     * Builds a fresh ratio screen for each run, so runs never share output. scaleSeekTwo takes the
     * scale progress and scaleSeekOne takes the quality progress, set programmatically before
     * format picks the output radio.
     */
    private fun ratioRun(scaleProgress: Int, qualityProgress: Int, format: (RatioCompressActivity) -> Unit): File {
        val activity = Robolectric.buildActivity(RatioCompressActivity::class.java).setup().get()
        openPicker(activity.binding!!.backImage)
        pick(image("ratio.jpg", 400, 300))
        activity.binding!!.scaleSeekTwo.progress = scaleProgress
        activity.binding!!.scaleSeekOne.progress = qualityProgress
        format(activity)
        activity.binding!!.actionText.performClick()
        await { activity.outputFile != null }
        return activity.outputFile!!
    }

    @Test
    fun ratioCompressionScalesAndFollowsTheQuality() {
        // Both runs use scale progress 3 on a 400x300 source and differ only in quality, so their
        // byte lengths can be compared directly.
        val low = ratioRun(3, 0) { it.binding!!.radioButtonOne.performClick() }
        val high = ratioRun(3, 6) { it.binding!!.radioButtonOne.performClick() }
        // Scale progress 3 gives 200x150, half of each side.
        assertEquals(200 to 150, sizeOf(low))
        assertEquals("image/jpeg", mimeOf(low))
        assertTrue(low.length() < high.length())

        // Scale progress 8 leaves the 400x300 size unchanged.
        val webp = ratioRun(8, 6) { it.binding!!.radioButtonFour.performClick() }
        assertEquals("image/webp", mimeOf(webp))
        assertEquals(400 to 300, sizeOf(webp))
    }

    @Test
    fun ratioCompressionNeedsAnImage() {
        val activity = Robolectric.buildActivity(RatioCompressActivity::class.java).setup().get()
        activity.binding!!.actionText.performClick()
        assertEquals("请先选取图片", ShadowToast.getTextOfLatestToast())
    }
}
