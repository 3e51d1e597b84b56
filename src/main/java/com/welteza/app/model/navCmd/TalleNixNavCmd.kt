/*
 * Navigates MainActivity's NavController to the TalleNix fragment, passing the TalleNixParameters
 * after check(remoteSettingsGetter) together with the IxreRenBundle. createBundle turns the same
 * pair into a plain arguments Bundle via TalleNixFragmentArgs. executeWithMainActivity instead
 * picks one of two generated directions, depending on bundle.noAnim. Constructor defaults such as
 * ToolbarConfig(false, true) and HideOrdinarStrategy.UI_AND_DATA apply whenever a caller omits
 * them.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalTalleNixFragmentNoAnim
import app.navigation.actions.TalleNixAction
import android.os.Bundle
import androidx.navigation.NavController
import app.ui.tallenix.TalleNixFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.check
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Every navigation option is folded into one IxreRenBundle, which travels with the checked
 * parameters into the fragment arguments.
 */
class TalleNixNavCmd(
    private val talleNixParameters: TalleNixParameters,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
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

    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.talleNixFragment
    override val uniqueLabel = "Championship matches"

    /**
     * check runs here and again in executeWithMainActivity. Nothing caches its result, so each
     * call uses whatever check returns at that moment.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        return TalleNixFragmentArgs.Builder(
            talleNixParameters.check(remoteSettingsGetter),
            bundle,
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // Example: TalleNixNavCmd(params) keeps noAnim false and takes TalleNixAction, while
        // passing noAnim = true selects ActionGlobalTalleNixFragmentNoAnim. Both get identical
        // arguments, so only the action differs.
        val directions = if (bundle.noAnim) {
            ActionGlobalTalleNixFragmentNoAnim(
                talleNixParameters.check(remoteSettingsGetter),
                bundle,
            )
        } else {
            TalleNixAction(
                talleNixParameters.check(remoteSettingsGetter),
                bundle,
            )
        }
        // The args map is not used: everything the destination receives comes from
        // talleNixParameters and bundle.
        navController.navigate(directions)
    }
}
