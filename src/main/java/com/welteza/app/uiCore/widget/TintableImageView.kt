/*
 * An image view that recolours its image through a colour filter taken from a ColorStateList. The
 * list is read from attributes or set in code, and the colour is recomputed whenever the drawable
 * state changes.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welteza.app.bet.R

class TintableImageView : AppCompatImageView {

    var tintList: ColorStateList? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TintableImageView,
                defStyleAttr,
                0
            )
            // Index 0 is the first attribute of R.styleable.TintableImageView; it is null when
            // the attribute is not set.
            tintList = typedArray.getColorStateList(0)
            // This calls the ColorStateList overload below, not ImageView's int overload, so the
            // colour for the current state is applied.
            tintList?.let { setColorFilter(it) }
            typedArray.recycle()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val tint = tintList

        // A stateless list has a single colour that is already applied, so only a stateful list
        // needs a refresh.
        if (tint != null && tint.isStateful) {
            setColorFilter(tintList?.getColorForState(drawableState, Color.TRANSPARENT) ?: return)
        }
    }

    fun setColorFilter(tint: ColorStateList) {
        tintList = tint
        // States with no matching entry fall back to Color.TRANSPARENT.
        setColorFilter(tintList?.getColorForState(drawableState, Color.TRANSPARENT) ?: return)
    }
}
