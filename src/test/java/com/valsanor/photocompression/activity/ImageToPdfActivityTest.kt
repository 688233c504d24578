/*
 * Robolectric tests for the image-to-PDF screen. Each test converts a 400x200 JPEG and finds the
 * one new PDF among the app's external pictures files. The PDF is opened with PDFBox, and the
 * page's media box and the image placement are read from the first cm operator in the page
 * content. The tests then compare page size and image rectangle for an A4 page with margins, and
 * for an image-sized page without margins.
 */
package com.valsanor.photocompression.activity

import android.graphics.Bitmap
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.contentstream.operator.Operator
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.Picks.image
import com.valsanor.photocompression.Picks.openPicker
import com.valsanor.photocompression.Picks.pick
import org.junit.Assert.assertEquals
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
class ImageToPdfActivityTest {
    @Before
    fun grant() = Picks.grantStorage()

    /** Converts a 400x200 image and returns the PDF's single page size and the image's x, y, w, h. */
    private fun convert(choose: (ImageToPdfActivity) -> Unit): Pair<List<Float>, List<Float>> {
        val activity = Robolectric.buildActivity(ImageToPdfActivity::class.java).setup().get()
        openPicker(activity.binding!!.chooseImageView)
        pick(image("page.jpg", 400, 200))
        choose(activity)
        // Files already present are recorded, so that the lookup below finds only the PDF this
        // conversion wrote; single() fails if there are none or several.
        val before = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles().orEmpty().toSet()
        activity.binding!!.convertButton.performClick()
        await { activity.binding!!.resultText.text.startsWith("文件查看目录") }
        val pdf = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!
            .single { it.name.endsWith(".pdf") && it !in before }
        // The first four bytes of the file must match the PDF header.
        assertEquals("%PDF", pdf.readBytes().copyOf(4).decodeToString())
        // PDFBox on Android needs its resource loader initialised before a document is loaded.
        PDFBoxResourceLoader.init(Picks.app)
        PDDocument.load(pdf).use { document ->
            assertEquals(1, document.numberOfPages)
            val page = document.getPage(0)
            // Parsing the page content yields operands followed by their operator, so the six
            // numbers before cm are its matrix.
            val tokens = PDFStreamParser(page).apply { parse() }.tokens
            // the image is drawn through the matrix set by the cm operator: w 0 0 h x y cm
            val cm = tokens.indexOfFirst { it is Operator && it.name == "cm" }
            // Each operand is taken as a COSNumber; the first cm in the stream is taken to be the
            // image's.
            val m = tokens.subList(cm - 6, cm).map { (it as com.tom_roush.pdfbox.cos.COSNumber).floatValue() }
            // The cm operands are w 0 0 h x y, so index 4 is x, index 5 is y, index 0 is the width
            // and index 3 is the height.
            return listOf(page.mediaBox.width, page.mediaBox.height) to listOf(m[4], m[5], m[0], m[3])
        }
    }

    @Test
    fun a4WithMarginsCentresTheScaledImage() {
        val (page, image) = convert { it.binding!!.largeMarginButton.performClick() }
        // An A4 page is 595x842 points.
        assertEquals(listOf(595f, 842f), page)
        // 400x200 scaled into 515 wide: 515x257, centred
        assertEquals(listOf(40f, 292f, 515f, 257f), image)
    }

    @Test
    fun imageSizePageWithoutMarginHoldsTheImageWhole() {
        val (page, image) = convert {
            it.binding!!.imageSizeButton.performClick()
            it.binding!!.noMarginButton.performClick()
        }
        // The page takes the image's own 400x200 size, and with no margin the image fills it from
        // the origin.
        assertEquals(listOf(400f, 200f), page)
        assertEquals(listOf(0f, 0f, 400f, 200f), image)
    }

    @Test
    fun conversionNeedsAnImage() {
        val activity = Robolectric.buildActivity(ImageToPdfActivity::class.java).setup().get()
        activity.binding!!.convertButton.performClick()
        assertEquals("请先选取图片", ShadowToast.getTextOfLatestToast())
    }
}
