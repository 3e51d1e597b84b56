/*
 * Describes navigation to the coefficients settings screen. The constructor packs its options into
 * an IxreRenBundle that is handed to IxreRen. createBundle turns that bundle into fragment
 * arguments, and executeWithMainActivity navigates with or without animation. The bundle always
 * travels under the key "ixreRenBundle", and createBundle writes it as Parcelable or Serializable
 * depending on the class's type. The command belongs to the NOT_AUTH zone, and fragmentId names
 * its destination.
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
import app.navigation.actions.ActionGlobalCoefficientsSettingsFragmentNoAnim
import app.navigation.actions.CoefficientsSettingsFragmentAction
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import java.io.Serializable

/**
 * Opens the coefficients settings screen; the default toolbar allows only the coupon. Arguments
 * reach IxreRenBundle positionally, with toolbarConfig placed before fromBackStack, unlike the
 * parameter order.
 */
class CoefficientsSettingsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
): IxreRen(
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

    override val uniqueLabel: String = "Coefficients settings"

    /**
     * This is the destination id of the coefficients settings fragment in the app's navigation
     * resources.
     */
    override val fragmentId: Int = R.id.coefficientsSettingsFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Build the args map, then store the bundle under "ixreRenBundle";
        // IxreRenFragmentArgs and the returned Bundle read that same key.
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map.put("ixreRenBundle", bundle)
        // The generated args class wraps the map, and the Bundle is filled from its values, not
        // from the raw map.
        val coefficientsSettingsArgs = IxreRenFragmentArgs(map)
        val result = Bundle()
        val arguments = coefficientsSettingsArgs.values
        // If the args values lack the key, the returned Bundle stays empty.
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments.get("ixreRenBundle") as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                // A class that is neither Parcelable nor Serializable makes argument building fail
                // with UnsupportedOperationException rather than putting an unsupported value in
                // the Bundle.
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
        // Each value is passed to shouldSkipAnimation together with its parameter name. When it
        // returns true, the global no-animation action is used; otherwise the regular action is
        // used.
        val resId = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalCoefficientsSettingsFragmentNoAnim(bundle)
        } else {
            CoefficientsSettingsFragmentAction(bundle)
        }
        // Both actions carry the same bundle, so only the transition differs between the two
        // paths.
        navController.navigate(resId)
    }
}
