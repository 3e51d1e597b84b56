/*
 * Navigation command to the force update fragment, bound to the shared IxreRenBundle.forceUpdate.
 * createBundle follows FavouriteMatchesNavCmd.createBundle but reads
 * ForceUpdateFragmentArgs.values and has no sportId. executeWithMainActivity always uses
 * ActionGlobalForceUpdateFragment, with no choice of animation, and puts the given bundle into its
 * arguments.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalForceUpdateFragment
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.ui.mainFlow.MainActivity
import app.update.ForceUpdateFragmentArgs
import java.io.Serializable

/**
 * Singleton built on IxreRenBundle.forceUpdate. The description warns that the back button
 * cannot leave this screen.
 */
object ForceUpdateCmd : IxreRen(IxreRenBundle.forceUpdate) {
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.forceUpdateFragment
    override val uniqueLabel = "Force update"

    override fun description(): String =
        "You will not be able to leave this screen by clicking the \"back\" button"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any?>()
        map["ixreRenBundle"] = bundle
        val fragmentArgs = ForceUpdateFragmentArgs(map)
        // Argument bundle for the force update fragment
        val result = Bundle()
        val arguments = fragmentArgs.values
        if (arguments.containsKey("ixreRenBundle")) {
            val navCmdBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navCmdBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navCmdBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navCmdBundle))
            }
        } else {
            // Unlike FavouriteMatchesNavCmd, a missing key still writes ixreRenBundle, with a
            // null value.
            result.putSerializable("ixreRenBundle", null)
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        val action = ActionGlobalForceUpdateFragment()
        // The bundle is added to the action after it is constructed, under the same ixreRenBundle
        // key that createBundle writes.
        action.arguments.put("ixreRenBundle", bundle)
        navController.navigate(
            action
        )
    }
}
