package listener

import com.valsanor.photocompression.entity.TextDataItem

/** Hears the watermark texts change, or the editing given up. */
interface WaterTextDataListener {
    fun onTextListUpdated(tdList: ArrayList<TextDataItem>)

    fun onCancel()
}
