/*
 * Stand-in for Paddle-Lite's power modes (the inference library is not served). The stand-in
 * predictor runs on the calling thread whatever the mode.
 */
package com.baidu.paddle.lite

enum class PowerMode {
    LITE_POWER_HIGH,
    LITE_POWER_LOW,
    LITE_POWER_FULL,
    LITE_POWER_NO_BIND,
    LITE_POWER_RAND_HIGH,
    LITE_POWER_RAND_LOW
}
