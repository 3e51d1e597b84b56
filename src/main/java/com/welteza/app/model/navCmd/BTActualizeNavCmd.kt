/*
 * Navigation command to the beta-test screen used for the unauthorized, loading and error states,
 * carrying a needUpdate flag. When executed in the CalraLin activity, it navigates through a
 * global action with that flag. generateBundle writes the same flag as a boolean under
 * "needUpdate" after passing it through an argument map.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.navigation.actions.ActionGlobalBtActualizeFragment

import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs

class BTActualizeNavCmd(private val needUpdate: Boolean, override val fromBackStack: Boolean = false) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId = R.id.btActualizeFragment

    override val uniqueLabel: String = "Beta test. State: Unauthorized/Loading/Error"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        val action = ActionGlobalBtActualizeFragment(needUpdate)
        navController.navigate(action)
    }

    override fun generateBundle(): Bundle {
        val needUpdate = this.needUpdate

        val map = HashMap<String, Any>()
        map["needUpdate"] = needUpdate
        val btActualizArgs = BTNotSubscribedFragmentArgs(map)

        val bundle = Bundle()
        val arguments = btActualizArgs.arguments
        if (arguments.containsKey("needUpdate")) {
            // The cast holds because the map was filled with a Boolean just above under the same
            // key.
            bundle.putBoolean("needUpdate", arguments["needUpdate"] as Boolean)
        }
        return bundle
    }
}
