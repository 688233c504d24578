/*
 * Each swatch is a plain View with its colour as background and its size set in code; the adapter
 * shows whatever ints the caller puts in items, for example COLORS. A tap reports the colour at
 * the row's current position.
 */
package compress.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A row of colour swatches for the watermark text; a tap hands the colour to selectListener. */
class ColorSwatchAdapter(private val context: Context) : RecyclerView.Adapter<ColorSwatchAdapter.Holder>() {
    @JvmField
    val items = ArrayList<Int>()

    @JvmField
    var selectListener: ColorSelectListener? = null

    interface ColorSelectListener {
        fun onColorSelected(color: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 36 dp in pixels: at density 3 the swatch is 108 px square, with 18 px side margins from
        // size / 6.
        val size = (36 * context.resources.displayMetrics.density).toInt()
        val swatch = View(context)
        swatch.layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 6, 0, size / 6, 0) }
        return Holder(swatch)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.setBackgroundColor(items[position])
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { selectListener?.onColorSelected(items[holder.adapterPosition]) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Opaque ARGB values; toInt is needed because 0xFF... literals exceed Int and are Long in
         * Kotlin.
         */
        @JvmField
        val COLORS = intArrayOf(
            0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0xFF9E9E9E.toInt(), 0xFF607D8B.toInt(), 0xFF795548.toInt(),
            0xFFF44336.toInt(), 0xFFE91E63.toInt(), 0xFF9C27B0.toInt(), 0xFF673AB7.toInt(), 0xFF3F51B5.toInt(),
            0xFF2196F3.toInt(), 0xFF03A9F4.toInt(), 0xFF00BCD4.toInt(), 0xFF009688.toInt(), 0xFF4CAF50.toInt(),
            0xFF8BC34A.toInt(), 0xFFCDDC39.toInt(), 0xFFFFEB3B.toInt(), 0xFFFFC107.toInt(), 0xFFFF9800.toInt(),
            0xFFFF5722.toInt(), 0xFFB71C1C.toInt(), 0xFF1A237E.toInt()
        )
    }
}
