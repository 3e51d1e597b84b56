/*
 * Navigates to the Oddin fragment inside MainActivity. IxreRen keeps the IxreRenBundle built by
 * the constructor. createBundle turns it into an Android Bundle through IxreRenFragmentArgs, and
 * executeWithMainActivity wraps the bundle in ActionGlobalOddinFragmentNoAnim or OddinAction and
 * navigates with it. The zone is NOT_AUTH, whereas NotificationsNavCmd uses AUTH.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalOddinFragmentNoAnim
import app.navigation.actions.OddinAction
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable
import ixreren.IxreRenFragmentArgs

/**
 * Opens the Oddin screen in the main activity. By default the toolbar allows updates and the back
 * button. All constructor arguments go into one IxreRenBundle.
 */
class OddinNavCmd(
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
     * Uses the shared IxreRenFragmentArgs rather than a screen-specific args class. The bundle
     * is stored under the key "ixreRenBundle".
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // This map feeds IxreRenFragmentArgs, and only its "ixreRenBundle" entry is copied out of
        // the resulting values.
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        val navArgs = IxreRenFragmentArgs(map)
        val result = Bundle()
        val arguments = navArgs.values
        // When the key is absent from the args values, nothing is copied and an empty Bundle is
        // returned.
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            // Stored as Serializable only when the type is not Parcelable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                // If the type is neither Parcelable nor Serializable, Bundle has no put method for
                // it, so this throws UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Class.cast checks the type at runtime and would throw ClassCastException on a
                // mismatch, which the check above rules out.
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                // This branch handles a Parcelable IxreRenBundle and also a null value, since
                // Class.cast(null) returns null and the key then holds null.
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int
        get() = R.id.oddinFragment
    override val uniqueLabel: String
        get() = "Oddin"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // NavigationHelper.shouldSkipAnimation gets each argument paired with its name. True
        // selects ActionGlobalOddinFragmentNoAnim and false selects OddinAction, and both wrap the
        // bundle passed in.
        val action = when {
            NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            ) -> ActionGlobalOddinFragmentNoAnim(bundle)
            else -> OddinAction(bundle)
        }
        // navigate runs on the controller supplied by the caller. Nothing is checked or returned
        // here, unlike the Boolean-returning entry points of the AbstractNavCmd objects.
        navController.navigate(action)
    }
}
