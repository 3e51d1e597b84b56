package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

object DalriDexIdentNavCmd : CalraLinNavCmd() {

    /**
     * Fixed to false for this command. Callers cannot set it as they can for the IxreRen
     * commands.
     */
    override val fromBackStack: Boolean = false

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH
    override val fragmentId: Int
        get() = R.id.dalriDexIdentFragment
    override val uniqueLabel: String
        get() = "Identification. Passport simple"
    override val emergencyKey: String
        get() = "identification"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>,
    ) {
        // Goes to the identification chooser and passes action_global_dalriDexFragment as
        // its argument, rather than navigating to that fragment directly.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_dalriDexFragment))
    }
}
