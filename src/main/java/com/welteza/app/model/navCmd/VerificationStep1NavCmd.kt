/*
 * Command for the first step of the verification order, carrying an asRoot flag. Running it
 * navigates through a global action with asRoot put into that action's arguments, and
 * generateBundle returns the same flag in a Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalVerificationStep1Fragment
import verificationstep1.VerificationStep1Args

class VerificationStep1NavCmd(
    private val asRoot: Boolean = false,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationStep1Fragment

    override val uniqueLabel: String = "Verification. Order step 1"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        val directions = ActionGlobalVerificationStep1Fragment()
        // The flag is put after the directions are constructed, replacing any asRoot entry already
        // in the arguments map.
        directions.arguments.put("asRoot", asRoot)
        navController.navigate(directions)
    }

    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any?>()
        map["asRoot"] = asRoot
        val step1Args = VerificationStep1Args(map)
        val bundle = Bundle()
        val arguments = step1Args.arguments
        // Unlike the string arguments in the other commands, a missing key is filled with false,
        // so the Bundle holds asRoot in either case.
        if (arguments.containsKey("asRoot")) {
            bundle.putBoolean("asRoot", arguments["asRoot"] as Boolean)
        } else {
            bundle.putBoolean("asRoot", false)
        }
        return bundle
    }

}
