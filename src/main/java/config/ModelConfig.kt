package config

import common.getInputShape

/** How the matting model is loaded and fed. */
class ModelConfig {
    /** The model's folder under the app's files. */
    var path = ""
    var threadCount = 1
    /** A Paddle-Lite power mode name, e.g. LITE_POWER_HIGH. */
    var powerMode = "LITE_POWER_HIGH"
    /** The channel order the model takes, RGB or BGR. */
    var colorFormat = "RGB"
    /** The model's input shape, [1, 3, height, width]. */
    var inputShape: LongArray = getInputShape()
    /** Cores that the predictor may use; 0 for no bound. */
    var cpuCores = 0
}
