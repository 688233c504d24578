/*
 * Handles a tap on a card background category. Only the tapped entry of the activity's bgTypeList
 * stays selected, and the category adapter gets the updated list. The detail adapter is cleared
 * and refilled in place from getDetailList for that entry's type, which is 0 for a null entry. A
 * null bgTypeList ignores the tap.
 */
package app.compress

import common.getDetailList
import com.valsanor.photocompression.activity.CardActivity

/**
 * BG type click callback.
 */
class CardBgTypeSelectAction(
    private val activity: CardActivity
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        activity.run {
            bgTypeList?.let { list ->
                val itemType = list[position]?.type ?: 0

                // Only the item at position stays selected.
                var index = 0
                for (item in list) {
                    item.isSelect = (index == position)
                    index++
                }

                bgTypeAdapter.setData(list)
                val items = getDetailList(itemType)
                bgDetailAdapter.apply {
                    this.items?.clear()
                    this.items?.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
