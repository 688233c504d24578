/*
 * Robolectric tests for the matting screen. Each test picks a PNG portrait as the photo, chooses a
 * background from a list and waits for the engine's result bitmap. The test then samples a corner
 * pixel for the background and a pixel inside the figure. The tests also cover a picture that
 * cannot be decoded, the worker thread ending on destroy, switching the background tabs, and the
 * tip dialogs shown when no photo is present.
 */
package com.valsanor.photocompression.activity

import android.graphics.Bitmap
import android.graphics.Color
import com.valsanor.photocompression.FakeMediaStore
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.openPicker
import com.valsanor.photocompression.Picks.pick
import com.valsanor.photocompression.Picks.portrait
import com.valsanor.photocompression.Picks.tapItem
import com.valsanor.photocompression.R
import compress.ui.MattingBgTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MattingImageActivityTest {
    @Before
    fun setUp() {
        Picks.grantStorage()
        FakeMediaStore.install()
    }

    /**
     * Forces the alpha byte to full, so that a pixel compares by colour alone against opaque
     * colour constants.
     */
    private fun opaque(bitmap: Bitmap, x: Int, y: Int) = bitmap.getPixel(x, y) or 0xFF000000.toInt()

    private fun withPhoto(): MattingImageActivity {
        val activity = Robolectric.buildActivity(MattingImageActivity::class.java).setup().get()
        openPicker(activity.binding!!.photoView)
        pick(portrait("person.png"), "image/png")
        return activity
    }

    @Test
    fun sceneAndOwnPictureAreComposedBehindThePhoto() {
        val activity = withPhoto()
        // Item 1 of the detail list is a ready-made background; picking it starts composition
        // without opening the picker.
        tapItem(activity.binding!!.bgDetailList, 1)
        await { activity.mattingEngine.result != null }
        // The corner at 2,2 shows the background colour, while 60,80 falls on the figure, which
        // stays red.
        assertEquals(Color.rgb(0x87, 0xCE, 0xEB), opaque(activity.mattingEngine.result!!, 2, 2))
        assertEquals(Color.RED, opaque(activity.mattingEngine.result!!, 60, 80))

        val green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val own = File(Picks.app.cacheDir, "green.png").apply { outputStream().use { green.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Item 0 opens the picker for the user's own background, so the picker is opened through
        // that tap.
        Picks.openPickerWith { tapItem(activity.binding!!.bgDetailList, 0) }
        pick(own, "image/png")
        // The result is already non-null from the first background, so the wait is on the corner
        // turning green rather than on the result appearing.
        await { opaque(activity.mattingEngine.result!!, 2, 2) == Color.GREEN }
        assertEquals(Color.RED, opaque(activity.mattingEngine.result!!, 60, 80))

        activity.binding!!.saveButton.performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("成功保存到图库", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnreadablePictureEndsTheWaitWithAFailure() {
        // Text written into a .png file gives a picture that cannot be decoded.
        val broken = File(Picks.app.cacheDir, "broken.png").apply { writeText("not a picture") }
        val activity = Robolectric.buildActivity(MattingImageActivity::class.java).setup().get()
        openPicker(activity.binding!!.photoView)
        pick(broken, "image/png")
        tapItem(activity.binding!!.bgDetailList, 1)
        // Idling runs the posted failure; the loading dialog must be dismissed and the failure
        // toast shown.
        Picks.idle()
        assertFalse(activity.loadingDialog!!.isShowing)
        assertEquals("抠图失败", ShadowToast.getTextOfLatestToast())

        openPicker(activity.binding!!.photoView)
        pick(portrait("person.png"), "image/png")
        // A broken picture used as the own background, with a valid photo in place, must also
        // leave no loading dialog open.
        Picks.openPickerWith { tapItem(activity.binding!!.bgDetailList, 0) }
        pick(broken, "image/png")
        assertFalse(activity.loadingDialog!!.isShowing)
    }

    @Test
    fun leavingTheScreenEndsItsWorkerThread() {
        val controller = Robolectric.buildActivity(MattingImageActivity::class.java).setup()
        // The worker thread is captured before destroy, so it can still be checked afterwards.
        val worker = controller.get().workerThread!!
        controller.destroy()
        // The join is bounded at five seconds, so a thread that never ends fails the check instead
        // of blocking the run.
        worker.join(5_000)
        assertFalse(worker.isAlive)
    }

    @Test
    fun tabsSwitchTheBackgroundList() {
        val activity = Robolectric.buildActivity(MattingImageActivity::class.java).setup().get()
        val details = activity.binding!!.bgDetailList.adapter as MattingBgTypeAdapter
        // The detail list starts with four items; tapping type 0 replaces them with a single
        // custom entry.
        assertEquals(4, details.itemCount)
        tapItem(activity.binding!!.bgTypeList, 0)
        assertEquals(listOf("自定义"), details.items.map { it.text })
    }

    @Test
    fun withoutAPhotoTheTipsShow() {
        val activity = Robolectric.buildActivity(MattingImageActivity::class.java).setup().get()
        // Without a photo, both the background tap and the save button show a tip dialog instead
        // of starting any work.
        tapItem(activity.binding!!.bgDetailList, 1)
        assertEquals(activity.getString(R.string.select_tip),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        activity.binding!!.saveButton.performClick()
        assertEquals(activity.getString(R.string.img_path_empty_tip),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
