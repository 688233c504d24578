package listener

import com.valsanor.photocompression.entity.TextDataItem

/** Hears a tap on a watermark text. */
interface WaterTextSelectListener {
    fun onSingleTap(item: TextDataItem)
}
