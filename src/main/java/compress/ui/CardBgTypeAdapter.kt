/*
 * Inflates item_bg_detail rows showing each BgTypeBean's text and calls onPick with the bean's
 * type and the row's position.
 */
package compress.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.photocompression.R
import com.valsanor.photocompression.entity.BgTypeBean

/** The ID photo choices of the selected tab; a tap hands on the item's type and position. */
class CardBgTypeAdapter(
    private val context: Context,
    val items: MutableList<BgTypeBean>,
    private val onPick: (Int, Int) -> Unit
) : RecyclerView.Adapter<CardBgTypeAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_bg_detail, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].text
        // adapterPosition is read at tap time rather than the bound position, so the type and
        // index match the row after items shift.
        holder.itemView.setOnClickListener { onPick(items[holder.adapterPosition].type, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without bg_detail_text fail as soon as the holder is created.
         */
        val text: TextView = view.findViewById<TextView>(R.id.bg_detail_text)!!
    }
}
