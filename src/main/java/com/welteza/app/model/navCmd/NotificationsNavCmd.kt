/*
 * Navigates to the notifications fragment inside MainActivity. IxreRen keeps the IxreRenBundle
 * built by the constructor. createBundle turns it into an Android Bundle through
 * NotificationsArgs, and executeWithMainActivity wraps the same bundle in a no-animation or a
 * regular global action and navigates with it. The zone is AUTH, while OddinNavCmd, built the same
 * way, uses NOT_AUTH.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalNotificationFragment
import app.navigation.actions.NotificationNoAnimNavAction
import app.notifications.NotificationsArgs
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Opens the notifications screen in the main activity. By default the toolbar back button is
 * allowed. All constructor arguments are packed into one IxreRenBundle for the superclass.
 */
class NotificationsNavCmd(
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
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH
    override val fragmentId: Int
        get() = R.id.notificationsFragment
    override val uniqueLabel: String
        get() = "Notifications"

    /**
     * Puts the bundle under the key "ixreRenBundle" through NotificationsArgs, then copies that
     * entry into a new Android Bundle.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The map is the raw input for NotificationsArgs, and only its "ixreRenBundle" entry is
        // read back below.
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        val navArgs = NotificationsArgs(map)
        val result = Bundle()
        val arguments = navArgs.values
        // Only a key present in the args values is copied, so if the entry is absent the returned
        // Bundle stays empty.
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            // Stored as Serializable only when the type is not Parcelable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                // A type that is neither Parcelable nor Serializable cannot be put into a Bundle,
                // so this throws instead of dropping the value.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                // This branch runs when IxreRenBundle is Parcelable, and also when value is null,
                // because Class.cast(null) returns null and the key then maps to null.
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
        // shouldSkipAnimation receives each argument next to its name. True selects
        // NotificationNoAnimNavAction and false selects ActionGlobalNotificationFragment, and both
        // are built from the same bundle.
        val action = when {
            NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            ) -> NotificationNoAnimNavAction(bundle)
            else -> ActionGlobalNotificationFragment(bundle)
        }
        // Whichever action was chosen, the navigation carries the bundle that was passed in, not
        // one rebuilt here.
        navController.navigate(action)
    }
}
