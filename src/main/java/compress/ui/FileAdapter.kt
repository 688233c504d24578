/*
 * Shows a list of FileShowBean entries in a RecyclerView, each row holding a thumbnail loaded by
 * Glide from the bean's uri, its file name and a readable size. Callers fill the public items list
 * directly, and the adapter reads it on each bind and count.
 */
package compress.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.compress.easy.imgcompress.bean.FileShowBean
import com.valsanor.photocompression.R
import java.text.DecimalFormat

class FileAdapter(mContext: Context) :
    RecyclerView.Adapter<FileAdapter.ItemViewHolder>() {
    var context = mContext
    val items = ArrayList<FileShowBean>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Glide.with(context).asBitmap().load(items?.get(position)?.uri).fitCenter().into(holder.image)
        holder.name.text = items?.get(position)?.fileName
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50 shows as
        // "1.5".
        val df = DecimalFormat("0.##")
        // Bytes divided by 1024.0 give kilobytes, and a missing size counts as 0. For example,
        // 3145728 bytes gives 3072.0.
        var size = (items?.get(position)?.size ?: 0) / 1024.0
        var unit = "kb"
        // Values above 1024 KB are shown in megabytes instead, so 3072.0 becomes 3.0 and shows as
        // "3M".
        if (size > 1024){
            size /= 1024
            unit = "M"
        }
        holder.size.text = "  图片大小: ${df.format(size)}$unit"

        holder.image.setOnClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_file_layout, null)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is forced non-null, so the item layout must contain all three ids.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.item_image)!!
        val name: TextView = view.findViewById<TextView>(R.id.file_name)!!
        val size: TextView = view.findViewById<TextView>(R.id.file_size)!!
    }
}
