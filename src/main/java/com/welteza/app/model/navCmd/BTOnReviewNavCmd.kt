/*
 * Defines a navigation command, usable without login, for the beta-test on-review screen
 * identified by fragmentId. executeWithCalraLinActivity navigates with a global action built from
 * needUpdate. generateBundle packs the same flag into a Bundle under "needUpdate", so both paths
 * carry a single boolean.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalBtOnReviewFragment

class BTOnReviewNavCmd(
    private val needUpdate: Boolean,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.btOnReviewFragment

    override val uniqueLabel: String = "Beta test. State: OnReview"

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        val action = ActionGlobalBtOnReviewFragment(
            needUpdate
        )

        navController.navigate(action)
    }

    /**
     * Passes needUpdate through a HashMap and a generated args object, then copies it into a fresh
     * Bundle as a boolean only when those args still hold the key "needUpdate".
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
