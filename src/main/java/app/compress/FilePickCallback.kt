/*
 * Receives the finished output file for CompressActivityBeifen: it closes the loading dialog,
 * makes that file the list's only entry, refreshes the adapter with the current output format and
 * saves to the gallery.
 */
package app.compress

import app.files.FileEventListener
import com.valsanor.photocompression.activity.CompressActivityBeifen
import java.io.File

internal class FilePickCallback(
    private val activity: CompressActivityBeifen,
) : FileEventListener {
    override fun onFileReady(file: File) {
        activity.loadingDialog?.dismiss()
        activity.files?.clear()
        activity.files?.add(file)
        activity.outputFile = file
        activity.compressAdapter!!.updateFiles(activity.files, activity.outputFormat)
        activity.saveToGallery()
    }

    override fun onError(error: String) {
    }

    override fun onComplete() {
    }
}
