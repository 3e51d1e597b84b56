/*
 * Command that opens the second verification-order step in the AUTH zone. It uses a global action
 * with no arguments on the NavController supplied for the CalraLinActivity.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class VerificationStep2NavCmd(
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationStep2Fragment

    override val uniqueLabel: String = "Verification. Order step 2"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // No arguments are passed, and this class does not override generateBundle.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_verificationStep2Fragment))
    }

}
