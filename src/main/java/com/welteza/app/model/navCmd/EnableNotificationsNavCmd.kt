/*
 * Opens the enable-notifications fragment through the CalraLin flow. The source screen is passed
 * as the `from` argument. executeWithCalraLinActivity navigates with an action built from `from`.
 * generateBundle produces the equivalent arguments Bundle under the same `from` key, via
 * EnableNotificationsFragmentArgs. Both read only the immutable `from` and share no other state.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.navigation.actions.EnableNotificationsAction
import app.nav.notifications.EnableNotificationsFragmentArgs
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

/**
 * fromBackStack overrides a base member and defaults to false. from is required and goes both into
 * the navigation action and into the bundle.
 */
class EnableNotificationsNavCmd(
    private val from: Screen,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.enableNotifications

    override val uniqueLabel: String = "Enable notifications (ask about screen)"

    /**
     * The base description is computed but not used. Callers always get the fixed warning text
     * below.
     */
    override fun description(): String {
        super.description()
        return "(!!!) If notifications have already enabled screen will be closed after opening"
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The action carries only `from`. The `args` map passed to this method does not reach the
        // destination.
        val action = EnableNotificationsAction(
            from
        )
        navController.navigate(action)
    }

    // Builds the fragment arguments bundle the same way the generated navigation args do
    override fun generateBundle(): Bundle {
        val from = this.from
        val map = HashMap<String, Any?>()
        if (from == null) {
            throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
        }
        map["from"] = from
        val fragmentArgs = EnableNotificationsFragmentArgs(map)
        val bundle = Bundle()
        // The bundle is filled from the args object's arguments, read back after construction
        // rather than taken from the local map.
        val arguments = fragmentArgs.arguments
        if (arguments.containsKey("from")) {
            val screen = arguments["from"] as Screen?
            if (!Parcelable::class.java.isAssignableFrom(Screen::class.java) && screen != null) {
                if (!Serializable::class.java.isAssignableFrom(Screen::class.java)) {
                    // Thrown when Screen is neither Parcelable nor Serializable, before anything
                    // is put into the bundle.
                    throw UnsupportedOperationException(
                        Screen::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("from", Serializable::class.java.cast(screen))
            } else {
                // Also reached with a null screen when Screen is not Parcelable, which stores a
                // null Parcelable under "from".
                bundle.putParcelable("from", Parcelable::class.java.cast(screen))
            }
        }
        return bundle
    }
}
