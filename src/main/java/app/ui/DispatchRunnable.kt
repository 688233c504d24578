package app.ui

import android.widget.Toast
import app.ui.fragment.SaveResultRunnable
import com.valsanor.photocompression.activity.CompressActivityBeifen
import com.valsanor.photocompression.activity.ConverFormatActivity
import com.valsanor.photocompression.fragment.HomeFragment
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs one of three UI callbacks; target and payload must match the casts for kind, or a
 * ClassCastException is thrown.
 */
class DispatchRunnable(
	val target: Any,
	val payload: Any,
	val kind: Int): Runnable {
	
	override fun run() {
		// kind selects how target and payload are interpreted
		when (kind) {
			1 -> target.run {
				val activity = target as CompressActivityBeifen
				val outputFile = payload as Ref.ObjectRef<*>
				activity.loadingDialog?.dismiss()
				// A null result leaves files and adapter unchanged; the gallery save still runs.
				if (outputFile.element != null) {
					activity.files?.add(outputFile.element as File)
					activity.outputFile = outputFile.element as File
					activity.compressAdapter.updateFiles(activity.files, activity.outputFormat)
				}
				activity.saveToGallery()
			}
			2 -> target.run {
				val context = target as ConverFormatActivity
				val isSaveSuccess = payload as Ref.BooleanRef
				context.loadingDialog?.dismiss()
				// On failure only the dialog is dismissed, with no message.
				if (isSaveSuccess.element) {
					Toast.makeText(context.getActivity(), "保存图库成功", Toast.LENGTH_SHORT).show()
				}
			}
			else -> target.run {
				val fragment = target as HomeFragment
				val imagePath = payload as Ref.ObjectRef<*>
				// Any kind other than 1 or 2 lands here; saving runs on this thread and the
				// result goes back through the fragment's handler.
				val success = app.image.MediaSaver.saveImage(fragment.context, File(imagePath.element as String))
				fragment.handler.post(SaveResultRunnable(success, fragment))
			}
		}
	}
}
