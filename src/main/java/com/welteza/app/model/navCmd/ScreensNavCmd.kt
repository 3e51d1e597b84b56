/*
 * Defines the navigation command that opens the screens fragment for users outside the auth zone.
 * Its constructor collects every option into one IxreRenBundle and hands it to IxreRen. That
 * bundle takes toolbarConfig before fromBackStack, so its positional order differs from the
 * parameter list. createBundle wraps the bundle in a Bundle through ScreensFragmentArgs, and
 * executeWithMainActivity sends the same bundle through a generated global navigation action.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import app.navigation.actions.ActionGlobalScreensFragment
import app.navigation.actions.ActionGlobalScreensFragmentNoAnim
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import screens.ScreensFragmentArgs

/**
 * see also [ScreensWithPasswordNavCmd]
 */
class ScreensNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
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
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.screensFragment
    /**
     * The shared bundle is passed under the key "ixreRenBundle" and converted by
     * ScreensFragmentArgs, not written into the Bundle directly as in SecretNavCmd.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Only one key is put into the map, so the resulting Bundle carries just the IxreRenBundle
        // argument.
        return ScreensFragmentArgs(map).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // The noAnim flag stored in the bundle picks the action. ScreensNavCmd(noAnim = true)
        // navigates with ActionGlobalScreensFragmentNoAnim, and the default false uses
        // ActionGlobalScreensFragment. Both receive the same bundle, and args and mainActivity are
        // not read here.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalScreensFragmentNoAnim(bundle)
            } else {
                ActionGlobalScreensFragment(bundle)
            }
        )
    }

    override val uniqueLabel: String = "Screens"

    override fun description(): String = "Most likely you are already on this screen"
}
