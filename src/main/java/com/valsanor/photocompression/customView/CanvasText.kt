/*
 * Each draw applies the item's imageSaveMatrix to the canvas, and each drag posts a translation
 * onto that same matrix, so moves live in the matrix while xPos and yPos stay fixed. A touch is
 * taken only when it starts inside the mapped text bounds. The owner hears of a selection, of a
 * tap without movement and of a confirmed removal through the three listeners it sets.
 */
package com.valsanor.photocompression.customView

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.textpopup.DeleteViewClickListener
import com.valsanor.photocompression.R
import com.valsanor.photocompression.entity.TextDataItem

/**
 * One watermark text over the picture: drawn at its position through its matrix, dragged by touch
 * (the drag goes into the matrix), framed while selected, and deleted after a long press and a yes.
 */
@SuppressLint("ViewConstructor")
class CanvasText(context: Context, item: TextDataItem, private val layoutWidth: Int, private val layoutHeight: Int) :
    View(context) {
    /**
     * Fired on finger up, but only when the touch never became a drag or a long press.
     */
    interface SingleTapListener {
        fun onSingleTap(item: TextDataItem)
    }

    /**
     * Fired on every touch-down inside the text, before any move.
     */
    interface SelectedListener {
        fun onSelected(text: CanvasText)
    }

    /**
     * Called from deleteView to take the text away.
     */
    interface RemoveTextListener {
        fun onRemove(text: CanvasText)
    }

    /**
     * The item is held by reference: drags write into its imageSaveMatrix, so every holder of the
     * item sees the moves.
     */
    var textData: TextDataItem = item
        private set
    private var selected = false
    private var singleTapListener: SingleTapListener? = null
    private var selectedListener: SelectedListener? = null
    private var removeTextListener: RemoveTextListener? = null
    private val paint = EditPaint()
    private val frame = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 2f }
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set by a drag or a long press; it keeps ACTION_UP from counting as a tap.
     */
    private var moved = false
    /**
     * The long press sets moved first, so lifting the finger after the dialog opens does not fire
     * the single-tap listener; the delete button's handler is a DeleteViewClickListener given this
     * view.
     */
    private val longPress = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            moved = true
            AlertDialog.Builder(context)
                .setMessage(R.string.is_delete_text)
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", DeleteViewClickListener(this@CanvasText, this@CanvasText))
                .show()
        }
    })

    fun setSingleTapListener(listener: SingleTapListener?) {
        singleTapListener = listener
    }

    fun setSelectedListener(listener: SelectedListener?) {
        selectedListener = listener
    }

    fun setRemoveTextListener(listener: RemoveTextListener?) {
        removeTextListener = listener
    }

    /**
     * Only redraws; the frame appears or disappears on the next onDraw.
     */
    fun setTextSelected(selected: Boolean) {
        this.selected = selected
        invalidate()
    }

    /**
     * Swaps in the new item, so later drags move the new item's matrix.
     */
    fun setNewTextData(item: TextDataItem) {
        textData = item
        refresh()
    }

    fun refresh() = invalidate()

    /** Takes this text off the picture. */
    fun deleteView(view: View) {
        // Removal is left to the listener; without one this does nothing.
        removeTextListener?.onRemove(this)
    }

    /** Where the text is drawn, in this view, after its moves. */
    private fun bounds(): RectF {
        // The size goes onto the shared paint first, because the measured bounds depend on it.
        paint.setTextSize(textData.textSize)
        val rect = Rect()
        paint.getTextBounds(textData.message, 0, textData.message.length, rect)
        // getTextBounds is relative to the baseline origin, so top is negative: with xPos 100,
        // yPos 200 and bounds (2, -45, 180, 12) the box is (102, 155, 280, 212) before the matrix
        // maps it.
        val box = RectF(textData.xPos + rect.left, textData.yPos + rect.top, textData.xPos + rect.right, textData.yPos + rect.bottom)
        // mapRect gives the axis-aligned box of the moved text, using the same transform that
        // onDraw concatenates.
        textData.imageSaveMatrix.mapRect(box)
        return box
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the matrix off the frame, which is drawn from bounds that already
        // include it.
        canvas.save()
        canvas.concat(textData.imageSaveMatrix)
        paint.setColor(textData.textColor)
        paint.setTextSize(textData.textSize)
        canvas.drawText(textData.message, textData.xPos, textData.yPos, paint)
        canvas.restore()
        if (selected) canvas.drawRect(bounds(), frame)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false lets the parent offer the touch to other views, so a touch
                // outside this text's box can reach another text.
                if (!bounds().contains(event.x, event.y)) return false
                lastX = event.x
                lastY = event.y
                moved = false
                selectedListener?.onSelected(this)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // 64 is 8 squared: until the finger is more than 8 px from the last point, jitter
                // is not a drag; dx 6 and dy 6 give 72, which starts one, and after that every
                // move counts.
                if (moved || dx * dx + dy * dy > 64) {
                    moved = true
                    // postTranslate adds the move in view coordinates after earlier transforms,
                    // and lastX and lastY are reset so each step adds only the new delta.
                    textData.imageSaveMatrix.postTranslate(dx, dy)
                    lastX = event.x
                    lastY = event.y
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) singleTapListener?.onSingleTap(textData)
        }
        // Every event goes to the detector, the down included, so it can time the long press;
        // returning true keeps the rest of the gesture coming to this view.
        longPress.onTouchEvent(event)
        return true
    }

    /**
     * resolveSize uses the layer's size unless the parent's spec limits or fixes it: a layoutWidth
     * of 1080 under AT_MOST 720 gives 720.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // before the layer is laid out its size is 0: the text then takes the room it is given
        setMeasuredDimension(
            if (layoutWidth > 0) resolveSize(layoutWidth, widthMeasureSpec) else MeasureSpec.getSize(widthMeasureSpec),
            if (layoutHeight > 0) resolveSize(layoutHeight, heightMeasureSpec) else MeasureSpec.getSize(heightMeasureSpec)
        )
    }
}
