package app.compress

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Copies the image into the cache folder, then applies each constraint until it is satisfied.
fun compressorCompressLambda(block:(t3.a_2)->Unit,context:Context,imageFile: File): suspend CoroutineScope.() -> File = {
	val compression = t3.a_2().apply(block)
	val cacheFile = File(context.cacheDir.path + s3.c_2.a + "compressor" + s3.c_2.a + imageFile.name)
	d4.a_2.i0(imageFile, cacheFile)
	var result = cacheFile
	for (constraint in compression.a) {
		// Constraints run in list order; each is reapplied until its b check accepts the current
		// file.
		while (!constraint.b(result)) {
			result = constraint.a(result)
		}
	}
	result
}
