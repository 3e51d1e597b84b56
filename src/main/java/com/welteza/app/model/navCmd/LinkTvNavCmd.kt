/*
 * Describes how to open the Link TV screen, which requires the AUTH zone. The constructor packs
 * its display options into an IxreRenBundle and passes that to the IxreRen base. createBundle
 * turns that bundle into Android fragment arguments through LinkTvFragmentArgs.
 * executeWithMainActivity navigates with one of two actions carrying the same bundle, and
 * NavigationHelper.shouldSkipAnimation decides which one.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable
import app.linktv.LinkTvFragmentArgs
import app.navigation.actions.ActionGlobalLinkTvFragment
import app.navigation.actions.LinkTvNoAnimAction
import app.navigation.NavigationHelper

/**
 * The defaults show a back button, hide the coupon, set no bottom menu entry and disallow not-auth
 * buttons; callers override them per navigation.
 */
class LinkTvNavCmd(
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

    override val uniqueLabel: String = "Link TV"

    /**
     * AUTH here, while every other screen command in this package uses NOT_AUTH.
     */
    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.linkTvFragment

    /**
     * Builds the fragment arguments under the single key "ixreRenBundle". The key must match
     * the one LinkTvFragmentArgs is built from.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // The map goes through LinkTvFragmentArgs and is read back from its values, so only keys
        // that wrapper keeps reach the result.
        val linkTvArgs = LinkTvFragmentArgs(map)
        val result = Bundle()
        val arguments = linkTvArgs.values
        // If the args do not report the key, nothing is written and an empty Bundle is returned.
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                // A type that is neither Parcelable nor Serializable cannot be stored in a Bundle,
                // so this throws instead of dropping the argument.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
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
        // Both actions take the same bundle and differ only in transition; which one is used
        // depends on args, the bundle, the activity and the current controller state.
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
                LinkTvNoAnimAction(bundle)
            } else {
                ActionGlobalLinkTvFragment(bundle)
            }
        )
    }
}
