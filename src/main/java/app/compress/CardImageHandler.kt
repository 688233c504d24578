/*
 * Runs the card screen's slow work on a background looper and reports each outcome to the
 * activity's mainHandler, where CardUiHandler turns it into UI. msgMattingDone runs the matting
 * engine over the pictures that CardBgCropAction handed to matter. It answers msgPrepare on
 * success, or msgUpdate when the engine is not ready or the run fails. msgSaveImage writes the
 * current picture to a JPEG and registers it through MediaSaver.
 */
package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.luck.picture.lib.utils.DateUtils
import app.image.BitmapUtils
import app.image.MediaSaver
import com.valsanor.photocompression.activity.CardActivity
import java.io.File

/**
 * Worker thread handler for card matting/saving (from CardActivity).
 */
class CardImageHandler(
    private val activity: CardActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // Both an engine that is not ready and a failed run report msgUpdate.
        if (msg.what == activity.msgMattingDone) {
            activity.run {
                if (matter.isReady()) {
                    val ret = matter.runMatting(modelHelper, matterHelper)
                    if (ret) {
                        mainHandler!!.sendEmptyMessage(msgPrepare)
                    } else {
                        mainHandler!!.sendEmptyMessage(msgUpdate)
                    }
                } else {
                    mainHandler!!.sendEmptyMessage(msgUpdate)
                }
            }
        } else if (msg.what == activity.msgSaveImage) {
            activity.run {
                // When the category at index 2 is selected, the matting result replaces bitmap, so
                // the composite is what gets saved; a null result keeps the current bitmap.
                if (bgTypeList?.get(2)?.isSelect == true) {
                    matter.result?.let {
                        bitmap = it
                    }
                }

                var file: File? = null
                // With no bitmap the tip is shown and file stays null, so msgReset is sent
                // below.
                bitmap?.let {
                    val path = contextActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        ?.path + File.separator + DateUtils.getCreateFileName() + ".jpg"
                    file = BitmapUtils.saveBitmap(it, path, Bitmap.CompressFormat.JPEG)
                } ?: showPhotoTip()

                file?.let{
                    // A successful MediaSaver.saveImage answers msgError and a failed one answers
                    // msgReset, and CardUiHandler shows the matching toast for each.
                    if (MediaSaver.saveImage(contextActivity, it)) {
                        mainHandler!!.sendEmptyMessage(msgError)
                    } else {
                        mainHandler!!.sendEmptyMessage(msgReset)
                    }
                } ?: mainHandler!!.sendEmptyMessage(msgReset)
            }
        }
    }
}
