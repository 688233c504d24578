/*
 * Saves the file at compressedImagePath on its own thread, then posts a DispatchRunnable carrying
 * the boolean result to the activity's handler.
 */
package com.valsanor.photocompression.activity

import app.image.MediaSaver
import app.ui.DispatchRunnable

import java.io.File
import kotlin.jvm.internal.Ref

class SaveFileThread(private val activity: ConverFormatActivity) : Thread() {

    override fun run() {
        var isSaveSuccess = false
        isSaveSuccess = MediaSaver.saveImage(activity.getActivity(), File(activity.compressedImagePath))
        activity.handler.post(DispatchRunnable(activity, Ref.BooleanRef().apply { element = isSaveSuccess }, 2))
    }
}
