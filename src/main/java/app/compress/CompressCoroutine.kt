/*
 * Compresses the activity's source image to PNG with the Compressor library, scaled by scaleRatio
 * and aimed at targetKb, into the app's external Pictures directory. On a non-null result the file
 * becomes the activity's outputFile and MediaSaver copies it to the gallery. A block posted to the
 * handler then dismisses the loading dialog, shows the result and toasts if the gallery copy
 * succeeded. A null result only shows a toast. sourcePath must be non-null before invoke is
 * called.
 */
package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import android.widget.Toast
import com.luck.picture.lib.utils.DateUtils
import app.image.MediaSaver
import com.valsanor.photocompression.activity.CompressActivity
import java.io.File
import kotlin.jvm.internal.Ref

class CompressCoroutine(
    private val activity: CompressActivity,
    private val handler: Handler,
    private val fileSuffix: String
) {
    suspend operator fun invoke() {

        val savedFileRef = Ref.ObjectRef<File?>()
        savedFileRef.element = Compressor.compress(activity.mContext, File(activity.sourcePath!!)) {
            // Both sides are scaled by the same ratio and truncated by toInt, so a 4000x3000 image
            // at scaleRatio 0.5 asks for 2000x1500.
            resolution(
                (activity.imageWidth * activity.scaleRatio).toInt(),
                (activity.imageHeight * activity.scaleRatio).toInt()
            )
            format(Bitmap.CompressFormat.PNG)
            // Nothing is added between the generated name and fileSuffix, so the suffix has to
            // carry its own dot, as in ".png".
            val filePath = StringBuilder()
                .append(activity.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
                .append(File.separator)
                .append(DateUtils.getCreateFileName())
                .append(fileSuffix)
                .toString()
            destination(File(filePath))
            // the target is in kb, the constraint counts bytes
            size(activity.targetKb * 1024L)
        }

        savedFileRef.element?.absolutePath

        val savedFile = savedFileRef.element
        if (savedFile != null) {
            activity.outputFile = savedFile
            val saveSuccessRef = Ref.BooleanRef()
            saveSuccessRef.element = MediaSaver.saveImage(activity.mContext, activity.outputFile)
            // The gallery result is captured before posting, so the dialog, result view and toast
            // are touched only on the handler's thread.
            handler.post {
                activity.loadingDialog?.dismiss()
                activity.showCompressResult(savedFile, Bitmap.CompressFormat.PNG)
                if (saveSuccessRef.element) {
                    Toast.makeText(activity.mContext, "保存图库成功", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(activity.mContext, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
        }
    }

}
