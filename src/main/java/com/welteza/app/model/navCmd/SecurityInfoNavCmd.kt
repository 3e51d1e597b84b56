/*
 * Opens the security settings screen through the Navigation component when run with the main
 * activity. The constructor packs its options into one IxreRenBundle for IxreRen.
 * executeWithMainActivity then chooses an animated or a no-animation global action, and both carry
 * that bundle. createBundle returns the same bundle as fragment arguments under a single key.
 */
package com.welteza.app.model.navCmd

import androidx.core.os.bundleOf
import app.navigation.actions.ActionGlobalSecurityInfoFragment
import app.navigation.actions.ActionGlobalSecurityInfoFragmentNoAnim
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavigationHelper
import app.args.securityinfo.SecurityInfoFragmentArgs

/**
 * Forwards every constructor option unchanged into a IxreRenBundle. By default the toolbar
 * config is (false, true, false) and the hide strategy is UI_AND_DATA.
 */
class SecurityInfoNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true, false),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : IxreRen(
    IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    /**
     * Places this screen in the AUTH zone, while the language command and both dialog commands
     * beside it use NOT_AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    /**
     * Nav graph id of the security settings fragment, the destination that both navigation actions
     * lead to.
     */
    override val fragmentId: Int = R.id.securityInfoFragment

    override val uniqueLabel: String = "Security settings"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The helper gets each value together with its name string, and a true result selects the
        // no-animation action. Both branches pass the same bundle, so only the transition differs,
        // not what the destination receives.
        val navAction = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalSecurityInfoFragmentNoAnim(bundle)
        } else {
            ActionGlobalSecurityInfoFragment(bundle)
        }

        navController.navigate(navAction)
    }

    /**
     * The fragment arguments are built from the same IxreRenBundle, so the destination gets
     * exactly the options given to the constructor.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Whatever reads these arguments must look the bundle up under this exact key string.
        return bundleOf("ixreRenBundle" to bundle)
    }
}
