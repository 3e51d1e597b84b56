/*
 * Navigation command that moves to the feedback result fragment in the CalraLin flow by navigating
 * the NavController along the global action R.id.action_global_feedbackResultFragment, with no
 * arguments. fromBackStack comes from the constructor and defaults to false.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class FeedbackResultNavCmd(override val fromBackStack: Boolean = false) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Feedback. Result"
    override val fragmentId = R.id.feedbackResultFragment

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_feedbackResultFragment)
        )
    }
}
