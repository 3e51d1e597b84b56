/*
 * Defines a navigation command, usable without login, for the beta-test screen shown when the user
 * is first seen as subscribed. executeWithCalraLinActivity navigates with a global action carrying
 * needUpdate. generateBundle writes the same flag into a Bundle, so the direct action and the
 * Bundle path hand the screen the same value.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.pelsario.flow.BTSubscribed1FragmentArgs
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.ActionGlobalBtSubscribed1Fragment

class BTSubscribed1NavCmd(
    private val needUpdate: Boolean,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.btSubscribed1Fragment

    override val uniqueLabel: String = "Beta test. State: Subscribed (first seen)"

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        val action = ActionGlobalBtSubscribed1Fragment(
            needUpdate
        )

        navController.navigate(action)
    }

    /**
     * Builds the Bundle by passing needUpdate through BTSubscribed1FragmentArgs and copying it out
     * of its values as a boolean, only if the key "needUpdate" is present there.
     */
    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        arguments["needUpdate"] = needUpdate
        val navArgs = BTSubscribed1FragmentArgs(arguments)
        return Bundle().apply {
            with(navArgs.values) {
                if (containsKey("needUpdate")) {
                    putBoolean("needUpdate", get("needUpdate") as Boolean)
                }
            }
        }
    }
}
