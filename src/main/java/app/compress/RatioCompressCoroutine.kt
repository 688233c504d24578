/*
 * Scales the source bitmap by ratioLevel, saves it in saveFormat, then passes that file to
 * ColorUtils.compressFile with a config of size, quality, format and a fixed 200 target. The
 * result is written to both outputFileRef and activity.outputFile. If it is null, a toast is shown
 * and nothing is posted. Otherwise the result is decoded into a Ref, and UiUpdateRunnable with
 * type 3 is posted to the handler to show its size and dimensions.
 */
package app.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.os.Handler
import android.widget.Toast
import com.luck.picture.lib.utils.DateUtils
import config.CompressConfig
import config.QualityOption
import app.image.BitmapUtils
import util.ColorUtils
import com.valsanor.photocompression.activity.RatioCompressActivity
import java.io.File
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class RatioCompressCoroutine(
    private val activity: RatioCompressActivity,
    private val outputFileRef: Ref.ObjectRef<File?>,
    private val handlerRef: Ref.ObjectRef<Handler>
) {

    suspend operator fun invoke() {

        var resultPath: String
        // 获取原始图片
        val srcBitmap = BitmapFactory.decodeFile(activity.sourcePath)

        // 计算缩放矩阵
        val matrix = Matrix().apply {
            // ratioLevel is taken in tenths: 5 gives 0.5, so a 4000x3000 source becomes 2000x1500,
            // and 10 keeps the size. The filter flag passed to createBitmap smooths the scaled
            // pixels.
            val ratio = activity.ratioLevel / 10f
            postScale(ratio, ratio)
        }

        // 生成压缩后的Bitmap
        val compressedBitmap = Bitmap.createBitmap(
            srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height,
            matrix, true
        )

        // 按输出格式保存缩放后的图片
        val filePath = StringBuilder().append(activity.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .append(File.separator)
            .append("ratio")
            .append(DateUtils.getCreateFileName())
            .append(
                when (activity.saveFormat) {
                    // The extension follows saveFormat, so the saved file's name matches the
                    // format it is written in.
                    Bitmap.CompressFormat.JPEG -> ".jpg"
                    Bitmap.CompressFormat.PNG -> ".png"
                    Bitmap.CompressFormat.WEBP -> ".webp"
                    else -> { "png"  }
                }
            )
            .toString()

        // This writes the scaled bitmap under the "ratio"-prefixed name, and the file it returns
        // is the input handed to compressFile.
        val saveFile = BitmapUtils.saveBitmap(compressedBitmap, filePath, activity.saveFormat)
        // This path uses the same pattern without the "ratio" prefix; it is only used as the
        // source file inside the config.
        resultPath = StringBuilder().append(activity.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .append(File.separator)
            .append(DateUtils.getCreateFileName())
            .append(
                when (activity.saveFormat) {
                    Bitmap.CompressFormat.JPEG -> ".jpg"
                    Bitmap.CompressFormat.PNG -> ".png"
                    Bitmap.CompressFormat.WEBP -> ".webp"
                    else -> { "png"  }
                }
            )
            .toString()

        // A local function, passed by reference to compressFile, that fills the config from the
        // scaled bitmap's dimensions, activity.qualityLevel and saveFormat.
        fun configLambda(config: CompressConfig) {
            ColorUtils.setSize(config, compressedBitmap.width, compressedBitmap.height)
            config.options.add(QualityOption(activity.qualityLevel))
            ColorUtils.setSourceFile(config, File(resultPath))
            ColorUtils.setOutputFormat(config, activity.saveFormat)
            // The target is always 200 here, whatever the activity's settings.
            ColorUtils.setTargetKb(config, 200)
        }

        // Keeping the result in outputFileRef also makes it visible to the caller that owns the
        // Ref.
        outputFileRef.element = ColorUtils.compressFile(activity.context, saveFile, ::configLambda)

        activity.outputFile = outputFileRef.element
        if (activity.outputFile == null) {
            Toast.makeText(activity.context, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
            return
        }

        val compressedBitmapRef = Ref.ObjectRef<Bitmap>()
        val filePathFinal: String? = outputFileRef.element?.path

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        // The bitmap is stored only when the output decodes. Otherwise the Ref stays null, and the
        // UI label shows null for width and height.
        if (BitmapFactory.decodeFile(filePathFinal) != null) {

            compressedBitmapRef.element = BitmapFactory.decodeFile(filePathFinal)

            val df = DecimalFormat("0.#")
            val sizeInBytes: Long = activity.outputFile?.length() ?: 0
        }

        // Type 3 has no case of its own, so UiUpdateRunnable handles it in its else branch as a
        // RatioCompressActivity update.
        handlerRef.element.post(UiUpdateRunnable(activity, compressedBitmapRef, 3))
    }
}
