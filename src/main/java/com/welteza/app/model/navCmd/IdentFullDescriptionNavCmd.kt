/*
 * Navigation command for the AUTH zone that opens the full description fragment through a global
 * action.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

class IdentFullDescriptionNavCmd(
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val fragmentId: Int = R.id.fullDescriptionFragment
    override val uniqueLabel: String = "Identification. FULL description"

    /**
     * The activity and args are ignored, and each call pushes the fragment again through the
     * global action.
     */
    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_fullDescriptionFragment)
        )
    }

    override val emergencyKey: String
        get() = "identification"
}
