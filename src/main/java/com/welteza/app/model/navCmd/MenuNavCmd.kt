/*
 * Navigates to the menu fragment through the IxreRen base, supplying its destination id, zone and
 * label. executeWithMainActivity asks NavigationHelper.shouldSkipAnimation whether to use the
 * no-animation action, then navigates with the same IxreRenBundle either way. createBundle turns
 * that IxreRenBundle into an Android Bundle: it wraps it in IxreRenFragmentArgs and writes it back
 * out as a Parcelable or Serializable value, so callers that need plain arguments get the same
 * data the navigation action carries.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import app.profile.header.BottomMenuButton
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import androidx.navigation.NavController
import ixreren.IxreRenFragmentArgs
import app.navigation.actions.ActionGlobalMenuFragment
import app.navigation.actions.ActionGlobalMenuFragmentNoAnim
import app.navigation.NavigationHelper
import java.io.Serializable

/**
 * Command for the menu fragment. Every constructor option is packed into one IxreRenBundle
 * handed to IxreRen, and bottomMenuEntry defaults to the MENU entry's name.
 */
class MenuNavCmd(
    noAnim: Boolean = false,

    forceOther: Boolean = false,

    menuItemKey: String? = null,

    fromBackStack: Boolean = false,

    toolbarConfig: ToolbarConfig = ToolbarConfig(),

    scrollIfCurrent: Boolean = false,

    bottomMenuEntry: String? = BottomMenuButton.BottomMenuEntry.MENU.name,

    isCouponAllowed: Boolean = false,

    initialColorConfig: ColorConfig? = null,

    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,

    isNotAuthButtonsAllowed: Boolean = false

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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    /**
     * NOT_AUTH zone, while NotificationReadCmd uses AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.menuFragment
    override val uniqueLabel: String = "Menu"

    /**
     * Returns fixed text, so neither zone nor any bundle option appears in the description.
     */
    override fun description(): String {
        return "This screen is used for navigating the app if the \"Bottom menu\" option is selected"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The helper receives each value next to its name. A true result picks
        // ActionGlobalMenuFragmentNoAnim, otherwise ActionGlobalMenuFragment, and both carry the
        // identical bundle.
        val action = if (NavigationHelper.shouldSkipAnimation(
                args, "args",
                bundle, "bundle",
                mainActivity, "mainActivity",
                navController, "navController"
            )
        ) {
            ActionGlobalMenuFragmentNoAnim(bundle)
        } else {
            ActionGlobalMenuFragment(bundle)
        }
        navController.navigate(action)
    }

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Map keyed by argument name, in the form IxreRenFragmentArgs takes; the key written here
        // is the one checked and read back below.
        val params = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        params["ixreRenBundle"] = bundle
        val navArgs = IxreRenFragmentArgs(params)

        // Same packing as the generated navigation arguments class does
        val result = Bundle()
        // The value is read back from navArgs.values rather than from params, so the result holds
        // only what IxreRenFragmentArgs keeps.
        val arguments = navArgs.values
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                // A type that is neither Parcelable nor Serializable cannot be stored in a Bundle,
                // so this throws instead of silently writing nothing.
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
        // The result holds at most the single key "ixreRenBundle".
        return result
    }
}
