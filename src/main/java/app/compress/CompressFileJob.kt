package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import com.luck.picture.lib.utils.DateUtils
import app.ui.DispatchRunnable
import app.util.ColorUtils
import com.valsanor.photocompression.activity.CompressActivityBeifen
import java.io.File
import kotlin.jvm.internal.Ref

internal class CompressFileJob(
    private val activity: CompressActivityBeifen,
    private val handlerRef: Ref.ObjectRef<Handler?>,
    private val pathRef: Ref.ObjectRef<String>,
) {
    /**
     * Options are set inside the compress lambda. The resulting file, which may be null, goes to
     * the handler's thread.
     */
    suspend fun run() {
        val exported = Ref.ObjectRef<File?>()
        val source = File(activity.filePath)

        exported.element = ColorUtils.compress(activity.activity, source) { params ->
            ColorUtils.resolution(
                params,
                (activity.width * activity.ratio).toInt(),
                (activity.height * activity.ratio).toInt()
            )
            ColorUtils.format(params, Bitmap.CompressFormat.PNG)
            val directory =
                activity.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val out =
                directory?.path + File.separator + DateUtils.getCreateFileName() + pathRef.element
            ColorUtils.destination(params, File(out))
            ColorUtils.size(params, activity.targetKb)
        }

        exported.element?.absolutePath

        // handlerRef must be set before run, or !! throws.
        handlerRef.element!!.post(DispatchRunnable(activity, exported, 1))
    }
}
