/*
 * Bundles serializable options for opening a screen and offers four ready-made presets. The
 * options cover animation, toolbar setup, menu selection, coupon and not-auth button permissions,
 * and a hide strategy. brireMex and liveMatches suppress animation, select a menu item and bottom
 * entry, and allow the coupon and not-auth buttons. webView and forceUpdate leave noAnim false,
 * select no menu item or bottom entry, and disallow both.
 */
package com.welteza.app.model

import app.profile.header.BottomMenuButton
import java.io.Serializable

/**
 * All eleven fields are required and have no defaults, so every construction, including the
 * presets below, must set each one explicitly.
 */
data class IxreRenBundle(
    val noAnim: Boolean,
    val forceOther: Boolean,
    val menuItemKey: String?,
    val toolbarConfig: ToolbarConfig,
    val fromBackStack: Boolean,
    val scrollIfCurrent: Boolean,
    val bottomMenuEntry: String?,
    val isCouponAllowed: Boolean,
    val initialColorConfig: ColorConfig?,
    val hideOrdinarStrategy: HideOrdinarStrategy,
    val isNotAuthButtonsAllowed: Boolean,
) : Serializable {
    companion object {
        /**
         * This preset takes its bottom entry from the MAIN enum constant's name, so renaming that
         * constant also changes the stored string.
         */
        val brireMex =
            IxreRenBundle(
                noAnim = true,
                forceOther = false,
                menuItemKey = "main",
                toolbarConfig = ToolbarConfig(),
                fromBackStack = false,
                scrollIfCurrent = false,
                bottomMenuEntry = BottomMenuButton.BottomMenuEntry.MAIN.name,
                isCouponAllowed = true,
                initialColorConfig = null,
                hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
                isNotAuthButtonsAllowed = true
            )
        /**
         * Unlike brireMex, bottomMenuEntry here is a string literal, not an enum name, so it is
         * not checked against BottomMenuButton.BottomMenuEntry at compile time.
         */
        val liveMatches =
            IxreRenBundle(
                noAnim = true,
                forceOther = false,
                menuItemKey = "live",
                toolbarConfig = ToolbarConfig(),
                fromBackStack = false,
                scrollIfCurrent = false,
                bottomMenuEntry = "LIVE",
                isCouponAllowed = true,
                initialColorConfig = null,
                hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
                isNotAuthButtonsAllowed = true
            )
        /**
         * This preset differs from forceUpdate only in toolbarConfig, which is built here from
         * three true arguments instead of one false one; every other field matches.
         */
        val webView =
            IxreRenBundle(
                noAnim = false,
                forceOther = false,
                menuItemKey = null,
                toolbarConfig = ToolbarConfig(true, true, true),
                fromBackStack = false,
                scrollIfCurrent = false,
                bottomMenuEntry = null,
                isCouponAllowed = false,
                initialColorConfig = null,
                hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
                isNotAuthButtonsAllowed = false
            )
        /**
         * ToolbarConfig gets a single false argument here, so its remaining parameters take
         * whatever defaults it declares.
         */
        val forceUpdate =
            IxreRenBundle(
                noAnim = false,
                forceOther = false,
                menuItemKey = null,
                toolbarConfig = ToolbarConfig(false),
                fromBackStack = false,
                scrollIfCurrent = false,
                bottomMenuEntry = null,
                isCouponAllowed = false,
                initialColorConfig = null,
                hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
                isNotAuthButtonsAllowed = false
            )
    }
}
