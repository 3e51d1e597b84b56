/*
 * Describes navigation to the second recovery step for an unauthenticated user, keyed by a phone
 * string. generateBundle builds its argument map through RecoveryStep3Args and writes the phone
 * into a Bundle as a string under "phone". executeWithCalraLinActivity navigates with
 * RecoveryStep2FragmentAction, passing the phone directly. The caller can set fromBackStack; it
 * defaults to false.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.RecoveryStep2FragmentAction
import app.melveBex.vm.RecoveryStep3Args

class RecoveryStep2NavCmd(
    private val phone: String,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryStep2Fragment

    override val uniqueLabel: String = "Auth. Recovery step 2"

    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any?>()
        if (phone == null) {
            throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
        map["phone"] = phone
        val fragmentArgs = RecoveryStep3Args(map)
        val bundle = Bundle()
        // The key written into the map is "phone", so the lookup below finds it as long as the
        // args keep the entry.
        val arguments = fragmentArgs.arguments
        if (arguments.containsKey("phone")) {
            // A nullable cast, so a missing or null entry is stored as a null string rather than
            // throwing.
            bundle.putString("phone", arguments["phone"] as String?)
        }
        return bundle
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            RecoveryStep2FragmentAction(phone)
        )
    }
}
