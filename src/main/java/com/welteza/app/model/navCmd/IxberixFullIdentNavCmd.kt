/*
 * Singleton navigation command in the CalraLin flow that opens the full Ixberix identification
 * fragment through the global action R.id.action_global_ixberixFullIdentFragment, with no
 * arguments. Unlike the feedback commands, it is in Zone.AUTH, fixes fromBackStack to false and
 * sets emergencyKey to identification.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

object IxberixFullIdentNavCmd : CalraLinNavCmd() {
    override val fromBackStack = false
    override val zone = Zone.AUTH
    override val uniqueLabel = "Identification. Ixberix Full"
    override val fragmentId = R.id.ixberixFullIdentFragment
    override val emergencyKey = "identification"

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_ixberixFullIdentFragment)
        )
    }
}
