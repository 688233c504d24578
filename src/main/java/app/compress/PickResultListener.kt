/*
 * Records the image picked in ConverFormatActivity: its path, its size and a label describing the
 * original. It then resets the format choice to JPEG and shows the original. The stored width and
 * height later bound ConvertFileJob, and the stored path is the file it reads.
 */
package app.compress

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.ConverFormatActivity
import java.text.DecimalFormat

internal class PickResultListener(
    private val activity: ConverFormatActivity
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(media: ArrayList<LocalMedia>?) {

        activity.selectedMedia = media
        val path = media!![0].availablePath
        activity.selectedPath = path
        // ConvertFileJob uses the width and height as its resolution bound.
        activity.imageWidth = media?.get(0)?.getWidth()
        activity.imageHeight = media?.get(0)?.getHeight()

        // Size is shown in kb, or in M once above 1024 kb: 1,536,000 bytes is 1500 kb, then 1.46 M
        // with the two-decimal format.
        var sizeNum = (media?.get(0)?.getSize() ?: 0L).toFloat() / 1024f
        val df = DecimalFormat("0.##")
        var unit = "kb"

        if (sizeNum > 1024) {
            sizeNum /= 1024
            unit = "M"
        }
        val mime = media?.get(0)?.mimeType
        val originalText: String

        // Each MIME branch sets outputFormat to the source's own type for the label; any other
        // type is labelled png. The comparison is case sensitive.
        if (mime.equals("image/jpeg", false)) {
            activity.outputFormat = "jpg"
            originalText = "原始图片" + activity.outputFormat +
                    ": " + activity.imageWidth + "X" +
                    activity.imageHeight + " " + df.format(sizeNum.toDouble()) +
                    unit + " "

        } else if (mime.equals("image/png", false)) {
            activity.outputFormat = "png"
            originalText = "原始图片" + activity.outputFormat +
                    ": " + activity.imageWidth + "X" +
                    activity.imageHeight + " " + df.format(sizeNum.toDouble()) +
                    unit + " "

        } else if (mime.equals("image/webp", false)) {
            activity.outputFormat = "webp"
            originalText = "原始图片" + activity.outputFormat +
                    ": " + activity.imageWidth + "X" +
                    activity.imageHeight + " " + df.format(sizeNum.toDouble()) +
                    unit + " "

        } else {
            activity.outputFormat = "png"
            originalText = "原始图片" + activity.outputFormat +
                    ": " + activity.imageWidth + "X" +
                    activity.imageHeight + " " + df.format(sizeNum.toDouble()) +
                    unit + " "

        }

        activity.originalLabel = originalText

        // 默认选中 jpg 选项
        val b = activity.binding
        // The label is built before this, so it keeps the source's format even when the radio
        // group's listener, if attached, switches outputFormat to the JPEG choice.
        b?.radioButtonTwo?.isChecked = true

        // 显示原图
        activity.showOriginal()

        b?.iconImage?.visibility = View.GONE
        b?.captionText?.visibility = View.GONE
    }

    override fun onCancel() {
    }
}
