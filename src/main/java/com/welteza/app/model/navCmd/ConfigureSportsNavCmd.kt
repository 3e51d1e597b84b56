/*
 * Describes navigation to the sport list filtering screen. The constructor folds its options into
 * an IxreRenBundle for IxreRen, with toolbarConfig placed before fromBackStack to match the
 * bundle's positional order. createBundle turns the bundle into a fragment argument Bundle through
 * ConfigureSportsArgs. executeWithMainActivity picks an animated or non-animated global action.
 * description adds a note about the screen's contents for anyone listing commands.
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
import app.ui.configureSports.ConfigureSportsArgs
import app.navigation.actions.ActionGlobalConfigureSportsFragment
import app.navigation.actions.ActionGlobalConfigureSportsFragmentNoAnim
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import java.io.Serializable

class ConfigureSportsNavCmd(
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

    override val uniqueLabel: String = "Sport list filtering"

    /**
     * The configureSportsFragment destination id is the target this command stands for.
     */
    override val fragmentId: Int = R.id.configureSportsFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The args map comes first, then the bundle is stored under "ixreRenBundle", the key
        // ConfigureSportsArgs and the returned Bundle both read.
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map.put("ixreRenBundle", bundle)
        // ConfigureSportsArgs is built from the map, and its values, not the map itself, decide
        // what ends up in the result.
        val configureSportsArgs = ConfigureSportsArgs(map)
        val result = Bundle()
        val arguments = configureSportsArgs.values
        // With no "ixreRenBundle" entry in the values, an empty Bundle is returned.
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments.get("ixreRenBundle") as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                // If IxreRenBundle supports neither interface, an UnsupportedOperationException
                // stops argument building.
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
        // The argument names are sent along with their values. A true result selects the
        // no-animation global action, and a false result selects the animated one.
        val resId = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            ActionGlobalConfigureSportsFragmentNoAnim(bundle)
        } else {
            ActionGlobalConfigureSportsFragment(bundle)
        }
        // Both choices carry the same bundle, so the two paths differ only in the transition.
        navController.navigate(resId)
    }

    override fun description(): String {
        return "The list of sports for the Line is filtered here (most likely the list will be empty)"
    }
}
