package app.ui.fragment

import android.widget.Toast
import com.valsanor.photocompression.fragment.HomeFragment

/** Tells, on the main thread, whether the picked image was saved to the gallery. */
class SaveResultRunnable(private val success: Boolean, private val fragment: HomeFragment) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        Toast.makeText(context, if (success) "保存图库成功" else "保存图库失败", Toast.LENGTH_SHORT).show()
    }
}
