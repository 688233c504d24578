/*
 * Handles an image picker result by taking the first selected item as the source. Its MIME type
 * sets the output format and extension, its width and height go into selectedIndex and retryCount,
 * and its size becomes the original-size label. The activity then switches to its compressed view
 * and hides the back image and labelFour. Cancelling does nothing.
 */
package app.compress

import android.graphics.Bitmap
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.RatioCompressActivity
import java.text.DecimalFormat
import java.util.ArrayList

class RatioResultCallback(private val activity: RatioCompressActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        activity.selectedMedia = result
        val media = result?.get(0)
        activity.sourcePath = result!![0].availablePath

        val mimeType = activity.selectedMedia?.get(0)?.mimeType
        // The match is case-sensitive. Any MIME type other than these three leaves the previous
        // format and outputExtension unchanged.
        if (mimeType.equals("image/jpeg", false)) {
            activity.setRatioFormat(Bitmap.CompressFormat.JPEG)
            activity.outputExtension = "jpg"
        } else if (mimeType.equals("image/png", false)) {
            activity.setRatioFormat(Bitmap.CompressFormat.PNG)
            // For PNG sources, radioTwo is also hidden.
            activity.binding?.radioTwo?.visibility = View.GONE
            activity.outputExtension = "png"
        } else if (mimeType.equals("image/webp", false)) {
            activity.outputExtension = "webp"
            activity.setRatioFormat(Bitmap.CompressFormat.WEBP)
        }

        activity.binding?.apply {
            titleBar?.hideRightText2()
        }
        // Width goes into selectedIndex and height into retryCount, and the label below reads them
        // back in that order.
        activity.selectedIndex = activity.selectedMedia?.get(0)?.width ?: 0
        activity.retryCount = activity.selectedMedia?.get(0)?.height ?: 0

        // The byte size is divided by 1024 here, so this value is already in KB despite its name.
        val sizeInBytes = activity.selectedMedia?.get(0)?.size?.div(1024) ?: 0
        val sizeFormatted: Long
        val ext: String

        val df = DecimalFormat("0.##")
        // Integer division drops the fraction: 3,145,728 bytes gives 3072 KB, which becomes 3 with
        // "M", and 1536 KB shows as 1 M.
        if (sizeInBytes > 1024) {
            ext = "M"
            sizeFormatted = sizeInBytes / 1024
        } else {
            ext = "kb"
            sizeFormatted = sizeInBytes
        }
        activity.originalSizeText = "原始图片${activity.outputExtension}: ${activity.selectedIndex}X${activity.retryCount} ${df.format(sizeFormatted)}$ext "
        activity.showCompressed()
        activity.binding?.backImage?.visibility = View.GONE
        activity.binding?.labelFour?.visibility = View.GONE
    }

    override fun onCancel() {}
}
