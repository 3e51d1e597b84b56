/*
 * Navigates to the Fast Bet settings destination inside MainActivity's NavController, and is
 * available in the NOT_AUTH zone. The constructor folds all of its options into one IxreRenBundle,
 * which IxreRen carries. createBundle and executeWithMainActivity then pass that bundle on
 * unchanged. The only choice made here is between the animated and the non-animated navigation
 * action.
 */
package com.welteza.app.model.navCmd

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.LansaVoSettingsNavAction
import app.navigation.actions.LansaVoSettingsNoAnimNavAction
import app.navigation.NavigationHelper.shouldSkipAnimation

/**
 * Every parameter is forwarded unchanged into the IxreRenBundle handed to IxreRen; by
 * default the toolbar shows a back button and nothing else is enabled.
 */
class LansaVoSettingsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(backButtonVisible = true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    /**
     * This is the navigation graph id of the settings fragment, which the IxreRen base works with.
     */
    override val fragmentId: Int = R.id.lansaVoSettingsFragment
    override val uniqueLabel: String = "Fast Bet settings"

    /**
     * Puts the shared bundle under the key LansaVoSettingsFragmentArgs reads, so the destination
     * reads the same values it was given here.
     */
    override fun createBundle(bundle: IxreRenBundle) =
        bundleOf("ixreRenBundle" to bundle)

    /**
     * This is the hook where the real navigation happens. It receives the same IxreRenBundle built
     * in the constructor together with the current MainActivity and NavController.
     */
    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {

        // When shouldSkipAnimation returns true, the NoAnim action is used. Otherwise the animated
        // action is used. In both cases the same bundle is passed, so the destination gets
        // identical arguments whichever branch is taken.
        if (shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            navController.navigate(LansaVoSettingsNoAnimNavAction(bundle))
        } else {
            navController.navigate(LansaVoSettingsNavAction(bundle))
        }
    }
}
