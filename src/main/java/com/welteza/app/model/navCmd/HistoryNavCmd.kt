/*
 * Navigates the main activity to the bet history destination and builds that destination's
 * argument Bundle. The constructor's options travel as one IxreRenBundle held by the IxreRen base,
 * and both executeWithMainActivity and createBundle receive an IxreRenBundle as a parameter.
 * Navigation picks an animated or a non-animated action, each built from the same bundle, while
 * createBundle stores that bundle under a single key, choosing between Parcelable and Serializable
 * storage.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import history2.HistoryTabsFragmentArgs
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalHistoryFragment
import app.navigation.actions.HistoryFragmentNoAnimAction
import app.profile.header.BottomMenuButton
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Opens bet history in the main activity. Every constructor argument is packed into one
 * IxreRenBundle for the base class.
 */
class HistoryNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = BottomMenuButton.BottomMenuEntry.HISTORY.name,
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
    override val uniqueLabel: String = "Bet history"

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.historyFragment

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        val mNavController: NavController = navController
        // When NavigationHelper.shouldSkipAnimation returns true, the no-animation action is used;
        // otherwise the global action is used. Both get the same bundle, so the choice only
        // decides which action class is built.
        val direction = when {
            NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            ) -> {
                HistoryFragmentNoAnimAction(bundle)
            }
            else -> {
                ActionGlobalHistoryFragment(bundle)
            }
        }
        mNavController.navigate(direction)
    }

    /**
     * Builds the arguments read through HistoryTabsFragmentArgs, with the command bundle stored
     * under "ixreRenBundle".
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The map starts from NavParamsFactory's entries for the bundle, and then "ixreRenBundle"
        // is added; a factory entry with that same key would be overwritten.
        val map: HashMap<String, Any?> = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Only the "ixreRenBundle" entry of fragmentArgs.values is copied into result below; no
        // other entry from the factory map is written to the returned Bundle.
        val fragmentArgs = HistoryTabsFragmentArgs(map)
        val result = Bundle()
        val arguments = fragmentArgs.values
        // Parcelable wins. Serializable is used only when IxreRenBundle is not Parcelable and
        // the value is non-null. A type that is neither throws UnsupportedOperationException.
        if (arguments.containsKey("ixreRenBundle")) {
            // The cast accepts null. A null value skips the Serializable branch and reaches
            // putParcelable, where Class.cast(null) yields null, so the key is stored with a null
            // value.
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Example: if IxreRenBundle implements Serializable but not Parcelable and the
                // value is non-null, the outer test is true, the inner test is false, and
                // execution lands here.
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }
}
