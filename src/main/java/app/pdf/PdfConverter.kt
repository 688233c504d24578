package app.pdf

import android.graphics.BitmapFactory
import com.kerols.pdfconverter.PdfPage
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.File

/**
 * Writes images into a PDF, one page each, at the page size of pdfPage and where each image's
 * PdfImageSettings place it.
 */
class PdfConverter(private val pdfPage: PdfPage) {
    /** How many pages are written so far. */
    @Volatile
    var progress = 0

    fun convert(paths: List<String>, outputFile: File) {
        PDDocument().use { document ->
            paths.forEachIndexed { index, path ->
                val settings = pdfPage.images[index]
                val bitmap = BitmapFactory.decodeFile(path)
                    ?: throw IllegalArgumentException("Not an image: $path")
                val page = PDPage(PDRectangle(pdfPage.getPageWidth().toFloat(), pdfPage.getPageHeight().toFloat()))
                document.addPage(page)
                val image = JPEGFactory.createFromImage(document, bitmap)
                PDPageContentStream(document, page).use { content ->
                    // PDF y runs up from the bottom edge, so the bottom margin places the image
                    content.drawImage(
                        image,
                        settings.leftMargin.toFloat(),
                        settings.bottomMargin.toFloat(),
                        settings.width.toFloat(),
                        settings.height.toFloat()
                    )
                }
                bitmap.recycle()
                progress = index + 1
            }
            outputFile.parentFile?.mkdirs()
            document.save(outputFile)
        }
    }
}
