/*
 * Defines the navigation command for the e-mail change screen. The constructor packs its options
 * into one IxreRenBundle for the IxreRen base. createBundle converts a bundle into an Android
 * Bundle that holds it under "ixreRenBundle". executeWithMainActivity picks an animated or a
 * non-animated global action with that bundle and navigates. The overridden zone, uniqueLabel and
 * fragmentId identify the target and stay the same for every instance.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalEmailChangeFragment
import app.navigation.actions.ActionGlobalEmailChangeFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import ixreren.IxreRenFragmentArgs
import java.io.Serializable
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper

/**
 * Navigation command for the e-mail change screen. All constructor arguments are packed into one
 * IxreRenBundle, which is the only argument handed to the destination.
 */
class EmailChangeNavCmd(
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

    override val uniqueLabel: String = "E-mail. Change"

    /**
     * Navigation graph id of the e-mail change destination.
     */
    override val fragmentId: Int = R.id.emailChangeFragment

    /**
     * Sends the bundle through a parameter map and IxreRenFragmentArgs, reads it back from the
     * args' values and writes only that single entry into a new Bundle.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // This overwrites any value the factory produced for the same key, so the read-back below
        // returns the bundle passed in.
        map.put("ixreRenBundle", bundle)
        val args = IxreRenFragmentArgs(map)

        val result = Bundle()
        val arguments = args.values
        // If the key is missing, the returned Bundle stays empty and no exception is thrown.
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
                // A null value of a non-Parcelable class also lands here; Class.cast(null) returns
                // null, so null is stored under the key.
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
        // The helper gets each argument along with its name and returns whether to skip the
        // animation; the NoAnim and animated actions carry the same bundle.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalEmailChangeFragmentNoAnim(bundle)
        } else {
            ActionGlobalEmailChangeFragment(bundle)
        }

        // The navigation call runs synchronously inside this method, and its result is not passed
        // back.
        navController.navigate(navDirections)
    }
}
