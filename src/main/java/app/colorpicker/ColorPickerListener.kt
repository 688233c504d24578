package app.colorpicker

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/** The colour picker dialog's answers, without its dialog id. */
interface ColorPickerListener : ColorPickerDialogListener {
    fun onColorSelected(color: Int)

    fun onDismiss()

    override fun onColorSelected(dialogId: Int, color: Int) = onColorSelected(color)

    override fun onDialogDismissed(dialogId: Int) = onDismiss()
}
