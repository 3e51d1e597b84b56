/*
 * Navigation command for the screen at R.id.solbeTorFragment in the NOT_AUTH zone; it navigates
 * through a global action and passes no arguments.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

internal class SolbeTorNavCmd(
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val uniqueLabel: String
        get() = "Auth. Login via session"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.solbeTorFragment

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        // ActionOnlyNavDirections carries only the action id with an empty arguments Bundle, so
        // the destination receives nothing from this command.
        val action = ActionOnlyNavDirections(R.id.action_global_solbeTorFragment)

        navController.navigate(action)
    }
}
