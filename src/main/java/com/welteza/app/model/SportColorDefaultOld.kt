/*
 * Supplies the older-design sport palette that SportColorDefault falls back to while its
 * old-design flag is on. Both base and theme come in light and dark variants. Each variant is
 * built on first read from its own _old color resources and kept in its own nullable field.
 * Global.uiTheme picks the variant and SYSTEM defers to context.isDarkTheme. Nothing here clears
 * the fields, so a variant keeps the colors resolved when it was first built.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.util.isDarkTheme
import com.welteza.app.bet.R

class SportColorDefaultOld : SportColor {

    /**
     * Per-variant caches, where null means not built yet. Switching from DARK to LIGHT builds
     * baseLight and leaves baseDark in place for later reuse.
     */
    private var baseLight: SportColor.Base? = null
    private var baseDark: SportColor.Base? = null

    override val base: SportColor.Base
        get() {
            return when (Global.uiTheme) {
                UITheme.DARK -> baseDark ?: run {
                    val color = ContextCompat.getColor(context, R.color.sport_default_dark_color_old)
                    // The filter reuses the same color with SRC_ATOP, which paints it only over a
                    // drawable's opaque pixels and keeps the drawable's alpha, so an icon tints to
                    // a solid shape in this color.
                    SportColor.Base(
                        color = color,
                        colorFilter =  PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    ).also { baseDark = it }
                }
                UITheme.LIGHT -> baseLight ?: run {
                    val color = ContextCompat.getColor(context, R.color.sport_default_light_color_old)
                    SportColor.Base(
                        color = color,
                        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    ).also { baseLight = it }
                }
                // Example: uiTheme SYSTEM on a dark-themed context fills baseDark from
                // sport_default_dark_color_old, and a later explicit DARK returns that same
                // object.
                UITheme.SYSTEM -> if (context.isDarkTheme) baseDark ?: run {
                    val color = ContextCompat.getColor(context, R.color.sport_default_dark_color_old)
                    SportColor.Base(
                        color = color,
                        colorFilter =  PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    ).also { baseDark = it }
                } else baseLight ?: run {
                    val color = ContextCompat.getColor(context, R.color.sport_default_light_color_old)
                    SportColor.Base(
                        color = color,
                        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    ).also { baseLight = it }
                }
            }
        }

    /**
     * Theme caches, filled in the same lazy per-variant way as the base ones.
     */
    private var themeLight: SportColor.Theme? = null
    private var themeDark: SportColor.Theme? = null

    override val theme: SportColor.Theme
        get() {
            return when (Global.uiTheme) {
                // Dark and light differ only in the primary and primary-dark resources;
                // timelineColor comes from timeline_color_old in every branch.
                UITheme.DARK -> themeDark ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.primary_color_dark_old),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color_old),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_dark_old),
                    ).also { themeDark = it }
                }
                UITheme.LIGHT -> themeLight ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.primary_color_light_old),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color_old),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_light_old),
                    ).also { themeLight = it }
                }
                UITheme.SYSTEM -> if (context.isDarkTheme) themeDark ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.primary_color_dark_old),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color_old),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_dark_old),
                    ).also { themeDark = it }
                } else themeLight ?: run {
                    SportColor.Theme(
                        primaryColor = ContextCompat.getColor(context, R.color.primary_color_light_old),
                        timelineColor = ContextCompat.getColor(context, R.color.timeline_color_old),
                        primaryDarkColor = ContextCompat.getColor(context, R.color.primary_dark_color_light_old),
                    ).also { themeLight = it }
                }
            }
        }

}
