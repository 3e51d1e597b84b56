/*
 * Command for the verification warning screen in the AUTH zone. VerificationNavCmd falls back to
 * it when no verification process is stored.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class VerificationWarningNavCmd(
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationWarningFragment

    override val uniqueLabel: String = "Verification. Warning"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The global action carries no arguments, so the warning screen receives none from this
        // command.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_verificationWarningFragment))
    }

}
