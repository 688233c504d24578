package crop

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/** PictureSelector's crop step, done by uCrop; its result comes back to the picker's fragment. */
class ImageCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        fragment.startActivityForResult(UCrop.of(srcUri, destinationUri).getIntent(fragment.requireContext()), requestCode)
    }
}
