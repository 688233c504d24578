/*
 * Applies text confirmed in the input popup to the watermark overlay, and reopens the popup when a
 * text is tapped. onConfirm creates the RelativeCustom overlay on first use. It then either
 * updates the selected CanvasText or adds a new one as the only selected item. onSingleTap loads
 * the tapped item into the activity's textAdapter and shows it centred over the container.
 */
package app.compress

import android.widget.Toast
import listener.WaterTextSelectListener
import app.textpopup.TextInputPopup
import com.valsanor.photocompression.activity.AddWaterTextActivity
import com.valsanor.photocompression.customView.CanvasText
import com.valsanor.photocompression.customView.RelativeCustom
import com.valsanor.photocompression.entity.TextDataItem

/**
 * Water text editing callbacks (from AddWaterTextActivity).
 */
class WaterTextCallback(
    private val activity: AddWaterTextActivity
) : WaterTextSelectListener, TextInputPopup.OnTextConfirmListener {

    override fun onConfirm(hasLayout: Boolean, item: TextDataItem) {
        // When hasLayout is true, customLayout must already exist, because the !! below throws
        // otherwise.
        if (!hasLayout) {
            activity.customLayout = RelativeCustom(activity.activity, activity.textItems, WaterTextCallback(activity))
            activity.customLayout?.setApplyTextListener(WaterTextListCallback(activity))
            activity.binding?.container?.addView(activity.customLayout)
        }

        val layout = activity.customLayout!!
        // An item already in textDataList replaces the data of the CanvasText at selectedIndex
        // rather than adding a new view.
        if (layout.textDataList.contains(item)) {
            layout.texts[layout.selectedIndex].setNewTextData(item)
        } else {
            for (ct in layout.texts) ct.setTextSelected(false)
            // The new text takes the next free index, so with 2 texts it becomes index 2, the slot
            // it fills in texts below.
            layout.selectedIndex = layout.texts.size
            layout.resetTextSelection()

            val ct = CanvasText(layout.context, item, layout.width, layout.height)
            ct.setSingleTapListener(layout.singleTapListener)
            ct.setSelectedListener(layout.selectedListener)
            ct.setRemoveTextListener(layout.RemoveTextListener())
            layout.texts.add(ct)
            layout.container.addView(ct, layout.layoutParams)
            layout.textDataList.add(ct.textData)
            ct.setTextSelected(true)
            ct.refresh()
        }
    }

    override fun onSingleTap(item: TextDataItem) {
        Toast.makeText(activity.activity, "onSingleTap", Toast.LENGTH_SHORT).show()

        activity.textAdapter?.apply {
            textData = item
            selectionFlag = true
        }?.showCenter(activity.binding?.container)
    }
}
