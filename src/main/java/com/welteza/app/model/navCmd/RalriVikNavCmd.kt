/*
 * Describes navigation to the choose support screen. The constructor gathers its options into an
 * IxreRenBundle passed to IxreRen. createBundle converts that bundle into a fragment argument
 * Bundle keyed "ixreRenBundle", using putParcelable or putSerializable depending on what
 * IxreRenBundle implements. executeWithMainActivity navigates with the animated or non-animated
 * action, chosen by NavigationHelper. The zone is NOT_AUTH.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import ixreren.IxreRenFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.ActionGlobalRalriVikFragment
import app.navigation.actions.RalriVikFragmentNoAnimAction
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import java.io.Serializable

/**
 * Opens the choose-support screen; by default the toolbar allows both back and the coupon.
 * Parameters reach IxreRenBundle by position, and there toolbarConfig comes before
 * fromBackStack, so keep that order when adding fields.
 */
class RalriVikNavCmd(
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

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Choose support"

    /**
     * ralriVikFragment is the navigation destination id that matches this command.
     */
    override val fragmentId: Int = R.id.ralriVikFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The args map is built first and the bundle is then added under "ixreRenBundle", the
        // key that both IxreRenFragmentArgs and the returned Bundle use.
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map.put("ixreRenBundle", bundle)
        // The same IxreRenFragmentArgs type as the coefficients settings screen wraps the map
        // here, and its values feed the result.
        val ralriVikArgs = IxreRenFragmentArgs(map)
        val result = Bundle()
        val arguments = ralriVikArgs.values
        // When the values hold no "ixreRenBundle" entry, the result is returned empty.
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments.get("ixreRenBundle") as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                // If the class implements neither interface, an UnsupportedOperationException is
                // thrown instead of filling the Bundle.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(ixreRenBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(ixreRenBundle))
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
        // shouldSkipAnimation receives each value paired with its name. True selects
        // RalriVikFragmentNoAnimAction, and false selects the animated global action.
        val resId = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            RalriVikFragmentNoAnimAction(bundle)
        } else {
            ActionGlobalRalriVikFragment(bundle)
        }
        // Either action carries the same bundle, so the destination gets identical arguments
        // whichever transition is used.
        navController.navigate(resId)
    }
}
