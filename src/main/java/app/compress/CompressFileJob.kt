/*
 * Compresses the image at the activity's filePath into a PNG in the app's external pictures
 * folder, scaled by the activity's ratio and held to its target size, then hands the result to the
 * UI. The exported file goes into a shared ref that DispatchRunnable receives. That runnable is
 * posted through the handler held in handlerRef, so the ref must be set before run is called.
 */
package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import com.luck.picture.lib.utils.DateUtils
import app.ui.DispatchRunnable
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import com.valsanor.photocompression.activity.CompressActivityBeifen
import java.io.File
import kotlin.jvm.internal.Ref

internal class CompressFileJob(
    private val activity: CompressActivityBeifen,
    private val handlerRef: Ref.ObjectRef<Handler?>,
    private val pathRef: Ref.ObjectRef<String>,
) {
    suspend fun run() {
        val exported = Ref.ObjectRef<File?>()
        val source = File(activity.filePath!!)

        exported.element = Compressor.compress(activity.context, source) {
            // The bound is the source size times ratio, truncated: 4000x3000 at ratio 0.5 gives
            // 2000x1500.
            resolution(
                (activity.width * activity.ratio).toInt(),
                (activity.height * activity.ratio).toInt()
            )
            format(Bitmap.CompressFormat.PNG)
            val directory =
                activity.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val out =
                directory?.path + File.separator + DateUtils.getCreateFileName() + pathRef.element
            destination(File(out))
            // the target is in kb, the constraint counts bytes
            size(activity.targetKb * 1024L)
        }

        exported.element?.absolutePath

        handlerRef.element!!.post(DispatchRunnable(activity, exported, 1))
    }
}
