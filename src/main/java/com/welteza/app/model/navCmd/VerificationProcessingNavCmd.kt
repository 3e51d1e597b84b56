/*
 * Command for the verification-processing screen carrying a nullable contact type and contact
 * value. Running it navigates with both values as action arguments, and generateBundle copies them
 * into a Bundle through VerificationProcessingArgs.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalVerificationProcessingFragment
import verificationprocessing.VerificationProcessingArgs

class VerificationProcessingNavCmd(
    private val contactType: String?,
    private val contactValue: String?,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.verificationProcessingFragment

    override val uniqueLabel: String = "Verification. Processing"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionGlobalVerificationProcessingFragment(contactType, contactValue))
    }

    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any?>()
        // Both keys are put even when their values are null, so the containsKey checks below
        // depend only on what ends up in processingArgs.arguments.
        map["contactType"] = contactType
        map["contactValue"] = contactValue
        val processingArgs = VerificationProcessingArgs(map)
        val bundle = Bundle()
        val arguments = processingArgs.arguments
        if (arguments.containsKey("contactType")) {
            bundle.putString("contactType", arguments["contactType"] as String?)
        }
        // Each key is copied on its own; if one is missing, it is simply absent from the Bundle,
        // with no default.
        if (arguments.containsKey("contactValue")) {
            bundle.putString("contactValue", arguments["contactValue"] as String?)
        }
        return bundle
    }

}
