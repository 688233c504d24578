/*
 * Stand-in for Paddle-Lite's tensor (the inference library is not served): a float buffer with
 * its shape.
 */
package com.baidu.paddle.lite

class Tensor {
    private var shape = LongArray(0)
    private var data = FloatArray(0)

    fun resize(dims: LongArray) {
        shape = dims.copyOf()
        data = FloatArray(dims.fold(1L) { a, b -> a * b }.toInt())
    }

    fun shape(): LongArray = shape.copyOf()

    fun setData(values: FloatArray) {
        data = values.copyOf()
    }

    fun getFloatData(): FloatArray = data
}
