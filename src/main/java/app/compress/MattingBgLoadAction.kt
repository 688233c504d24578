package app.compress

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valsanor.photocompression.R
import com.valsanor.photocompression.activity.MattingImageActivity
import com.valsanor.photocompression.entity.BgTypeBean

/**
 * Click callback on matting background image (from MattingImageActivity).
 */
class MattingBgLoadAction(
    private val activity: MattingImageActivity,
    private val bgTypes: List<BgTypeBean>
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        activity.run {
            val path = imagePath
            // Without a photo path only a dialog is shown and no background is applied.
            if (path == null) {
                AlertDialog.Builder(mContext)
                    .setIcon(R.mipmap.ic_launcher).setTitle("提示")
                    .setMessage(mContext.getString(R.string.select_tip))
                    .create().show()
            } else {
                val origin: Bitmap? = BitmapFactory.decodeFile(path)
                // Index 0 opens the picker for a custom background; any other index loads the
                // bundled asset at that position.
                if (position == 0) {
                    openImagePicker(REQUEST_PICK_BACKGROUND, 1, false)
                } else {
                    loadingDialog?.show()
                    val stream = assets.open(this@MattingBgLoadAction.bgTypes[position].path)
                    val background = stream.use { BitmapFactory.decodeStream(it) }
                    // process only hands over the two pictures; the matting itself runs on the
                    // worker handler after MSG_MATTING_DONE. A picture that does not decode, or an
                    // engine that is not ready, ends the wait with the failure message.
                    if (origin != null && background != null && mattingEngine.isReady()) {
                        mattingEngine.process(origin, background)
                        workHandler?.sendEmptyMessage(MSG_MATTING_DONE)
                    } else {
                        mainHandler?.sendEmptyMessage(TYPE_SOLID)
                    }
                }
            }
        }
    }
}
