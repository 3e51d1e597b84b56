/*
 * Navigation command for the first feedback step in the CalraLin flow; it passes no arguments and
 * navigates the NavController through the global action R.id.action_global_feedbackStep1Fragment.
 * fromBackStack is taken from the constructor and defaults to false.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class FeedbackStep1NavCmd(override val fromBackStack: Boolean = false) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Feedback. Step1"
    override val fragmentId = R.id.feedbackStep1Fragment

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_feedbackStep1Fragment)
        )
    }
}
