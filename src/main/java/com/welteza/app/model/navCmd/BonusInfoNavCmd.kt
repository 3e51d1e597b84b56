/*
 * Navigates to the bonus info screen for one bonus id and title, building an IxreRenBundle from
 * the constructor options and passing it to IxreRen. createBundle and executeWithMainActivity each
 * build directions from that bundle, the title and the id. The first returns only the arguments of
 * those directions, while the second navigates with them. That way both routes carry the same
 * values under the keys the generated actions define.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavDirections
import app.navigation.actions.BonusInfoNavAction
import app.navigation.actions.BonusInfoNoAnimDirections
import android.os.Bundle
import androidx.navigation.NavController
import app.bonusinfo2.BonusInfoFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavigationHelper

/**
 * Works like ZalriTixNavCmd but also carries id and title. The default toolbar config passes
 * true as its first positional argument.
 */
class BonusInfoNavCmd(
    private val id: Int,
    private val title: String,
    override val uniqueLabel: String = "Bonus info (id = $id)",
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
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
        isNotAuthButtonsAllowed,
    )
) {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.bonusInfoFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Reads the arguments of the same animated action that executeWithMainActivity uses, so
        // the bundle, title and id are keyed exactly as that action writes them.
        return (BonusInfoNavAction(bundle).setTitle(title).setId(id) as NavDirections).arguments
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // When NavigationHelper.shouldSkipAnimation returns true, the no-animation directions are
        // used. Both branches set the title and id the same way, so they differ only in the
        // directions class chosen.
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
            ) -> BonusInfoNoAnimDirections(bundle).setTitle(title).setId(id)
            else -> BonusInfoNavAction(bundle).setTitle(title).setId(id)
        }

        navController.navigate(directions)
    }
}
