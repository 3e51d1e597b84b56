/*
 * Navigation command for changing the password by SMS code, inside MainActivity. It builds an
 * IxreRenBundle from its constructor values and fixes the rest: no scroll-if-current, no bottom
 * menu entry, no coupon, no buttons for signed-out users, and HideOrdinarStrategy.UI_AND_DATA. The
 * toolbar defaults to ToolbarConfig(true, true). createBundle and executeWithMainActivity both
 * receive that bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.actions.ActionGlobalSmsChangePassFragment
import app.navigation.actions.ActionGlobalSmsChangePassFragmentNoAnim
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Opens the password change by SMS code (security settings).
 */
class SmsChangePassNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    initialColorConfig: ColorConfig? = null,
) : IxreRen(
    IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = false,
        bottomMenuEntry = null,
        isCouponAllowed = false,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
        isNotAuthButtonsAllowed = false,
    )
) {
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.smsChangePassFragment

    override val uniqueLabel: String = "Change password by SMS"

    /**
     * The Bundle always comes from the animated action, whatever noAnim holds. Both actions take
     * the same bundle.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle = (ActionGlobalSmsChangePassFragment(bundle) as NavDirections).arguments

    override fun executeWithMainActivity(
        args: StringObjectMap,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // noAnim chooses the action. For example, noAnim = true navigates with
        // ActionGlobalSmsChangePassFragmentNoAnim(bundle), and false with
        // ActionGlobalSmsChangePassFragment(bundle).
        navController.navigate(
            if (bundle.noAnim) ActionGlobalSmsChangePassFragmentNoAnim(bundle) else ActionGlobalSmsChangePassFragment(bundle)
        )
    }
}
