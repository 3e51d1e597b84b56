/*
 * Navigation command for the sport games TV screen inside MainActivity. It builds an IxreRenBundle
 * whose bottom-menu entry defaults to SPORT_GAMES_TV and which allows buttons for signed-out
 * users. It then adds the optional product on top of that bundle's arguments. One private builder
 * serves both createBundle and navigation, so the two carry the same product.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.actions.ActionGlobalSportGamesTvFragment
import app.profile.header.BottomMenuButton
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Opens the sport games TV screen (bottom-bar entry SPORT_GAMES_TV, deep links "sportGamesTV",
 * "aviatrix" and "promo/sportgamestv") with an optional product, the game to open.
 */
class SportGamesTvNavCmd(
    private val product: String? = null,
    forceOther: Boolean = false,
    fromBackStack: Boolean = false,
    noAnim: Boolean = false,
    menuItemKey: String? = null,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    bottomMenuEntry: String? = BottomMenuButton.BottomMenuEntry.SPORT_GAMES_TV.name,
    initialColorConfig: ColorConfig? = null,
) : IxreRen(
    IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = false,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = false,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
        isNotAuthButtonsAllowed = true,
    )
) {
    override val fragmentId: Int = R.id.sportGamesTvFragment

    override val uniqueLabel: String = "Sport games TV"

    /**
     * NOT_AUTH zone, unlike the SMS password change command, which is AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    /**
     * With no product given this reads "With product = null".
     */
    override fun description(): String = "With product = $product"

    override fun createBundle(bundle: IxreRenBundle): Bundle = (action(bundle) as NavDirections).arguments

    override fun executeWithMainActivity(
        args: StringObjectMap,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        navController.navigate(action(bundle))
    }

    /**
     * Inside apply the receiver is the action, so this@SportGamesTvNavCmd names the command's
     * product explicitly. It is written under the key "product" and is null when no game was
     * given.
     */
    private fun action(bundle: IxreRenBundle) =
        ActionGlobalSportGamesTvFragment(bundle).apply { arguments["product"] = this@SportGamesTvNavCmd.product }
}
