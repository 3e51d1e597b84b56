/*
 * Navigation command that opens the favourite matches fragment with a sport id and an
 * IxreRenBundle built from the constructor flags. createBundle turns both values into an Android
 * Bundle, writing sportId as an int and the IxreRenBundle as Parcelable or Serializable depending
 * on which interface its class implements. executeWithMainActivity picks an animated or a
 * non-animated navigation action through NavigationHelper.shouldSkipAnimation, puts sportId into
 * that action's arguments and hands it to the NavController.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.FavouriteMatchesDirections
import app.navigation.actions.FavouriteMatchesNoAnimAction
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.args.favouritematches.FavouriteMatchesFragmentArgs
import app.navigation.NavigationHelper
import java.io.Serializable

/**
 * sportId is the only constructor parameter kept as a field; every other parameter goes only into
 * the IxreRenBundle handed to the IxreRen superclass. sportId defaults to -1, the same value
 * createBundle writes when the key is missing.
 */
class FavouriteMatchesNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.favouriteMatchesFragment
    override val uniqueLabel = "Favourite matches screen"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // These keys must match the ones read back from fragmentArgs.arguments below; if one side
        // is renamed, the Bundle loses that value, and sportId then falls back to -1.
        map["ixreRenBundle"] = bundle
        map["sportId"] = sportId
        val fragmentArgs = FavouriteMatchesFragmentArgs(map)
        // Argument bundle for the favourite matches fragment
        val result = Bundle()
        val arguments = fragmentArgs.arguments
        if (arguments.containsKey("sportId")) {
            result.putInt("sportId", arguments["sportId"] as Int)
        } else {
            result.putInt("sportId", -1)
        }
        if (arguments.containsKey("ixreRenBundle")) {
            val navCmdBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navCmdBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // Fails when the bundle is built if IxreRenBundle implements neither
                    // interface, rather than at a later point.
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navCmdBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navCmdBundle))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // Both branches build the action from the same bundle and add the same sportId; they
        // differ only in the action class that shouldSkipAnimation selects.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            val action = FavouriteMatchesNoAnimAction(bundle)
            action.arguments.put("sportId", sportId)
            action
        } else {
            val action = FavouriteMatchesDirections(bundle)
            action.arguments.put("sportId", sportId)
            action
        }

        navController.navigate(navDirections)
    }
}
