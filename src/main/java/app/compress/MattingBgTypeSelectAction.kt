/*
 * Handles a tap on a matting background category. Only the tapped entry of the activity's bgTypes
 * stays selected, and the category adapter gets the updated list. The detail adapter is cleared
 * and refilled in place from ColorUtils.getBgDetails for that entry's type, which is 0 for a null
 * entry. A null bgTypes list ignores the tap.
 */
package app.compress

import util.ColorUtils
import com.valsanor.photocompression.activity.MattingImageActivity

/**
 * BG type click callback (from MattingImageActivity).
 */
class MattingBgTypeSelectAction(
    private val activity: MattingImageActivity
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        activity.run {
            val temp = bgTypes
            temp?.let { list ->
                val itemType = list[position]?.type ?: 0

                // Exactly the item at position ends up selected, all others cleared.
                var index = 0
                for (item in list) {
                    item.isSelect = (index == position)
                    index++
                }

                bgTypeAdapter.setData(list)
                val items = ColorUtils.getBgDetails(itemType)
                bgDetailAdapter.apply {
                    this.items?.clear()
                    this.items?.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
