/*
 * Copies activity.outputFile to the gallery with MediaSaver on a background thread. It then posts
 * UiUpdateRunnable type 0 to the activity's handler, which dismisses the loading dialog and toasts
 * on success.
 */
package app.compress

import android.widget.Toast
import app.image.MediaSaver
import com.valsanor.photocompression.activity.CompressActivity
import kotlin.jvm.internal.Ref

class SaveToGalleryThread(private val activity: CompressActivity) : Thread() {
    override fun run() {
        // The null check only shows a toast, and the save below still runs.
        if (activity.outputFile == null) {
            Toast.makeText(activity.mContext, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
        }
        val saveSuccessRef = Ref.BooleanRef()
        saveSuccessRef.element = MediaSaver.saveImage(activity.mContext, activity.outputFile)
        activity.handler.post(UiUpdateRunnable(activity, saveSuccessRef, 0))
    }
}
