package app.pdf

/** Hears how a PDF conversion goes; called on the main thread. */
interface PdfConvertCallback {
    fun onConvertStart()

    fun onConvertSuccess(path: String)

    fun onConvertError(throwable: Throwable)
}
