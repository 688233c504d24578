/*
 * Stand-in for the PDF converter library's page sizes (not served). Sizes are in PDF points:
 * A4 is 595 x 842, A3 842 x 1191; imageSize gives a page the image's own size in pixels.
 */
package com.kerols.pdfconverter

class Value private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val PAGE_A4 = Value(595, 842)

        @JvmField
        val PAGE_A3 = Value(842, 1191)

        @JvmStatic
        fun imageSize(width: Int, height: Int) = Value(width, height)
    }
}
