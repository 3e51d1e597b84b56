/*
 * Navigates to the ZalriTix fragment with an IxreRenBundle built from the constructor options and
 * passed to IxreRen. createBundle wraps that bundle under one key. executeWithMainActivity picks
 * either the animated or the no-animation global action, both taking the bundle as their argument.
 * Unlike BonusInfoNavCmd, no id or title is added, and the default ToolbarConfig is built with no
 * arguments.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalZalriTixFragment
import app.navigation.actions.ActionGlobalZalriTixFragmentNoAnim
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.quaneza.ZalriTixFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavigationHelper

/**
 * Navigation command for the bet settings screen. Arguments go into IxreRenBundle by position,
 * and there toolbarConfig comes before fromBackStack, unlike the constructor order. Keep that
 * order when editing.
 */
class ZalriTixNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : IxreRen(
    IxreRenBundle(
        noAnim,
        forceOther,
        menuItemKey,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed
    )
) {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.zalriTixFragment

    /**
     * A fixed label shared by every instance, whatever options it was built with.
     */
    override val uniqueLabel: String = "Bet Settings"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // bundleOf stores the whole IxreRenBundle under "ixreRenBundle". It throws
        // IllegalArgumentException at runtime if the value's type is not one a Bundle can hold.
        return bundleOf("ixreRenBundle" to bundle)
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // A true result from NavigationHelper.shouldSkipAnimation selects
        // ActionGlobalZalriTixFragmentNoAnim; otherwise the animated global action is used. Both
        // carry the same bundle.
        val directions = when {
            NavigationHelper.shouldSkipAnimation(
                args,
                "args",
                bundle,
                "bundle",
                mainActivity,
                "mainActivity",
                navController,
                "navController"
            ) -> ActionGlobalZalriTixFragmentNoAnim(bundle)
            else -> ActionGlobalZalriTixFragment(bundle)
        }
        navController.navigate(directions)
    }
}
