/*
 * A text view whose measured width shrinks to its widest laid-out line plus horizontal padding,
 * while keeping the height that the normal measure produced.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TrimmedTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout: Layout = layout

        var maxWidth = 0.0f
        val lines = layout.lineCount
        for (i in 0 until lines) {
            maxWidth = maxOf(layout.getLineWidth(i), maxWidth)
        }

        // Rounding up keeps the last pixel of the widest line from being cut, so lines of 120.3
        // and 80 give a width of 121 plus padding.
        val width = Math.ceil(maxWidth.toDouble()).toInt()
        setMeasuredDimension(width + paddingLeft + paddingRight, measuredHeight)
    }
}
