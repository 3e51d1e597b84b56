/*
 * Describes how to open the links screen in the NOT_AUTH zone. Constructor options become the
 * IxreRenBundle held by the IxreRen base. createBundle hands that bundle to ScreensFragmentArgs,
 * which builds the fragment arguments. executeWithMainActivity navigates with an animated or a
 * no-animation action, chosen by NavigationHelper.shouldSkipAnimation.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.LinksAction
import app.navigation.actions.LinksFragmentNoAnimAction
import app.navigation.NavigationHelper
import screens.ScreensFragmentArgs

/**
 * The defaults match the Link TV command (back button shown, coupon off, no bottom menu entry);
 * only the zone and the target differ.
 */
class LinksNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        backButtonVisible = true
    ),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : IxreRen(
    ixreRenBundle = IxreRenBundle(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    override val uniqueLabel: String = "Links screen"

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.linksFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Unlike the other commands here, the Bundle is not filled by hand;
        // ScreensFragmentArgs.toBundle decides how "ixreRenBundle" is stored.
        return ScreensFragmentArgs(map).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // LinksFragmentNoAnimAction is used when the helper says to skip animation, otherwise
        // LinksAction; both carry the same bundle.
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
                LinksFragmentNoAnimAction(bundle)
            } else {
                LinksAction(bundle)
            }
        )
    }
}
