/*
 * Command for the verification-problems screen that carries an optional message. The message is
 * passed as a navigation action argument when the command runs, and generateBundle also puts it
 * into a Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalVerificationProblemsFragment
import verification.flow.VerificationProblemsArgs

class VerificationProblemsNavCmd(
    private val message: String?,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationProblemsFragment

    override val uniqueLabel: String = "Verification. Problems"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // A null message is handed to the action as it is.
        navController.navigate(ActionGlobalVerificationProblemsFragment(message))
    }

    override fun generateBundle(): Bundle {
        // The message goes through VerificationProblemsArgs, and the Bundle is filled from that
        // object's arguments map.
        val map = HashMap<String, Any?>()
        map["message"] = message
        val problemsArgs = VerificationProblemsArgs(map)
        val bundle = Bundle()
        val arguments = problemsArgs.arguments
        // Only a key present in that map reaches the Bundle, and putString also accepts a null
        // value.
        if (arguments.containsKey("message")) {
            bundle.putString("message", arguments["message"] as String?)
        }
        return bundle
    }

}
