/*
 * Defines the navigation command that opens the edit promo code screen. The constructor folds all
 * of its options into one IxreRenBundle and passes it to the IxreRen base. createBundle turns such
 * a bundle into an Android Bundle that holds it under the key "ixreRenBundle".
 * executeWithMainActivity navigates with a global action that carries the same bundle, with or
 * without animation. zone, uniqueLabel and fragmentId are fixed for this class and describe the
 * target screen.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalEditPromoCodeFragment
import app.navigation.actions.ActionGlobalEditPromoCodeFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.nav.editpromocode.EditPromoCodeFragmentArgs
import java.io.Serializable
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper

/**
 * Navigation command for the edit promo code screen. Every constructor argument goes into one
 * IxreRenBundle, which is the only argument the destination receives.
 */
class EditPromoCodeNavCmd(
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
     * Marks this screen as part of the NOT_AUTH zone, while the e-mail commands in this package
     * use AUTH.
     */
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Edit promo code screen"

    /**
     * Navigation graph id of the destination that this command targets.
     */
    override val fragmentId: Int = R.id.editPromoCodeFragment

    /**
     * Passes the bundle through a parameter map and EditPromoCodeFragmentArgs, then copies only
     * the "ixreRenBundle" entry into a new Bundle; no other map entries reach the result.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // The put replaces any entry the factory already stored under this key, so the bundle
        // passed in is the value read back below.
        map.put("ixreRenBundle", bundle)
        val args = EditPromoCodeFragmentArgs(map)

        val result = Bundle()
        val arguments = args.arguments
        // If the key is absent, the method returns an empty Bundle instead of failing.
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments.get("ixreRenBundle") as IxreRenBundle?
            // Serializable is only used when the type is not Parcelable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                // This branch also handles a null value of a non-Parcelable class;
                // Class.cast(null) returns null, so a null entry is stored.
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
        // shouldSkipAnimation receives every call argument together with its name and decides
        // whether the NoAnim action is used; both actions carry the same bundle.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalEditPromoCodeFragmentNoAnim(bundle)
        } else {
            ActionGlobalEditPromoCodeFragment(bundle)
        }

        // Navigation starts right away with the chosen directions, and nothing is returned to the
        // caller.
        navController.navigate(navDirections)
    }
}
