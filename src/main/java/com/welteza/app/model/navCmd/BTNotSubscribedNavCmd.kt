/*
 * Navigation command to the beta-test not-subscribed screen, carrying a needUpdate flag. When
 * executed in the CalraLin activity, it navigates through a global action with that flag.
 * generateBundle writes the same flag as a boolean under "needUpdate" after passing it through the
 * argument map.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.navigation.actions.ActionGlobalBtNotSubscribedFragment

import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs

/**
 * fromBackStack defaults to false, and BTNavCmd builds this command with that default.
 */
class BTNotSubscribedNavCmd(private val needUpdate: Boolean, override val fromBackStack: Boolean = false) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId = R.id.btNotSubscribedFragment

    override val uniqueLabel: String = "Beta test. State: NotSubscribed"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        val action = ActionGlobalBtNotSubscribedFragment(needUpdate)
        navController.navigate(action)
    }

    override fun generateBundle(): Bundle {
        val needUpdate = this.needUpdate

        val map = HashMap<String, Any>()
        map["needUpdate"] = needUpdate
        val btNotSubscribedArgs = BTNotSubscribedFragmentArgs(map)

        val bundle = Bundle()
        val arguments = btNotSubscribedArgs.arguments
        if (arguments.containsKey("needUpdate")) {
            bundle.putBoolean("needUpdate", arguments["needUpdate"] as Boolean)
        }
        return bundle
    }
}
