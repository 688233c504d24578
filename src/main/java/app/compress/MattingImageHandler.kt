/*
 * Does the matting screen's background work and reports to the activity's mainHandler, where
 * MattingUiHandler handles the reply. MSG_MATTING_DONE runs the engine with modelLoader and
 * resultSaver after MattingBgLoadAction has handed it an origin and a background. It answers
 * TYPE_SCENE on success, and TYPE_SOLID when the engine is not ready or the run fails. MSG_SAVE
 * writes the engine's result as a JPEG and registers it with MediaSaver.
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
import com.valsanor.photocompression.activity.MattingImageActivity
import java.io.File

/**
 * WorkHandler: Code for matting and saving (from MattingImageActivity).
 */
class MattingImageHandler(
    private val activity: MattingImageActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (msg.what == activity.MSG_MATTING_DONE) {
            if (activity.mattingEngine.isReady()) {
                val ret = activity.mattingEngine.runMatting(activity.modelLoader, activity.resultSaver)
                if (ret) {
                    activity.mainHandler!!.sendEmptyMessage(activity.TYPE_SCENE)
                } else {
                    activity.mainHandler!!.sendEmptyMessage(activity.TYPE_SOLID)
                }
            } else {
                activity.mainHandler!!.sendEmptyMessage(activity.TYPE_SOLID)
            }
        } else if (msg.what == activity.MSG_SAVE) {
            // Only the engine's result is saved. A missing result, a failed JPEG write or a failed
            // MediaSaver call all answer MSG_ERROR, and only full success answers MSG_PROGRESS.
            activity.mattingEngine.result?.let {
                val path = activity.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?.getPath() + File.separator + DateUtils.getCreateFileName() + ".jpg"
                var file = BitmapUtils.saveBitmap(it, path, Bitmap.CompressFormat.JPEG)
                if (file != null) {
                    val ret = MediaSaver.saveImage(activity.mContext, file)
                    if (ret) {
                        activity.mainHandler!!.sendEmptyMessage(activity.MSG_PROGRESS)
                    } else {
                        activity.mainHandler!!.sendEmptyMessage(activity.MSG_ERROR)
                    }
                } else {
                    activity.mainHandler!!.sendEmptyMessage(activity.MSG_ERROR)
                }
            } ?: activity.mainHandler!!.sendEmptyMessage(activity.MSG_ERROR)
        }
    }
}
