/*
 * Stand-in for the PDF converter library's page description (not served): one page size for the
 * document and the placement of each image, which app.pdf.PdfConverter writes.
 */
package com.kerols.pdfconverter

import android.content.Context
import app.pdf.PdfImageSettings

class PdfPage(context: Context) {
    private var size = Value.PAGE_A4
    val images = ArrayList<PdfImageSettings>()

    fun setPageSize(value: Value) {
        size = value
    }

    fun getPageWidth() = size.width

    fun getPageHeight() = size.height

    fun add(settings: PdfImageSettings) {
        images.add(settings)
    }
}
