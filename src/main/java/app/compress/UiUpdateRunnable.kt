/*
 * A single Runnable, posted to a handler, that finishes the UI work after background steps in
 * several activities. type picks the branch and fixes how activity and data are cast: 0 is
 * CompressActivity, 1 is ImageToPdfActivity and 2 is LubanCompressActivity, each with a
 * Ref.BooleanRef. Any other value is RatioCompressActivity with a Ref.ObjectRef of a Bitmap. A
 * caller that pairs a type with the wrong activity or data gets a ClassCastException when the
 * runnable runs.
 */
package app.compress

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.valsanor.photocompression.activity.BaseActivity
import com.valsanor.photocompression.activity.CompressActivity
import com.valsanor.photocompression.activity.ImageToPdfActivity
import com.valsanor.photocompression.activity.LubanCompressActivity
import com.valsanor.photocompression.activity.RatioCompressActivity
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class UiUpdateRunnable(
    private val activity: BaseActivity<*>,
    private val data: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Called after the gallery save: dismisses the loading dialog and toasts only if the
            // save succeeded.
            0 -> {
                val compressActivity = activity as CompressActivity
                val saveSuccessRef = data as Ref.BooleanRef
                compressActivity.loadingDialog?.dismiss()
                if (saveSuccessRef.element) {
                    Toast.makeText(compressActivity.mContext, "保存图库成功", Toast.LENGTH_SHORT).show()
                }
            }

            // This branch shows only the success toast and dismisses no dialog.
            1 -> {
                val saveSuccessRef = data as Ref.BooleanRef
                val imageToPdfActivity = activity as ImageToPdfActivity
                if (saveSuccessRef.element) {
                    Toast.makeText(imageToPdfActivity.getActivity(), "转换完成，保存成功", Toast.LENGTH_SHORT).show()
                }
            }

            // Same pattern as type 0, but it closes the Luban activity's progressDialog instead.
            2 -> {
                val luban = activity as LubanCompressActivity
                val saveSuccessRef = data as Ref.BooleanRef
                luban.progressDialog?.dismiss()
                if (saveSuccessRef.element) {
                    Toast.makeText(luban.activity, "保存图库成功", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // Any type other than 0 to 2 lands here, including the 3 posted by
                // RatioCompressCoroutine.
                val ratio = activity as RatioCompressActivity
                val compressedBitmapRef = data as Ref.ObjectRef<Bitmap?>
                ratio.loadingDialog?.dismiss()
                val df = DecimalFormat("0.#")
                // The size goes from bytes to KB, then to MB above 1024 KB. For example, 2,621,440
                // bytes gives 2560 KB, which becomes 2.5 and is printed as "2.5M" by the "0.#"
                // pattern.
                val size = (ratio.outputFile?.length()?.toFloat() ?: 0f)
                var sizeFormatted = size / 1024f
                val ext: String
                if (sizeFormatted > 1024) {
                    sizeFormatted /= 1024
                    ext = "M"
                } else {
                    ext = "kb"
                }

                // JPEG, WEBP and PNG are shown as lowercase extensions, and any other format keeps
                // its enum name.
                var extVal = ratio.compressFormat.name
                if (ratio.compressFormat.name == "JPEG") {
                    extVal = "jpg"
                } else if (ratio.compressFormat.name == "WEBP") {
                    extVal = "webp"
                } else if (ratio.compressFormat.name == "PNG") {
                    extVal = "png"
                }
                ratio.currentSize = "压缩图片${extVal}: ${compressedBitmapRef.element?.width}X${compressedBitmapRef.element?.height} ${df.format(sizeFormatted)}$ext "
                // Stores the compressed bitmap in originalBitmap and resets showingCompressed before
                // showOriginal refreshes the view.
                ratio.originalBitmap = compressedBitmapRef.element
                ratio.binding?.iconImageEdit?.visibility = View.VISIBLE
                ratio.showingCompressed = false
                ratio.showOriginal()
            }
        }
    }

    /**
     * This constructor lets the PDF activity pass the Ref first and always sets type 1.
     */
    constructor(saveSuccessRef: Ref.BooleanRef, activity: ImageToPdfActivity) : this(activity, saveSuccessRef, 1)
}
