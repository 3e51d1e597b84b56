/*
 * Defines the navigation command that opens the e-mail confirm screen. The constructor gathers all
 * of its options into one IxreRenBundle given to the IxreRen base. createBundle wraps a bundle as
 * the only "ixreRenBundle" entry of an Android Bundle. executeWithMainActivity navigates to the
 * destination through a global action, animated or not, that carries the same bundle. zone,
 * uniqueLabel and fragmentId are constants of the class that describe the destination.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalEmailConfirmFragment
import app.navigation.actions.ActionGlobalEmailConfirmFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.emailflow.confirm.MainNavFragmentArgs
import java.io.Serializable
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper

/**
 * Navigation command for the e-mail confirm screen. The constructor arguments all end up in a
 * single IxreRenBundle, the only argument the destination gets.
 */
class EmailConfirmNavCmd(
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
     * Places this screen in the AUTH zone.
     */
    override val zone: Zone = Zone.AUTH

    override val uniqueLabel: String = "E-mail. Confirm"

    /**
     * Navigation graph id of the e-mail confirm destination.
     */
    override val fragmentId: Int = R.id.emailConfirmFragment

    /**
     * Builds a parameter map from the bundle, wraps it in MainNavFragmentArgs, then copies the
     * "ixreRenBundle" value from the args' values into a new Bundle; no other entries are copied.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // Any value createParamsMap already placed under this key is replaced, so the entry read
        // back below is the bundle passed in.
        map.put("ixreRenBundle", bundle)
        val args = MainNavFragmentArgs(map)

        val result = Bundle()
        val arguments = args.values
        // A missing key yields an empty Bundle rather than an error.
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
                // This branch also covers a null value of a non-Parcelable type, since
                // Class.cast(null) returns null and that null is stored.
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
        // shouldSkipAnimation is given every argument with its name and decides between the NoAnim
        // action and the animated one; both wrap the same bundle.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalEmailConfirmFragmentNoAnim(bundle)
        } else {
            ActionGlobalEmailConfirmFragment(bundle)
        }

        // Navigation happens immediately with the chosen action, and the method returns nothing.
        navController.navigate(navDirections)
    }
}
