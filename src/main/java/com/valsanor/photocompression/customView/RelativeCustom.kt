/*
 * Wires each CanvasText to the listener objects this layer exposes: a selection clears every frame
 * and records the picked index, a tap goes to the select listener, and a removal drops the view
 * and its item and reports the new list.
 */
package com.valsanor.photocompression.customView

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.valsanor.photocompression.entity.TextDataItem
import listener.WaterTextDataListener
import listener.WaterTextSelectListener

/**
 * The layer of watermark texts over the picture: one CanvasText a text, the texts' data kept in
 * textDataList, one text selected at a time.
 */
@SuppressLint("ViewConstructor")
class RelativeCustom(
    context: Context?,
    val textDataList: ArrayList<TextDataItem>,
    private val selectListener: WaterTextSelectListener
) : RelativeLayout(context) {
    val texts = ArrayList<CanvasText>()
    /**
     * -1 means no text is selected; it goes back to -1 after a removal because indices shift.
     */
    var selectedIndex = -1
    private var applyTextListener: WaterTextDataListener? = null

    /** The group the texts are added to. */
    val container: ViewGroup
        get() = this

    val singleTapListener = object : CanvasText.SingleTapListener {
        override fun onSingleTap(item: TextDataItem) = selectListener.onSingleTap(item)
    }

    val selectedListener = object : CanvasText.SelectedListener {
        override fun onSelected(text: CanvasText) {
            resetTextSelection()
            // indexOf gives -1 for a text missing from texts, so such a text is framed but no
            // index is recorded.
            selectedIndex = texts.indexOf(text)
            text.setTextSelected(true)
        }
    }

    /**
     * inner so it can reach texts, textDataList and this layout.
     */
    inner class RemoveTextListener : CanvasText.RemoveTextListener {
        override fun onRemove(text: CanvasText) {
            texts.remove(text)
            textDataList.remove(text.textData)
            removeView(text)
            selectedIndex = -1
            // The listener gets the same list object, already without the removed item.
            applyTextListener?.onTextListUpdated(textDataList)
        }
    }

    fun setApplyTextListener(listener: WaterTextDataListener) {
        applyTextListener = listener
    }

    /** Unframes every text. */
    fun resetTextSelection() {
        for (text in texts) text.setTextSelected(false)
    }
}
