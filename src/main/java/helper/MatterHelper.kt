/*
 * Blends a photo over a background pixel by pixel, using a float alpha matte that may have a
 * different size from the photo. The background is first scaled to the photo's size, and the matte
 * is sampled at the nearest cell for each photo pixel. The result is an opaque ARGB_8888 bitmap
 * the size of the photo.
 */
package helper

import android.graphics.Bitmap
import android.graphics.Color

/** Lays the photo's foreground, by the alpha matte, over the chosen background. */
class MatterHelper {
    /** The matte is alphaWidth x alphaHeight; the background is stretched to the photo's size. */
    fun compose(image: Bitmap, background: Bitmap, alpha: FloatArray, alphaWidth: Int, alphaHeight: Int): Bitmap {
        val width = image.width
        val height = image.height
        val fg = IntArray(width * height)
        image.getPixels(fg, 0, width, 0, 0, width, height)
        val bg = IntArray(width * height)
        Bitmap.createScaledBitmap(background, width, height, true).getPixels(bg, 0, width, 0, 0, width, height)
        val out = IntArray(width * height)
        for (y in 0 until height) {
            // This finds the nearest matte row as y * alphaHeight / height, capped at the last
            // row; with a photo height of 160 and a matte height of 40, y = 159 gives row 39.
            val ay = minOf(y * alphaHeight / height, alphaHeight - 1)
            for (x in 0 until width) {
                val a = alpha[ay * alphaWidth + minOf(x * alphaWidth / width, alphaWidth - 1)]
                val f = fg[y * width + x]
                val b = bg[y * width + x]
                // Each channel is a*photo + (1-a)*background, truncated to an int. With a = 0.25,
                // a red of 200 over 40 gives 50 + 30 = 80. The photo's own alpha is dropped,
                // because Color.rgb is always opaque.
                out[y * width + x] = Color.rgb(
                    (Color.red(f) * a + Color.red(b) * (1 - a)).toInt(),
                    (Color.green(f) * a + Color.green(b) * (1 - a)).toInt(),
                    (Color.blue(f) * a + Color.blue(b) * (1 - a)).toInt()
                )
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }
}
