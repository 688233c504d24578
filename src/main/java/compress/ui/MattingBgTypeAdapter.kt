/*
 * Binds each BgTypeBean's text and a picture: a path names an asset that is decoded each time the
 * row binds, and an item without one shows the choose_photo drawable. Only the row's position
 * reaches onPick.
 */
package compress.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsanor.photocompression.R
import com.valsanor.photocompression.entity.BgTypeBean

/** The matting backgrounds of the selected tab, each with its picture; a tap hands on its position. */
class MattingBgTypeAdapter(
    private val context: Context,
    val items: MutableList<BgTypeBean>,
    private val onPick: (Int) -> Unit
) : RecyclerView.Adapter<MattingBgTypeAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mat_bg_detail, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // Null and empty paths both fall back to the built-in picture.
        if (item.path.isNullOrEmpty()) {
            holder.image.setImageResource(R.drawable.choose_photo)
        } else {
            // use closes the asset stream after decoding; the decode runs on the main thread on
            // every bind, as nothing is cached.
            context.assets.open(item.path).use { holder.image.setImageBitmap(BitmapFactory.decodeStream(it)) }
        }
        // adapterPosition is read at tap time, so the reported index matches the row after list
        // changes.
        holder.itemView.setOnClickListener { onPick(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.bg_detail_image)!!
        val text: TextView = view.findViewById<TextView>(R.id.bg_detail_text)!!
    }
}
