/*
 * Defines the navigation command for the DalvaZa screen, reachable without login. The constructor
 * options are packed once into an IxreRenBundle that is handed to the IxreRen base. createBundle
 * turns that bundle into an Android Bundle, and executeWithMainActivity navigates with a global
 * action chosen by the bundle's noAnim flag. A constructor option reaches the screen only if it
 * passes through IxreRenBundle.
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
import app.navigation.actions.ActionGlobalDalvaZaFragment
import app.navigation.actions.ActionGlobalDalvaZaFragmentNoAnim
import java.io.Serializable

/**
 * These parameters are passed positionally into IxreRenBundle, and not in this list's order:
 * toolbarConfig goes before fromBackStack. Any edit has to follow the bundle's own constructor
 * order.
 */
class DalvaZaNavCmd(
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

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.dalvaZaFragment

    override val uniqueLabel: String = "DalvaZa"

    /**
     * Stores the bundle under "ixreRenBundle", as a Parcelable when IxreRenBundle implements
     * Parcelable, otherwise as a Serializable, and otherwise throws UnsupportedOperationException.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val arguments = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        arguments["ixreRenBundle"] = bundle
        // The bundle goes through a HashMap and the generated IxreRenFragmentArgs before it is
        // copied out, so the key "ixreRenBundle" must be the same on the put and the get.
        val navArgs = IxreRenFragmentArgs(arguments)
        return Bundle().apply {
            with(navArgs.values) {
                if (containsKey("ixreRenBundle")) {
                    // The branch is chosen by testing the IxreRenBundle class itself, not arg, so
                    // every instance takes the same branch. When arg is null, the first branch is
                    // taken whatever the class is, and a null Parcelable is stored.
                    val arg = get("ixreRenBundle") as IxreRenBundle?
                    if (Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) || arg == null &&
                        (
                            arg == null
                            )
                    ) {
                        putParcelable("ixreRenBundle", arg as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java) || arg == null &&
                        (
                            arg == null
                            )
                    ) {
                        putSerializable(
                            "ixreRenBundle",
                            arg as Serializable?
                        )
                    } else {
                        throw UnsupportedOperationException(IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
        }
    }

    /**
     * Ignores args and mainActivity; everything the screen needs travels inside bundle.
     */
    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController) {
        // For example, DalvaZaNavCmd(noAnim = true) stores true in the bundle and navigates with
        // ActionGlobalDalvaZaFragmentNoAnim. The default false uses ActionGlobalDalvaZaFragment.
        // Both actions carry the same bundle unchanged.
        val action = if (bundle.noAnim) {
            ActionGlobalDalvaZaFragmentNoAnim(
                bundle,
            )
        } else {
            ActionGlobalDalvaZaFragment(
                bundle,
            )
        }

        navController.navigate(
            action,
        )
    }
}
