/*
 * Shows background-type tabs in a RecyclerView from a private copy of the list given to setData.
 * Each tab is coloured by its own isSelect flag. A tap only reports the row's current position to
 * onSelect and changes nothing itself, so a new selection shows only after the tabs are passed to
 * setData again.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.photocompression.R
import com.valsanor.photocompression.entity.BgTypeBean

/** The background type tabs; a tap hands on the tab's position. */
class BgTypeAdapter(private val context: Context, private val onSelect: (Int) -> Unit) :
    RecyclerView.Adapter<BgTypeAdapter.Holder>() {
    /**
     * The adapter's own copy, so later changes to the caller's list don't reach the rows until
     * setData runs again.
     */
    private val tabs = ArrayList<BgTypeBean>()

    fun setData(list: List<BgTypeBean>) {
        // The identity check stops clear() from emptying the source first when the same list
        // object is passed in.
        if (list !== tabs) {
            tabs.clear()
            tabs.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_bg_type, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = tabs[position].text
        // A selected tab gets #FF2F7BF5 and every other tab gets dark grey; the colour is set on
        // each bind, so recycled rows never keep a stale colour.
        holder.text.setTextColor(if (tabs[position].isSelect) Color.parseColor("#FF2F7BF5") else Color.DKGRAY)
        // adapterPosition is read when the click happens, so the index follows later inserts and
        // removals; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onSelect(holder.adapterPosition) }
    }

    override fun getItemCount() = tabs.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes an item layout without bg_type_text fail as soon as a holder is created.
         */
        val text: TextView = view.findViewById<TextView>(R.id.bg_type_text)!!
    }
}
