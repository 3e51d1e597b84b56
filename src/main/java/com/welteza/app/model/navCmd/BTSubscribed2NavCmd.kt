/*
 * Defines a navigation command, usable without login, for the beta-test subscribed screen.
 * executeWithCalraLinActivity navigates with BtSubscribed2NavAction built from needUpdate.
 * generateBundle returns a Bundle holding that flag under "needUpdate", the same key the other
 * beta-test commands use.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.BtSubscribed2NavAction

class BTSubscribed2NavCmd(
    private val needUpdate: Boolean,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.btSubscribed2Fragment

    override val uniqueLabel: String = "Beta test. State: Subscribed"

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        val action = BtSubscribed2NavAction(
            needUpdate
        )

        navController.navigate(action)
    }

    /**
     * Puts needUpdate in a map, wraps it in generated args, and copies it into a new Bundle as a
     * boolean only when the key "needUpdate" survives in those args.
     */
    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        arguments["needUpdate"] = needUpdate
        val navArgs = BTNotSubscribedFragmentArgs(arguments)
        return Bundle().apply {
            with(navArgs.arguments) {
                if (containsKey("needUpdate")) {
                    putBoolean("needUpdate", get("needUpdate") as Boolean)
                }
            }
        }
    }
}
