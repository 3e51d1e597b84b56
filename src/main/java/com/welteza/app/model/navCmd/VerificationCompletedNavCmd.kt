/*
 * Navigation command that opens the verification-completed screen in the AUTH zone. It uses a
 * global, argument-free navigation action on the NavController passed in for the CalraLinActivity.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class VerificationCompletedNavCmd(
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationCompletedFragment

    override val uniqueLabel: String = "Verification. Completed"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // ActionOnlyNavDirections carries no arguments, so the destination receives none from this
        // command.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_verificationCompletedFragment))
    }

}
