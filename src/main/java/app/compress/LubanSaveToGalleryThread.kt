package app.compress

import app.image.MediaSaver
import com.valsanor.photocompression.activity.LubanCompressActivity
import java.io.File
import kotlin.jvm.internal.Ref

class LubanSaveToGalleryThread(private val activity: LubanCompressActivity) : Thread() {
    override fun run() {
        val outputSaved = Ref.BooleanRef()
        // Saves the file at activity.resultPath off the main thread, then posts the outcome back
        // with mode 2 for UiUpdateRunnable.
        outputSaved.element = MediaSaver.saveImage(activity.activity, File(activity.resultPath!!))
        activity.handler.post(UiUpdateRunnable(activity, outputSaved, 2))
    }
}
