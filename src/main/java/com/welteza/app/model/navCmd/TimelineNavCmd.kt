/*
 * Builds the command that opens the timeline screen for one betRadarId. The constructor packs its
 * display flags into an IxreRenBundle for the IxreRen base. createBundle and
 * executeWithMainActivity both build a timeline action from that id and that bundle. The first
 * reads the action's argument Bundle; the second navigates with it, choosing the animated or
 * no-animation action.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.args.timeline.TimelineFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalTimelineFragment
import app.navigation.actions.ActionGlobalTimelineFragmentNoAnim
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * The bundle arguments are positional, and toolbarConfig comes before fromBackStack here, unlike
 * the constructor order. Keep this list in step with IxreRenBundle's parameter order.
 */
class TimelineNavCmd(
    private val betRadarId: Long,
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
    isNotAuthButtonsAllowed: Boolean = false,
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
        isNotAuthButtonsAllowed,
    )
) {

    /**
     * NOT_AUTH zone, unlike TinkoffFullIdentNavCmd, which declares AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Timeline"

    /**
     * Destination id of the timeline fragment in the navigation graph resources.
     */
    override val fragmentId: Int = R.id.timelineFragment

    /**
     * Casts the generated action to NavDirections to read its argument Bundle, so the id and
     * bundle are packed as the animated action packs them; the no-animation action is not
     * consulted here.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle = (ActionGlobalTimelineFragment(betRadarId, bundle) as androidx.navigation.NavDirections).arguments

    /**
     * The text is built from the id only; for betRadarId 42 it reads "With id = 42".
     */
    override fun description(): String = "With id = $betRadarId"

    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController) {
        // Each value goes to the helper next to its name string, and the helper's answer picks the
        // action. True gives the NoAnim action, false gives the animated one, and both carry the
        // same id and bundle.
        val action = if (NavigationHelper.shouldSkipAnimation(args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController")) {
            ActionGlobalTimelineFragmentNoAnim(betRadarId, bundle)
        } else {
            ActionGlobalTimelineFragment(betRadarId, bundle)
        }
        // Only one navigate call runs, with whichever action was chosen above.
        navController.navigate(action)
    }
}
