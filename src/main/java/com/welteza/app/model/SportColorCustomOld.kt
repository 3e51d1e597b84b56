/*
 * Old-design sport colors from a single color resource: base gets an SRC_ATOP filter, and theme is
 * derived from the same color. Each property is built on first read and cached.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.util.darkenColor

class SportColorCustomOld(private val colorResId: Int) : SportColor {
    private var _base: SportColor.Base? = null
    private var _theme: SportColor.Theme? = null

    override val base: SportColor.Base get() {
        return _base ?: ContextCompat.getColor(context, colorResId).let { color ->
            SportColor.Base(
                color = color,
                colorFilter = PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }.also { model -> _base = model }
    }

    /**
     * Unlike the new design, the dark color is also darkened, with 0.15, while the timeline uses
     * 0.3.
     */
    override val theme: SportColor.Theme get() {
        return _theme ?: ContextCompat.getColor(context, colorResId).let { color ->
            SportColor.Theme(
                primaryColor = color,
                timelineColor = color.darkenColor(0.3),
                primaryDarkColor = color.darkenColor(0.15)
            )
        }.also { theme -> _theme = theme }
    }

}
