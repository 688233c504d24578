/*
 * Runs on the handler's thread after ConvertFileJob. It closes the loading dialog, builds the
 * converted-image label from the output's pixel size and file size, and switches the activity to
 * show the result.
 */
package app.compress

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import com.valsanor.photocompression.activity.ConverFormatActivity
import java.io.File
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

internal class ConvertResultRunnable(
    private val activity: ConverFormatActivity,
    private val fileRef: Ref.ObjectRef<File?>,
    private val pathRef: Ref.ObjectRef<String?>,
    private val successFlag: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        activity.loadingDialog?.dismiss()
        val bitmap = BitmapFactory.decodeFile(fileRef.element?.getAbsolutePath())

        val df = DecimalFormat("0.##")
        // Bytes become kb, and above 1024 kb become M: 3,145,728 bytes is 3072 kb, shown as 3M;
        // DecimalFormat keeps at most two decimals.
        var sizeKb = (fileRef.element?.length() ?: 0L)
            .toFloat() / 1024f
        var unit = "kb"

        if (sizeKb > 1024f) {
            sizeKb /= 1024f
            unit = "M"
        }
        activity.binding?.iconImageEdit?.setVisibility(View.VISIBLE)

        activity.compressedLabel =
            "转换后" + activity.outputFormat + ": " +
            bitmap.getWidth() + "X" + bitmap.getHeight() + " " +
            df.format(sizeKb) + unit + " "

        activity.compressedImagePath = pathRef.element ?: ""
        activity.showingCompressed = false

        activity.showCompressed()
        // The gallery toast appears only when MediaSaver reported success; a failed save shows no
        // message.
        if (successFlag.element) {
            Toast.makeText(activity.getActivity(), "保存图库成功", Toast.LENGTH_SHORT).show()
        }
    }
}
