/*
 * Opens the second save-pin-code screen with the code to be confirmed. The code travels two ways:
 * generateBundle writes it under "code" as a String, and executeWithCalraLinActivity passes it to
 * the action's constructor.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalSavePinCodeStep2Fragment

class SavePinCodeStep2NavCmd(private val code: String, override val fromBackStack: Boolean = false) : CalraLinNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.savePinCodeStep2Fragment

    override val uniqueLabel: String = "Auth. Save pin-code step 2"

    override fun description(): String {
        return super.description() + "\nMust confirm code = ${code}"
    }

    override fun generateBundle(): android.os.Bundle {
        val arguments = HashMap<String, Any?>()
        if (code == null) {
            throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
        arguments["code"] = code

        val bundle = Bundle()
        // The key is always present at this point, so the Bundle always holds "code". An empty
        // code is stored as it is.
        if (arguments.containsKey("code")) {
            bundle.putString("code", arguments["code"] as String?)
        }
        return bundle
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionGlobalSavePinCodeStep2Fragment(code))
    }
}
