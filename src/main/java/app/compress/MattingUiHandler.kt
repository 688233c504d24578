/*
 * Turns MattingImageHandler's replies into UI on the main thread, first dismissing the loading
 * dialog on every message. TYPE_SCENE loads the engine's result into resultImage through Glide.
 * TYPE_SOLID toasts a matting failure, MSG_PROGRESS a successful gallery save and MSG_ERROR a
 * failed one.
 */
package app.compress

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.bumptech.glide.Glide
import com.valsanor.photocompression.activity.MattingImageActivity

/**
 * MainHandler: Processing on the main thread (from MattingImageActivity).
 */
class MattingUiHandler(
    private val activity: MattingImageActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.loadingDialog?.dismiss()
        if (msg.what == activity.TYPE_SCENE) {
            activity.binding?.let {
                // A missing binding, image view or result leaves the view unchanged and shows no
                // message.
                it.resultImage?.let { o ->
                    activity.mattingEngine.result?.let { bitmap ->
                        Glide.with(activity.mContext).load(bitmap).into(o)
                    }
                }
            }
        } else if (msg.what == activity.TYPE_SOLID) {
            Toast.makeText(activity.mContext, "抠图失败", Toast.LENGTH_SHORT).show()
        } else if (msg.what == activity.MSG_PROGRESS) {
            Toast.makeText(activity.mContext, "成功保存到图库", Toast.LENGTH_SHORT).show()
        } else if (msg.what == activity.MSG_ERROR) {
            Toast.makeText(activity.mContext, "保存到图库失败", Toast.LENGTH_SHORT).show()
        }
    }
}
