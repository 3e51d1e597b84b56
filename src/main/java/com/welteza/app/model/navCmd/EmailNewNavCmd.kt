/*
 * Defines the navigation command for the new e-mail screen. The constructor places all of its
 * options into one IxreRenBundle passed to the IxreRen base. createBundle produces an Android
 * Bundle that holds that bundle under "ixreRenBundle". executeWithMainActivity chooses a global
 * action with or without animation and navigates with the same bundle. zone, uniqueLabel and
 * fragmentId are fixed values that identify this destination.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalEmailNewFragment
import app.navigation.actions.ActionGlobalEmailNewFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.email.set.EmailNewFragmentArgs
import java.io.Serializable
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper

/**
 * Navigation command for the new e-mail screen. Every constructor argument is packed into one
 * IxreRenBundle, which is the single argument the destination receives.
 */
class EmailNewNavCmd(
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

    override val uniqueLabel: String = "E-mail. New"

    /**
     * Navigation graph id of the new e-mail destination.
     */
    override val fragmentId: Int = R.id.emailNewFragment

    /**
     * Turns the bundle into a parameter map, wraps it in EmailNewFragmentArgs, then moves only the
     * "ixreRenBundle" entry from the args into a new Bundle.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // The put overrides whatever the factory stored under this key, so the value read back
        // below is the bundle passed in.
        map.put("ixreRenBundle", bundle)
        val args = EmailNewFragmentArgs(map)

        val result = Bundle()
        val arguments = args.arguments
        // Without this key the result is an empty Bundle, and no exception is thrown.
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
                // A null value of a non-Parcelable class also reaches this branch;
                // Class.cast(null) returns null, so a null entry is written.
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
        // The helper receives each call argument with its name and decides whether the NoAnim
        // action is used; both actions carry the same bundle.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalEmailNewFragmentNoAnim(bundle)
        } else {
            ActionGlobalEmailNewFragment(bundle)
        }

        // Navigation is triggered immediately with the chosen directions, and the method returns
        // nothing.
        navController.navigate(navDirections)
    }
}
