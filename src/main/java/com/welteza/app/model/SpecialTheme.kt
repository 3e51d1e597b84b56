/*
 * Supplies the special primary and dark color pair, reading it from resources on first use and
 * caching it. Two separate caches hold the old-design and current-design pairs, and colorConfig
 * picks one on each call by BetKoinHelper.isOldDesign. Resolving needs the context from
 * KoinHelper.actualContextProvider. The caches are only ever set, never cleared, so a later change
 * of these color resources is not seen.
 */
package com.welteza.app.model

import android.content.ContextWrapper
import androidx.core.content.ContextCompat
import com.welteza.app.bet.R

object SpecialTheme {
    private var cached: ColorConfig? = null
    private var cachedOld: ColorConfig? = null

    private val cachedOrCreate: ColorConfig get() {
        var result = cached
        if (result == null) {
            val cachedContext: ContextWrapper = KoinHelper.actualContextProvider.get()
            val newResult = ColorConfig(
                primaryColor = ContextCompat.getColor(cachedContext, R.color.special_color),
                primaryDarkColor = ContextCompat.getColor(cachedContext, R.color.special_dark_color)
            )
            result = newResult
            cached = newResult
        }
        return result
    }

    private val cachedOrCreateOld: ColorConfig get() {
        var result = cachedOld
        if (result == null) {
            val cachedContext: ContextWrapper = KoinHelper.actualContextProvider.get()
            val newResult = ColorConfig(
                primaryColor = ContextCompat.getColor(cachedContext, R.color.special_color_old),
                primaryDarkColor = ContextCompat.getColor(cachedContext, R.color.special_dark_color_old)
            )
            result = newResult
            cachedOld = newResult
        }
        return result
    }

    /**
     * The design flag is read on every call, so switching designs swaps pairs without resetting
     * either cache.
     */
    val colorConfig: ColorConfig get() {
        return if (BetKoinHelper.isOldDesign) {
            cachedOrCreateOld
        } else {
            cachedOrCreate
        }
    }
}
