/*
 * Default sport colors. In the old design both properties delegate to SportColorDefaultOld.
 * Otherwise base is built once from sport_default_color with an SRC_ATOP filter and cached, and
 * theme picks a lazily cached light or dark set by Global.uiTheme, following the system night mode
 * when that is SYSTEM. The light and dark sets share timeline_color and differ only in their
 * primary colors.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.util.AndroidUtils
import com.welteza.app.bet.R

class SportColorAll : SportColor {
    private var _base: SportColor.Base? = null
    private var themeLight: SportColor.Theme? = null
    private var themeDark: SportColor.Theme? = null
    /**
     * Created with every instance, even when the old design is never used.
     */
    private val old = SportColorDefaultOld()

    override val base: SportColor.Base get() {
        return if (BetKoinHelper.isOldDesign) {
            old.base
        } else {
            // SRC_ATOP paints the color only where the target already has pixels, so icons keep
            // their shape and alpha.
            _base ?: ContextCompat.getColor(context, R.color.sport_default_color).let { color ->
                SportColor.Base(
                    color = color,
                    colorFilter = PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }.also { model -> _base = model }
        }
    }

    override val theme: SportColor.Theme get() {
        return if (BetKoinHelper.isOldDesign) {
            old.theme
        } else {
            // Global.uiTheme must be set before theme is read in the new design; a null value
            // throws here.
            val result = when (Global.uiTheme!!) {
                UITheme.LIGHT -> themeLight() // всегда светлая тема;
                UITheme.DARK -> themeDark() // всегда тёмная тема;
                UITheme.SYSTEM -> { // в зависимости от темы системы;
                    // Checked on every read, so a system theme switch picks the other cached set
                    // without rebuilding it.
                    if (AndroidUtils.isDarkTheme(context)) themeDark()
                    else themeLight()
                }
            }

            result
        }
    }

    private fun themeLight(): SportColor.Theme {
        return themeLight ?: SportColor.Theme(
            primaryColor = ContextCompat.getColor(context, R.color.primary_color_light),
            timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
            primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_light)
        ).also { themeLight = it }
    }

    private fun themeDark(): SportColor.Theme {
        return themeDark ?: SportColor.Theme(
            primaryColor = ContextCompat.getColor(context, R.color.primary_color_dark),
            timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
            primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_dark)
        ).also { themeDark = it }
    }
}
