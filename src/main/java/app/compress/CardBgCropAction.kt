/*
 * Reacts to a tap on a card background option by acting on the activity's own state through
 * activity.run, with the type code picking the action and the position indexing bgTypes. Types 0
 * and 1 hand the activity's imageUri to uCrop. uCrop writes its result to a new JPEG in the app's
 * external pictures directory and reports back to contextActivity. Type 2 starts matting against a
 * bundled background and leaves the rest to CardImageHandler and CardUiHandler. Until the activity
 * holds a bitmap, a tap only shows the photo tip.
 */
package app.compress

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.luck.picture.lib.utils.DateUtils
import com.valsanor.photocompression.activity.CardActivity
import com.valsanor.photocompression.entity.BgTypeBean
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * BG image click callback.
 */
class CardBgCropAction(
    private val activity: CardActivity,
    private val bgTypes: List<BgTypeBean>
) : Function2<Int, Int, Unit> {

    /**
     * position must be a valid index into bgTypes, since every branch reads bgTypes[position]
     * directly.
     */
    override fun invoke(type: Int, position: Int) {
        activity.run {
            if (bitmap == null) {
                showPhotoTip()
            } else when (type) {
                0 -> {
                    val uri = Uri.fromFile(
                        File(
                            contextActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                ?.getPath() + File.separator + DateUtils.getCreateFileName() + ".jpg"
                        )
                    )
                    val basic = UCrop.Options()
                        .apply {
                            setFreeStyleCropEnabled(false)
                            setHideBottomControls(true)
                            setCompressionQuality(100)
                        }

                    val ratioWidth = bgTypes[position].widthRatio
                    val ratioHeight = bgTypes[position].heightRatio
                    val imageWidth = bgTypes[position].widthPx
                    val imageHeight = bgTypes[position].heightPx

                    // When both ratios are non-zero the frame is locked, so 3 and 4 give a fixed
                    // 3:4 crop. If either is 0 the user crops freely from the source image's
                    // proportions, and the output is capped at widthPx by heightPx.
                    if (ratioWidth != 0f && ratioHeight != 0f) {
                        basic.setFreeStyleCropEnabled(false)
                        // imageUri must be set whenever bitmap is, because the !! throws on null.
                        UCrop.of(imageUri!!, uri)
                            .withOptions(basic)
                            .withAspectRatio(ratioWidth, ratioHeight)
                            .start(contextActivity)
                    } else {
                        basic.setFreeStyleCropEnabled(true)
                        UCrop.of(imageUri!!, uri)
                            .withOptions(basic)
                            .useSourceImageAspectRatio()
                            .withMaxResultSize(imageWidth, imageHeight)
                            .start(contextActivity)
                    }
                }

                1 -> {
                    // The label is stored before uCrop starts, so sizeLabel changes even if the
                    // user then leaves the crop screen without cropping.
                    sizeLabel = bgTypes[position].text
                    val uri = Uri.fromFile(
                        File(
                            contextActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                ?.getPath() + File.separator + DateUtils.getCreateFileName() + ".jpg"
                        )
                    )
                    val width = bgTypes[position].widthPx
                    val height = bgTypes[position].heightPx

                    // The aspect ratio comes from the option's pixel size, so 295 by 413 px locks
                    // the frame to 295:413.
                    UCrop.of(imageUri!!, uri)
                        .withMaxResultSize(width, imageHeight)
                        .withAspectRatio(width.toFloat(), height.toFloat())
                        .withOptions(
                            UCrop.Options().apply {
                                setFreeStyleCropEnabled(false)
                                setHideBottomControls(true)
                                setAllowedGestures(3, 0, 3)
                            }
                        )
                        .start(contextActivity)
                }

                // Type 2 composites a bundled background onto the current bitmap, then the worker
                // handler runs matting via msgMattingDone; a background that does not decode, or an
                // engine that is not ready, ends the wait with msgUpdate. Other values of type do
                // nothing.
                2 -> {
                    // The dialog stays up until CardUiHandler dismisses it, which it does for
                    // every message it handles.
                    loadingDialog?.show()
                    val stream = assets.open(bgTypes[position].path)
                    val background = stream.use { BitmapFactory.decodeStream(it) }
                    if (background != null && bitmap != null && matter.isReady()) {
                        matter.process(bitmap!!, background)
                        workerHandler?.sendEmptyMessage(msgMattingDone)
                    } else {
                        mainHandler?.sendEmptyMessage(msgUpdate)
                    }
                }
            }
        }
    }
}
