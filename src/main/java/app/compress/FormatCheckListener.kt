/*
 * Keeps ConverFormatActivity's target format in step with the radio group. Each choice sets the
 * label text, the Bitmap format ConvertFileJob encodes with, and a fresh output path whose
 * extension matches that format.
 */
package app.compress

import android.graphics.Bitmap
import android.os.Environment
import android.widget.RadioGroup
import com.luck.picture.lib.utils.DateUtils
import com.valsanor.photocompression.activity.ConverFormatActivity
import java.io.File

class FormatCheckListener(
    private val activity: ConverFormatActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        val b = activity.binding

        // The branch values are nullable view ids, so with no binding no branch matches and the
        // previous format and path stay; an id outside the three also changes nothing.
        when (checkedId) {
            // radioButtonThree selects PNG.
            b?.radioButtonThree?.id -> {
                activity.outputFormat = "png"
                activity.compressFormat = Bitmap.CompressFormat.PNG

                val folder = activity.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // Every selection builds a newly generated name in the app's external pictures
                // folder, so each change of format produces a new path.
                activity.outputPath =
                    "${folder?.path}${File.separator}${DateUtils.getCreateFileName()}.png"
            }

            // radioButtonTwo selects JPEG. PickResultListener checks it by default.
            b?.radioButtonTwo?.id -> {
                activity.outputFormat = "jpg"
                activity.compressFormat = Bitmap.CompressFormat.JPEG

                val folder = activity.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                activity.outputPath =
                    "${folder?.path}${File.separator}${DateUtils.getCreateFileName()}.jpg"
            }

            // radioButtonFour selects WEBP.
            b?.radioButtonFour?.id -> {
                activity.outputFormat = "webp"
                activity.compressFormat = Bitmap.CompressFormat.WEBP

                val folder = activity.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                activity.outputPath =
                    "${folder?.path}${File.separator}${DateUtils.getCreateFileName()}.webp"
            }
        }
    }
}
