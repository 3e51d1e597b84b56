/*
 * Opens the language selection screen through the Navigation component when run with the main
 * activity. The constructor options become one IxreRenBundle for IxreRen. executeWithMainActivity
 * picks an animated or a no-animation action that carries this bundle. createBundle returns the
 * same bundle as fragment arguments under one key.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalSelectLanguageFragment
import app.navigation.actions.SelectLanguageNoAnimNavAction
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavigationHelper
import androidx.core.os.bundleOf

/**
 * Takes the same options and defaults as the security settings command and forwards them unchanged
 * into a IxreRenBundle.
 */
class SelectLanguageNavCmd(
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
     * Unlike the security settings command, this destination is in the NOT_AUTH zone.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    /**
     * Nav graph id of the language fragment, reached by both actions below.
     */
    override val fragmentId: Int = R.id.selectLanguageFragment

    override val uniqueLabel: String = "Select language settings"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // Each value is passed to the helper with its name string; a true result picks the
        // no-animation action. Both actions carry the identical bundle, so only the transition
        // differs.
        val navAction = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            SelectLanguageNoAnimNavAction(bundle)
        } else {
            ActionGlobalSelectLanguageFragment(bundle)
        }

        navController.navigate(navAction)
    }

    /**
     * The arguments come from the same IxreRenBundle, so the constructor options reach the
     * destination fragment.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The destination has to read the bundle under this same key string.
        return bundleOf("ixreRenBundle" to bundle)
    }
}
