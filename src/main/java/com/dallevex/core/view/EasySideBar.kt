/*
 * Draws the index letters as a vertically centred column and turns touches into a selected index.
 * The row height and the top offset are worked out again from the current view height and item
 * count on each draw and each touch, so onDraw and onTouchEvent agree on which row a y position
 * falls in. setIndexItems replaces the letters and clears the selection. onTouchEvent moves the
 * highlight, redraws, and calls the listener at the time isLazyRespond picks.
 */
package com.dallevex.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A vertical index bar (A, B, ... #): touching a letter selects it. With [isLazyRespond] the
 * choice is reported once, when the finger lifts; otherwise each letter the finger passes is
 * reported.
 */
class EasySideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSelectIndexItemListener {
        fun onSelectIndexItem(index: Int, indexValue: String?)
    }

    /**
     * Read on every touch event, so a change takes effect with the next gesture step.
     */
    var isLazyRespond: Boolean = true

    private var indexItems: Array<String> = emptyArray()
    private var listener: OnSelectIndexItemListener? = null
    /**
     * -1 means no row is highlighted, so onDraw draws every letter with the plain paint.
     */
    private var selected = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val selectedPaint = Paint(paint).apply {
        color = Color.parseColor("#FF603C")
        isFakeBoldText = true
    }

    fun setIndexItems(items: Array<String>) {
        indexItems = items
        // The old index may not exist in the new array, so the highlight is cleared.
        selected = -1
        requestLayout()
        invalidate()
    }

    fun setOnSelectIndexItemListener(listener: OnSelectIndexItemListener?) {
        this.listener = listener
    }

    private fun itemHeight(): Float {
        val count = indexItems.size
        if (count == 0) {
            return 0f
        }
        // Rows share the height evenly but are capped at 1.6 times the text size: 800 px and 27
        // items give about 29.6 px, while 10 items give 80 px and are capped at 1.6 × textSize.
        return Math.min(height.toFloat() / count, paint.textSize * 1.6f)
    }

    /**
     * Centres the column; this is 0 when the rows fill the whole height.
     */
    private fun top(): Float = (height - itemHeight() * indexItems.size) / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        val top = top()
        indexItems.forEachIndexed { i, item ->
            val baseline = top + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(item, width / 2f, baseline, if (i == selected) selectedPaint else paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexItems.isEmpty()) {
            return false
        }
        // A touch above or below the column clamps to the first or last letter: with top 50 and
        // row height 20, y 100 gives 2.5, which truncates to row 2.
        val index = ((event.y - top()) / itemHeight()).toInt().coerceIn(0, indexItems.size - 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // While the finger stays in one row, nothing is redrawn or reported again.
                if (index != selected) {
                    selected = index
                    invalidate()
                    if (!isLazyRespond) {
                        listener?.onSelectIndexItem(index, indexItems[index])
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isLazyRespond) {
                    // Reports the row under the lifting finger, which may differ from the
                    // highlighted one. A cancel event neither reports nor clears the highlight.
                    listener?.onSelectIndexItem(index, indexItems[index])
                }
                performClick()
            }
        }
        // Returning true for the down event keeps the later move and up events coming to this
        // view.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
