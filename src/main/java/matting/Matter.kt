/*
 * Runs portrait matting with a Paddle-Lite predictor. The calls go in order: init loads the model
 * file, process stores the photo and the background, and runMatting has ModelHelper fill the input
 * tensor, runs the model and hands the output matte to MatterHelper. The composite is kept in
 * result, and release drops the predictor, both bitmaps and the result.
 */
package matting

import android.content.Context
import android.graphics.Bitmap
import com.baidu.paddle.lite.MobileConfig
import com.baidu.paddle.lite.PaddlePredictor
import com.baidu.paddle.lite.PowerMode
import config.ModelConfig
import helper.MatterHelper
import model.ModelHelper
import java.io.File

/**
 * Portrait matting: the predictor gives the photo's alpha matte, and the foreground is laid over
 * the background that process set.
 */
class Matter {
    private var predictor: PaddlePredictor? = null
    private var image: Bitmap? = null
    private var background: Bitmap? = null

    /** The last composed picture. */
    var result: Bitmap? = null
        private set

    fun init(context: Context, config: ModelConfig): Boolean {
        val mobile = MobileConfig()
        mobile.setModelFromFile(File(File(context.filesDir, config.path), "model.nb").path)
        // With cpuCores at 0, threadCount is used as it is; with 4 cores and a threadCount of 8,
        // the predictor gets 4 threads.
        mobile.setThreads(if (config.cpuCores > 0) minOf(config.threadCount, config.cpuCores) else config.threadCount)
        // PowerMode.valueOf throws IllegalArgumentException for a name that is not one of its
        // constants.
        mobile.setPowerMode(PowerMode.valueOf(config.powerMode))
        predictor = PaddlePredictor.createPaddlePredictor(mobile)
        return true
    }

    fun isReady() = predictor != null

    /** Sets the photo and the background that the next runMatting composes. */
    fun process(image: Bitmap, background: Bitmap) {
        this.image = image
        this.background = background
    }

    fun runMatting(modelHelper: ModelHelper, matterHelper: MatterHelper): Boolean {
        // If init or process has not run, this returns false and leaves the last result unchanged.
        val predictor = predictor ?: return false
        val image = image ?: return false
        val background = background ?: return false
        modelHelper.prepare(image, predictor.getInput(0))
        if (!predictor.run()) return false
        val output = predictor.getOutput(0)
        val shape = output.shape()
        // The output shape is read as [n, c, height, width], so index 3 gives the matte's width
        // and index 2 its height.
        result = matterHelper.compose(image, background, output.getFloatData(), shape[3].toInt(), shape[2].toInt())
        return true
    }

    fun release() {
        predictor = null
        image = null
        background = null
        result = null
    }
}
