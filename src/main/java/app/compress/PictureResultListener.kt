/*
 * Passes a non-empty picker selection to CardActivity.handleResult, together with the requestCode
 * fixed at construction; a null or empty result and a cancel are both ignored.
 */
package app.compress

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.CardActivity

/**
 * Picture selection result listener (from CardActivity).
 */
class PictureResultListener(
    private val activity: CardActivity,
    private val requestCode: Int
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(list: ArrayList<LocalMedia>?) {
        if (!list.isNullOrEmpty()) {
            activity.handleResult(requestCode, list)
        }
    }

    override fun onCancel() {}
}
