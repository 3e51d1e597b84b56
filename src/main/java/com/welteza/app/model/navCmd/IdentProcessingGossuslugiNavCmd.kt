/*
 * Navigation command for a CalraLin-flow identification processing screen, reached through a
 * global action that carries no arguments. Unlike IdentProcessingCommonNavCmd, fromBackStack has
 * no default and must be given by the caller.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

class IdentProcessingGossuslugiNavCmd(
    override val fromBackStack: Boolean
) : CalraLinNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val fragmentId: Int
        get() = R.id.identProcessingGossuslugiFragment

    override val uniqueLabel: String
        get() = "Identification. Processing. Ixberix Full Step 1"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_identProcessingGossuslugiFragment))
    }

    override val emergencyKey: String
        get() = "identification"
}
