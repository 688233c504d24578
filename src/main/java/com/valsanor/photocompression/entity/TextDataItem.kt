package com.valsanor.photocompression.entity

import android.graphics.Color
import com.valsanor.photocompression.customView.EditMatrix
import com.valsanor.photocompression.customView.EditPaint

/** One watermark text: its words, colour and size, where it starts and how it was moved. */
class TextDataItem {
    @JvmField
    var message = "text"
    @JvmField
    var textColor = Color.BLACK
    @JvmField
    var textSize = 60f
    @JvmField
    var xPos = 0f
    @JvmField
    var yPos = 0f
    /** Measures the text before it is placed. */
    @JvmField
    val textPaint = EditPaint().apply { textSize = this@TextDataItem.textSize }
    /** The moves applied to the text, used both on screen and when the picture is written. */
    @JvmField
    val imageSaveMatrix = EditMatrix()
}
