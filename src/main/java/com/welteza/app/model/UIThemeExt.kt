/*
 * Maps a theme to a style resource, taking the old or the current style set by
 * BetKoinHelper.isOldDesign; SYSTEM picks dark or light from the current context.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import app.util.isDarkTheme

/**
 * This is a getter, so the flag and the system mode are read again on every access.
 */
val UITheme.mainStyleResId: Int get() = if (BetKoinHelper.isOldDesign) {
    when (this) {
        UITheme.DARK -> R.style.AppTheme_Dark_Old
        UITheme.LIGHT -> R.style.AppTheme_Light_Old
        UITheme.SYSTEM -> if (KoinHelper.actualContextProvider.provideContext().isDarkTheme) R.style.AppTheme_Dark_Old else R.style.AppTheme_Light_Old
    }
} else {
    when (this) {
        UITheme.DARK -> R.style.AppTheme_Dark
        UITheme.LIGHT -> R.style.AppTheme_Light
        UITheme.SYSTEM -> if (KoinHelper.actualContextProvider.provideContext().isDarkTheme) R.style.AppTheme_Dark else R.style.AppTheme_Light
    }
}
