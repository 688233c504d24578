/*
 * Robolectric tests for the format-conversion screen pick a 120x90 JPEG, then convert it to PNG,
 * WebP and JPEG in turn. Each conversion saves to a fake media store, installed before every test,
 * and ends with a success toast that the test waits for. The output file at compressedImagePath is
 * then checked by MIME type. A separate test covers the guard toast shown when no image has been
 * picked.
 */
package com.valsanor.photocompression.activity

import com.valsanor.photocompression.FakeMediaStore
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.image
import com.valsanor.photocompression.Picks.mimeOf
import com.valsanor.photocompression.Picks.openPicker
import com.valsanor.photocompression.Picks.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConverFormatActivityTest {
    @Before
    fun setUp() {
        Picks.grantStorage()
        // Conversions save to the gallery, so the fake store has to be in place before the
        // activity starts.
        FakeMediaStore.install()
    }

    @Test
    fun convertsToEachFormatAndSavesToTheGallery() {
        val activity = Robolectric.buildActivity(ConverFormatActivity::class.java).setup().get()
        openPicker(activity.binding!!.iconImage)
        pick(image("convert.jpg", 120, 90))
        assertTrue(activity.binding!!.subtitleText.text.startsWith("原始图片jpg: 120X90"))
        for ((radio, mime) in listOf(
            activity.binding!!.radioButtonThree to "image/png",
            activity.binding!!.radioButtonFour to "image/webp",
            activity.binding!!.radioButtonTwo to "image/jpeg"
        )) {
            radio.performClick()
            // The toast is cleared before each click; otherwise the success toast from the
            // previous format would end the next wait at once.
            ShadowToast.reset()
            activity.binding!!.actionText.performClick()
            await { ShadowToast.getTextOfLatestToast() == "保存图库成功" }
            // compressedImagePath points at the latest conversion, so each iteration checks its
            // own output.
            assertEquals(mime, mimeOf(File(activity.compressedImagePath)))
            assertTrue(activity.binding!!.subtitleText.text.startsWith("转换后"))
        }
        // The edit icon switches the subtitle back to the original image's description.
        activity.binding!!.iconImageEdit.performClick()
        assertTrue(activity.binding!!.subtitleText.text.startsWith("原始图片"))

        ShadowToast.reset()
        // The title bar's second right action saves again, and the wait expects the same success
        // toast.
        activity.binding!!.titleBar.rightText2.performClick()
        await { ShadowToast.getTextOfLatestToast() == "保存图库成功" }
    }

    @Test
    fun conversionNeedsAnImage() {
        val activity = Robolectric.buildActivity(ConverFormatActivity::class.java).setup().get()
        activity.binding!!.actionText.performClick()
        assertEquals("请先选取图片", ShadowToast.getTextOfLatestToast())
    }
}
