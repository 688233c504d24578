/*
 * Turns a bitmap into the model's float input. The bitmap is scaled to the height and width in
 * inputShape, then split into three planes in channel-height-width order, with each value divided
 * by 255. The default ModelConfig is used until setConfig replaces it.
 */
package model

import android.graphics.Bitmap
import android.graphics.Color
import com.baidu.paddle.lite.Tensor
import config.ModelConfig

/** Prepares a photo as the model's input: scaled to the input shape, channels in 0..1. */
class ModelHelper {
    private var config = ModelConfig()

    fun setConfig(config: ModelConfig) {
        this.config = config
    }

    fun prepare(image: Bitmap, input: Tensor) {
        val shape = config.inputShape
        val height = shape[2].toInt()
        val width = shape[3].toInt()
        val scaled = Bitmap.createScaledBitmap(image, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val plane = width * height
        val data = FloatArray(3 * plane)
        val bgr = config.colorFormat.equals("BGR", ignoreCase = true)
        // Red fills the first plane unless colorFormat is BGR in any case, and green is always the
        // middle plane. A pixel (255, 0, 51) becomes 1.0, 0 and 0.2 in RGB order. Alpha is
        // dropped.
        for (i in 0 until plane) {
            val p = pixels[i]
            val r = Color.red(p) / 255f
            val b = Color.blue(p) / 255f
            data[i] = if (bgr) b else r
            data[plane + i] = Color.green(p) / 255f
            data[2 * plane + i] = if (bgr) r else b
        }
        input.resize(shape)
        input.setData(data)
    }
}
