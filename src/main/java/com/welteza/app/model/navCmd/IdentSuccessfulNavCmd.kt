/*
 * Navigation command for the identification success screen in the CalraLin flow. It navigates with
 * the global action to limitedSuccessfulFragment, passes no arguments and ignores args, and
 * fromBackStack defaults to false.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

class IdentSuccessfulNavCmd(
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val fragmentId: Int
        get() = R.id.identSuccessfulFragment

    override val uniqueLabel: String
        get() = "Identification. Successful"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_limitedSuccessfulFragment))
    }

    override val emergencyKey: String
        get() = "identification"
}
