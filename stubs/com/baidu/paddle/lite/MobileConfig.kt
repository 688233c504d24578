/*
 * Stand-in for Paddle-Lite's predictor settings (the inference library is not served, and no
 * model file ships): it keeps what the app sets; the stand-in predictor needs no model.
 */
package com.baidu.paddle.lite

class MobileConfig {
    var modelFile: String? = null
        private set
    var threads = 1
        private set
    var powerMode = PowerMode.LITE_POWER_HIGH
        private set

    fun setModelFromFile(path: String) {
        modelFile = path
    }

    fun setThreads(count: Int) {
        threads = count
    }

    fun setPowerMode(mode: PowerMode) {
        powerMode = mode
    }
}
