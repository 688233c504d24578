/*
 * Keeps AddWaterTextActivity's textItems in step with the overlay's list. On cancel it removes
 * customLayout from the container when binding and container exist, while the customLayout
 * reference itself stays set.
 */
package app.compress

import listener.WaterTextDataListener
import com.valsanor.photocompression.activity.AddWaterTextActivity
import com.valsanor.photocompression.entity.TextDataItem

/**
 * Water text list callbacks (from AddWaterTextActivity).
 */
class WaterTextListCallback(
    private val activity: AddWaterTextActivity
) : WaterTextDataListener {

    override fun onTextListUpdated(tdList: ArrayList<TextDataItem>) {
        activity.textItems = tdList
    }

    override fun onCancel() {
        if (activity.binding != null && activity.binding!!.container != null) {
            activity.binding!!.container.removeView(activity.customLayout)
        }
    }
}
