/*
 * Reacts to file events: a ready file becomes the activity's outputFile, is shown with its
 * compressFormat and is then copied to the gallery on a SaveToGalleryThread; errors are only
 * logged and completion does nothing.
 */
package app.compress

import android.util.Log
import app.files.FileEventListener
import com.valsanor.photocompression.activity.CompressActivity
import java.io.File

class FileResultListener(private val activity: CompressActivity) : FileEventListener {
    override fun onComplete() {}

    override fun onFileReady(file: File) {
        activity.outputFile = file
        activity.showCompressResult(file, activity.compressFormat)
        SaveToGalleryThread(activity).start()
    }

    override fun onError(error: String) {
        Log.e("FileResultListener", "onError error = $error")
    }
}
