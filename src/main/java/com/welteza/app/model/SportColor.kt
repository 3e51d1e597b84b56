/*
 * Contract for a sport's colors: a base color with its color filter and a theme trio, with a
 * default context from KoinHelper.
 */
package com.welteza.app.model

import android.content.Context
import android.graphics.ColorFilter

interface SportColor {
    /**
     * The raw color stays private; callers only get the filter built from it.
     */
    class Base(
        private val color: Int,
        val colorFilter: ColorFilter
    )

    class Theme(
        val primaryColor: Int,
        val timelineColor: Int,
        val primaryDarkColor: Int
    )

    val context: Context get() = KoinHelper.actualContextProvider.get()

    val base: Base
    val theme: Theme
}
