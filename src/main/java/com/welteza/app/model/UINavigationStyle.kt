/*
 * Two navigation layouts, each tied to a string resource id. tryValueOf returns null instead of
 * throwing for a null or unmatched name, and getScreen maps each style to a Screen constant.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

enum class UINavigationStyle(private val nameResId: Int) {
    BOTTOM_MENU(R.string.bottom_menu),
    BURGER_MENU(R.string.side_menu);

    companion object {
        fun tryValueOf(name: String?): UINavigationStyle? = try {
            name?.let { UINavigationStyle.valueOf(it) }
        } catch (ex: Throwable) {
            null
        }
    }
}

/** The analytics screen of the menu that this style shows. */
fun UINavigationStyle.getScreen(): Screen = when (this) {
    UINavigationStyle.BOTTOM_MENU -> Screen.BOTTOM_MENU
    UINavigationStyle.BURGER_MENU -> Screen.BURGER_MENU
}
