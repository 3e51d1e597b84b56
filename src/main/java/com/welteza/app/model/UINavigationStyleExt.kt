/*
 * Property form of the style-to-Screen mapping, with the same branches as getScreen.
 */
package com.welteza.app.model

val UINavigationStyle.screen: Screen
    get() = when (this) {
        UINavigationStyle.BOTTOM_MENU -> Screen.BOTTOM_MENU
        UINavigationStyle.BURGER_MENU -> Screen.BURGER_MENU
    }
