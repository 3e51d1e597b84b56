/*
 * Shows the first save-pin-code screen inside CalraLinActivity by navigating the given controller
 * through an action ID that carries no arguments. fromBackStack overrides the CalraLinNavCmd
 * property, and fragmentId names the destination fragment.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

class SavePinCodeStep1NavCmd(override val fromBackStack: Boolean = false) : CalraLinNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.savePinCodeStep1Fragment

    override val uniqueLabel: String = "Auth. Save pin-code step 1"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_savePinCodeStep1Fragment))
    }
}
