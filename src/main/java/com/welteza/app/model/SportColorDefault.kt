/*
 * Supplies the fallback sport palette: one base color with a matching SRC_ATOP color filter, plus
 * a theme of primary, timeline and primary-dark colors. While BetKoinHelper.isOldDesign is true,
 * both getters hand back the values of an embedded SportColorDefaultOld instead. Otherwise each
 * value is built on first read and kept in a nullable field. The theme keeps separate light and
 * dark fields chosen by Global.uiTheme, with SYSTEM settled through context.isDarkTheme.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.util.isDarkTheme
import com.welteza.app.bet.R

class SportColorDefault : SportColor {
    /**
     * Built with each instance, so every SportColorDefault carries its own old-design caches even
     * while the flag is off.
     */
    private val old = SportColorDefaultOld()

    private var _base: SportColor.Base? = null
    override val base: SportColor.Base
        get() {
            // The flag is checked on every read, ahead of the cache, so toggling it switches the
            // result even after _base is filled.
            if (BetKoinHelper.isOldDesign) return old.base

            return _base ?: run {
                // One color serves every UI theme, so the new-design base has no light or dark
                // split.
                val color = ContextCompat.getColor(context, R.color.sport_default_color)
                val newBase = SportColor.Base(
                    color = color,
                    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                )
                _base = newBase
                newBase
            }
        }

    private var themeLight: SportColor.Theme? = null
    private var themeDark: SportColor.Theme? = null

    override val theme: SportColor.Theme
        get() {
            if (BetKoinHelper.isOldDesign) return old.theme

            // All branches read the same resources but cache separately, because getColor resolves
            // against the context's configuration at build time, which can differ between light
            // and dark.
            return when (Global.uiTheme) {
                UITheme.DARK -> themeDark ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.special_color),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.special_color),
                    ).also { themeDark = it }
                }
                UITheme.LIGHT -> themeLight ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.special_color),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.special_color),
                    ).also { themeLight = it }
                }
                // SYSTEM asks context.isDarkTheme on each read and shares the DARK and LIGHT
                // fields, so it returns whichever object those branches built first.
                UITheme.SYSTEM -> if (context.isDarkTheme) themeDark ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.special_color),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.special_color),
                    ).also { themeDark = it }
                } else themeLight ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.special_color),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.special_color),
                    ).also { themeLight = it }
                }
            }
        }
}
