/*
 * Receives the items picked through the picture selector and routes them by the id of the view
 * that started the pick. That id is compared with views from the home fragment's binding. Most
 * matches open an activity with the whole result list under the "pathList" extra. The pickImage
 * case instead passes the first item's available path to a DispatchRunnable on a new thread.
 */
package app.ui.fragment

import android.content.Intent
import android.view.View
import app.ui.DispatchRunnable
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.activity.CompressActivity
import com.valsanor.photocompression.activity.ConverFormatActivity
import com.valsanor.photocompression.activity.ImageToPdfActivity
import com.valsanor.photocompression.activity.LubanCompressActivity
import com.valsanor.photocompression.activity.RatioCompressActivity
import com.valsanor.photocompression.fragment.HomeFragment
import kotlin.jvm.internal.Ref

class MediaPickListener(val viewId: Int, val fragment: HomeFragment) :
    OnResultCallbackListener<LocalMedia?> {
    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // A null or empty result starts nothing.
        if (result.isNullOrEmpty()) {

            return
        }

        val intent = Intent()
        // Branches are checked in order and the first view whose id equals viewId wins. If none
        // match, the prepared intent is discarded.
        when {

            isDestView(fragment.binding?.convertFormat, viewId) -> {
                intent.setClass(fragment.mContext, ConverFormatActivity::class.java)
                intent.putParcelableArrayListExtra("pathList", result)
                fragment.startActivity(intent)
            }

            isDestView(fragment.binding?.compress, viewId) -> {


                intent.setClass(fragment.mContext, CompressActivity::class.java)
                intent.putParcelableArrayListExtra("pathList", result)
                fragment.startActivity(intent)
            }

            isDestView(fragment.binding?.lubanCompress, viewId) -> {


                intent.setClass(fragment.mContext, LubanCompressActivity::class.java)
                intent.putParcelableArrayListExtra("pathList", result)
                fragment.startActivity(intent)
            }

            isDestView(fragment.binding?.pickImage, viewId) -> {
                // Only the first picked item's path is used, wrapped in a Ref.ObjectRef holder for
                // the runnable.
                val pathRef = Ref.ObjectRef<String>()
                pathRef.element = result[0]!!.availablePath
                Thread(DispatchRunnable(fragment, pathRef, 3)).start()
            }


            isDestView(fragment.binding?.ratioCompress, viewId) -> {
                intent.setClass(fragment.mContext, RatioCompressActivity::class.java)
                intent.putParcelableArrayListExtra("pathList", result)
                fragment.startActivity(intent)
            }
            isDestView(fragment.binding?.imageToPdf, viewId) -> {
                intent.setClass(fragment.mContext, ImageToPdfActivity::class.java)
                intent.putParcelableArrayListExtra("pathList", result)
                fragment.startActivity(intent)
            }

        }


    }

    /**
     * Cancelling the picker triggers no action.
     */
    override fun onCancel() {

    }

    /**
     * 判断目标view是否在响应事件
     *
     */

    private fun isDestView(dest: View?, target: Int): Boolean {
        // A missing view, such as when the binding is null, never matches, so its branch is
        // skipped.
        dest ?: return false

        return target == dest.id
    }

}
