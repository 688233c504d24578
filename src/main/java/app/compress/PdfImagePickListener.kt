/*
 * Handles the picker result for ImageToPdfActivity: the first picked image becomes the selected
 * path, is previewed with Glide, and the empty-state views are hidden.
 */
package app.compress

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.ImageToPdfActivity
import android.view.View
import com.bumptech.glide.Glide
import java.util.ArrayList

// Image pick listener for PDF activity
internal class PdfImagePickListener(
    private val activity: ImageToPdfActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result, like a cancel, leaves the selection and views untouched; items
        // past the first are ignored.
        if (result != null && !result.isEmpty()) {
            activity.selectedPath = result[0].availablePath
            val v = activity.binding
            val preview = v?.previewImage
            if (preview != null) {
                val host = activity.getActivity()
                Glide.with(host)
                    .load(activity.selectedPath)
                    .fitCenter().into(preview)
            }

            v?.chooseImageView?.setVisibility(View.GONE)
            v?.placeholderText?.setVisibility(View.GONE)
        }
    }

    override fun onCancel() {
    }
}
