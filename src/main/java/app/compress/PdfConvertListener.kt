/*
 * Turns PDF conversion callbacks into UI feedback for ImageToPdfActivity. On success it starts
 * DownloadThread, which copies the generated file through FileDownloader under the name in
 * fileName. The thread then posts the boolean outcome to the activity's handler as a
 * UiUpdateRunnable. On error it shows a toast and the error message.
 */
package app.compress

import android.os.Environment
import android.widget.Toast
import app.files.FileDownloader
import app.pdf.PdfConvertCallback
import com.valsanor.photocompression.activity.ImageToPdfActivity
import kotlin.jvm.internal.Ref

class PdfConvertListener (private val activity: ImageToPdfActivity,
                          private val fileName: Ref.ObjectRef<String>
) : PdfConvertCallback {
    override fun onConvertSuccess(path: String) {
        val downloadThread =
            DownloadThread(activity, path, fileName)
        downloadThread.start()
        // The text is set right after the thread starts, before the copy finishes, so it shows the
        // target path whatever the copy's outcome.
        activity.binding?.resultText?.setText(StringBuilder().append("文件查看目录：")
            .append(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
            ).append('/')
            .append(fileName.element)
            .toString())
    }
    override fun onConvertStart() {
    }

    override fun onConvertError(throwable: Throwable) {
        Toast.makeText(activity.getActivity(), "出现错误——" + throwable.message, Toast.LENGTH_SHORT).show()
        activity.binding?.resultText?.text = throwable.message
    }

    // 显示开始转换的 Toast
    fun showStartToast() {
        Toast.makeText(activity.getActivity(), "开始转换", Toast.LENGTH_SHORT).show()
    }

    class DownloadThread(private val activity: ImageToPdfActivity, private val path: String, private val fileName: Ref.ObjectRef<String>) : Thread() {
        override fun run() {
            val success = Ref.BooleanRef()
            // fileName.element is read when the thread runs, so a change the owner makes before
            // then is picked up.
            success.element = FileDownloader.fileToDownLoad(
                activity.getActivity(), path, fileName.element
            )
            activity.handler.post(UiUpdateRunnable(success, activity))
        }
    }
}
