package app.compress

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class SandboxUriTransformEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener
    ) {
        // The copy finishes before the callback, on the calling thread. The callback pairs the
        // source path with its sandbox copy so each source maps to its copy.
        val path: String = SandboxTransformUtils.copyPathToSandbox(
            context, srcPath, mineType
        )
        call.onCallback(srcPath, path)
    }


}
