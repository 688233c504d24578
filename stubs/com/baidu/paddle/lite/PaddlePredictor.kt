/*
 * Stand-in for Paddle-Lite's predictor running the portrait matting model (the inference library
 * is not served and no model file ships). It takes the same input, a [1, 3, H, W] RGB tensor in
 * 0..1, and gives the same output, a [1, 1, H, W] alpha matte in 0..1, but computes the matte
 * from the picture itself: a pixel far in colour from the picture's border colour is foreground.
 */
package com.baidu.paddle.lite

import kotlin.math.sqrt

class PaddlePredictor private constructor(val config: MobileConfig) {
    private val input = Tensor()
    private val output = Tensor()

    fun getInput(index: Int): Tensor = input

    fun getOutput(index: Int): Tensor = output

    fun run(): Boolean {
        val shape = input.shape()
        if (shape.size != 4 || shape[1] != 3L) return false
        val height = shape[2].toInt()
        val width = shape[3].toInt()
        val plane = width * height
        val rgb = input.getFloatData()
        // the border colour: the mean of the outermost pixels
        val border = FloatArray(3)
        var count = 0
        for (y in 0 until height) for (x in 0 until width) {
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                for (c in 0 until 3) border[c] += rgb[c * plane + y * width + x]
                count++
            }
        }
        for (c in 0 until 3) border[c] /= count
        val alpha = FloatArray(plane)
        for (i in 0 until plane) {
            var d = 0f
            for (c in 0 until 3) {
                val diff = rgb[c * plane + i] - border[c]
                d += diff * diff
            }
            // colour distance below 0.1 is background, above 0.3 foreground, linear between
            alpha[i] = ((sqrt(d) - NEAR) / (FAR - NEAR)).coerceIn(0f, 1f)
        }
        output.resize(longArrayOf(1, 1, height.toLong(), width.toLong()))
        output.setData(alpha)
        return true
    }

    companion object {
        private const val NEAR = 0.1f
        private const val FAR = 0.3f

        @JvmStatic
        fun createPaddlePredictor(config: MobileConfig) = PaddlePredictor(config)
    }
}
