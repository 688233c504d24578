/*
 * Converts the image picked in ConverFormatActivity to the chosen format and writes it to the
 * activity's outputPath. It then saves that file to the gallery and posts the outcome to the
 * activity's handler. run suspends while compressing, so it needs a coroutine. The output file,
 * its path and the save flag travel in refs to ConvertResultRunnable, which updates the screen.
 */
package app.compress

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.QualityConstraint
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import app.image.MediaSaver
import com.valsanor.photocompression.activity.ConverFormatActivity
import java.io.File
import kotlin.jvm.internal.Ref

internal class ConvertFileJob(
    private val outputRef: Ref.ObjectRef<File?>,
    private val activity: ConverFormatActivity,
) {
    suspend fun run() {
        outputRef.element = Compressor.compress(
            activity.getActivity(),
            File(activity.selectedPath)
        ) {
            // Without known dimensions the bound falls back to 1280x720; otherwise the picked
            // image's own size is the bound.
            val maxW = activity.imageWidth ?: 1280
            val maxH = activity.imageHeight ?: 720
            resolution(maxW, maxH)
            constraint(QualityConstraint(90))
            // the format goes before the destination: the format step judges a file by its
            // extension, so after the copy to the new name it would leave the bytes unconverted
            format(activity.compressFormat)
            destination(File(activity.outputPath))
        }

        val outputPath = outputRef.element?.getAbsolutePath()
        val pathRef = Ref.ObjectRef<String?>()
        pathRef.element = outputPath
        activity.compressedImagePath = outputPath ?: ""
        val successFlag = Ref.BooleanRef()
        successFlag.element = MediaSaver.saveImage(activity.getActivity(), File(activity.compressedImagePath))
        activity.handler.post(
            ConvertResultRunnable(
                activity,
                outputRef,
                pathRef,
                successFlag
            )
        )
    }
}
