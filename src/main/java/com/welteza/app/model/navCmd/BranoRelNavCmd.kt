/*
 * Builds an IxreRenBundle from the constructor flags, passes it to the IxreRen base, and points at
 * the R.id.branoRelFragment destination. createBundle packs that bundle into an Android Bundle
 * under the key "ixreRenBundle". executeWithMainActivity instead hands the bundle to a generated
 * navigation action, picking the no-animation variant when NavigationHelper asks for it.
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
import app.navigation.actions.BranoRelFragmentAction
import app.navigation.actions.BranoRelFragmentNoAnimAction
import java.io.Serializable
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import ixreren.IxreRenFragmentArgs

/**
 * Opens the test widgets screen. Arguments go into IxreRenBundle by position, and several share
 * a type (Boolean, String?), so reordering them here swaps values without a compile error.
 */
class BranoRelNavCmd(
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
    isNotAuthButtonsAllowed: Boolean = false
) : IxreRen(IxreRenBundle(noAnim, forceOther, menuItemKey, toolbarConfig, fromBackStack, scrollIfCurrent, bottomMenuEntry, isCouponAllowed, initialColorConfig, hideOrdinarStrategy, isNotAuthButtonsAllowed)) {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.branoRelFragment

    override val uniqueLabel: String = "Test widgets screen"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Starts from the map that NavParamsFactory derives from the bundle; the put below
        // overwrites any entry already under "ixreRenBundle", so the argument passed in always
        // wins.
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Only the "ixreRenBundle" entry of navArgs.values is copied into the result; other
        // entries the factory put in the map are not carried over.
        val navArgs = IxreRenFragmentArgs(map)
        val result = Bundle()
        val arguments = navArgs.values
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            // Stored as Parcelable when the type supports it (or the value is null), otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                // Reached only for a non-null value whose class is not Parcelable; the checks test
                // IxreRenBundle's class rather than the value, so for a given type the same branch
                // is taken on every call.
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
        // The result holds at most one entry, and it is empty if navArgs.values lacks the
        // "ixreRenBundle" key.
        return result
    }

    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController) {
        // Each argument is passed with its name for NavigationHelper; a true result selects the
        // no-animation action, otherwise the default one, and both carry the same bundle.
        val action = if (NavigationHelper.shouldSkipAnimation(args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController")) {
            BranoRelFragmentNoAnimAction(bundle)
        } else {
            BranoRelFragmentAction(bundle)
        }
        navController.navigate(action)
    }
}
