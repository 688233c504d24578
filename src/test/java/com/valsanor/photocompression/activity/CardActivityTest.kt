/*
 * Robolectric tests of CardActivity with native graphics, so bitmaps decode, draw and compress in
 * the tests. Each test grants storage and installs FakeMediaStore. Most tests load a 120x160
 * portrait through the picker flow, then choose a tab in rvBgType and an item in rvBgDetail. The
 * tests cover the uCrop requests and results, matting over a bundled scene and saving it, a failed
 * write of the matted picture, the worker thread's end and the tip shown when there is no photo.
 */
package com.valsanor.photocompression.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import com.valsanor.photocompression.FakeMediaStore
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.openPicker
import com.valsanor.photocompression.Picks.pick
import com.valsanor.photocompression.Picks.portrait
import com.valsanor.photocompression.Picks.tapItem
import com.valsanor.photocompression.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardActivityTest {
    @Before
    fun setUp() {
        Picks.grantStorage()
        FakeMediaStore.install()
    }

    private fun withPhoto(): CardActivity {
        val activity = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        // openPicker clears the picker's double-tap guard before the tap, and pick hands the file
        // back as PictureSelector would; the size label must then show the picked size.
        openPicker(activity.binding!!.ivPreview)
        pick(portrait("id.png"), "image/png")
        assertEquals("图片尺寸: 120x160", activity.binding!!.tvSize.text.toString())
        return activity
    }

    @Test
    fun ratioAndSizeCropsAskUCropAndTheCropReplacesThePhoto() {
        val activity = withPhoto()
        // In the first tab, item 2 asks uCrop for a 3:4 crop. After a switch to tab 1, item 0 asks
        // for 295:413. Both requests use REQUEST_CROP.
        tapItem(activity.binding!!.rvBgDetail, 2)
        val ratio = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, ratio.requestCode)
        assertEquals(3f, ratio.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(4f, ratio.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))

        tapItem(activity.binding!!.rvBgType, 1)
        tapItem(activity.binding!!.rvBgDetail, 0)
        val size = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(295f, size.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(413f, size.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))

        // The crop result is fed back by hand with a 59x83 file; the screen must take it as the
        // new photo and name the chosen size in the label.
        val cropped = Picks.image("cropped.jpg", 59, 83)
        shadowOf(activity).receiveResult(size, Activity.RESULT_OK,
            Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        assertEquals(59, activity.bitmap!!.width)
        assertEquals("图片尺寸(一寸): 59x83", activity.binding!!.tvSize.text.toString())
    }

    @Test
    fun aRatioCropRunsInTheCropScreenAndComesBack() {
        val activity = withPhoto()
        // Item 1 of the first tab asks for a square crop. The real UCropActivity runs with that
        // intent: the test waits for its image to load, taps crop and sends the output back to the
        // screen.
        tapItem(activity.binding!!.rvBgDetail, 1)
        val started = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
        await { (crop.findViewById(com.yalantis.ucrop.R.id.image_view_crop) as GestureCropImageView).drawable != null }
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        await { crop.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val output = UCrop.getOutput(shadowOf(crop).resultIntent)!!
        val (width, height) = Picks.sizeOf(java.io.File(output.path!!))
        assertEquals(width, height)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        // After a ratio-only crop the label has empty parentheses.
        assertEquals("图片尺寸(): ${width}x$height", activity.binding!!.tvSize.text.toString())
    }

    @Test
    fun backgroundReplacesTheMattedBackgroundAndSaves() {
        val activity = withPhoto()
        // Tab 2 lists the custom choice first, so item 1 is the sky scene. Matting runs off the
        // main thread, and the wait ends once its result is the bitmap the screen shows.
        tapItem(activity.binding!!.rvBgType, 2)
        tapItem(activity.binding!!.rvBgDetail, 1)
        await { activity.matter.result != null && activity.bitmap === activity.matter.result }
        val result = activity.matter.result!!
        // The corner must take the scene's colour and the disc's centre must keep the photo's red.
        // The alpha is forced to opaque first, so only the colour is compared.
        assertEquals(Color.rgb(0x43, 0x8E, 0xDB), result.getPixel(2, 2) or 0xFF000000.toInt())
        assertEquals(Color.RED, result.getPixel(60, 80) or 0xFF000000.toInt())

        activity.binding!!.btnSave.performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("成功保存到图库", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMattedPictureThatCannotBeWrittenKeepsThePhotoToCrop() {
        val activity = withPhoto()
        val photo = activity.imageUri
        // Replacing the pictures folder with a plain file makes writing the matted picture fail.
        // The screen must then keep the earlier photo uri.
        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { deleteRecursively(); writeText("") }
        tapItem(activity.binding!!.rvBgType, 2)
        tapItem(activity.binding!!.rvBgDetail, 1)
        await { activity.matter.result != null && !activity.loadingDialog!!.isShowing }
        assertEquals(photo, activity.imageUri)
    }

    @Test
    fun leavingTheScreenEndsItsWorkerThread() {
        val controller = Robolectric.buildActivity(CardActivity::class.java).setup()
        // The screen's worker thread exists right after setup, and destroying the screen must end
        // it within 5 s.
        val worker = controller.get().mattingThread!!
        controller.destroy()
        worker.join(5_000)
        assertFalse(worker.isAlive)
    }

    @Test
    fun withoutAPhotoTheTipShows() {
        val activity = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        // Saving with no photo must show an alert with err_tip_no_image.
        activity.binding!!.btnSave.performClick()
        assertEquals(activity.getString(R.string.err_tip_no_image),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
