package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.widget.j_2
import app.image.MediaSaver
import util.ColorUtils
import com.valsanor.photocompression.activity.CompressActivity
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Compresses the source to PNG at a scaled size and target size, saves it to the media store, then
 * posts the result.
 */
class CompressCoroutine(
    private val activity: CompressActivity,
    private val handlerRef: Ref.ObjectRef<Handler>,
    private val pathRef: Ref.ObjectRef<String?>
) {
    suspend operator fun invoke() {

        val savedFileRef = Ref.ObjectRef<File?>()
        savedFileRef.element = ColorUtils.compressFile(activity.context, File(activity.sourcePath)) {
            // toInt truncates the scaled size. For example, 1201x801 at scaleRatio 0.5 gives
            // 600x400.
            ColorUtils.setSize(
                it,
                (activity.imageWidth * activity.scaleRatio).toInt(),
                (activity.imageHeight * activity.scaleRatio).toInt()
            )
            ColorUtils.setOutputFormat(it, Bitmap.CompressFormat.PNG)
            val filePath = StringBuilder()
                .append(activity.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
                .append(File.separator)
                .append(j_2.G())
                .append(pathRef.element)
                .toString()
            ColorUtils.setSourceFile(it, File(filePath))
            ColorUtils.setTargetKb(it, activity.targetKb)
        }

        savedFileRef.element?.absolutePath

        val savedFile = savedFileRef.element
        // The UI update runs on the handler's thread and carries both the file and the save flag.
        if (savedFile != null) {
            activity.outputFile = savedFile
            val saveSuccessRef = Ref.BooleanRef()
            saveSuccessRef.element = MediaSaver.saveImage(activity.context, activity.outputFile)
            handlerRef.element.post(androidx.emoji2.text.e_2(activity, savedFileRef, saveSuccessRef, 1))
        } else {
            // On a null result no runnable is posted.
            Toast.makeText(activity.context, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
        }
    }

}
