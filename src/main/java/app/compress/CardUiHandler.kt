/*
 * Shows results from the card worker on the main thread. Every message first dismisses the loading
 * dialog. msgPrepare then shows the matting result, while the other messages each pick a toast.
 * msgUpdate reports a matting failure, msgError a successful gallery save and msgReset a failed
 * one, matching what CardImageHandler sends.
 */
package app.compress

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.luck.picture.lib.utils.DateUtils
import app.image.BitmapUtils
import com.bumptech.glide.Glide
import com.valsanor.photocompression.activity.CardActivity
import java.io.File

/**
 * Main thread handler for showing card results (from CardActivity).
 */
class CardUiHandler(
    private val activity: CardActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.loadingDialog?.dismiss()

        if (msg.what == activity.msgPrepare) {
            activity.binding?.let {
                val o = it.resultImage
                // Nothing below runs if binding or resultImage is null, and bitmap and imageUri
                // then keep their old values.
                o?.let { _ ->
                    activity.matter.result?.let { b ->
                        b.run {
                            // bitmap takes the matting result, so a later msgSaveImage on the
                            // worker saves the composite.
                            activity.bitmap = this
                            Glide.with(activity.contextActivity).load(activity.matter.result).into(o)
                        }
                    }

                    // A JPEG copy is written here on the main thread; with a null bitmap, file
                    // stays null.
                    var file: File? = null
                    activity.bitmap?.let { b ->
                        val path = activity.contextActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            ?.path + File.separator + DateUtils.getCreateFileName() + ".jpg"
                        file = BitmapUtils.saveBitmap(b, path, Bitmap.CompressFormat.JPEG)
                    }

                    // imageUri now points at that file, so the next crop starts from the matted
                    // image rather than the original; a failed write keeps the earlier imageUri.
                    file?.let { activity.imageUri = Uri.fromFile(it) }
                }
            }
        } else if (msg.what == activity.msgUpdate) {
            Toast.makeText(activity.contextActivity, "抠图失败", Toast.LENGTH_SHORT).show()
        } else if (msg.what == activity.msgError) {
            Toast.makeText(activity.contextActivity, "成功保存到图库", Toast.LENGTH_SHORT).show()
        } else if (msg.what == activity.msgReset) {
            Toast.makeText(activity.contextActivity, "保存到图库失败", Toast.LENGTH_SHORT).show()
        }
    }
}
