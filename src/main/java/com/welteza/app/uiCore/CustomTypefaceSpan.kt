package com.welteza.app.uiCore

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span which applies the given Typeface, or behaves like a plain TypefaceSpan when it is null.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        typeface?.let {
            applyTypeface(ds, it)
        } ?: super.updateDrawState(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let {
            applyTypeface(paint, it)
        } ?: super.updateMeasureState(paint)
    }

    companion object TypefaceApplier {
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            // Without a current typeface on the paint, the old style counts as normal.
            val oldTypeface: Typeface? = paint.typeface

            // These are the styles the old typeface had that the new one lacks. Old BOLD_ITALIC
            // (3) with new BOLD (1) gives 3 and ~1 = 2, so italic is faked by skewing.
            val fake = (oldTypeface?.style ?: 0) and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
