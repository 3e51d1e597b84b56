/*
 * Navigation command for the second feedback step, carrying one required isLike flag.
 * executeWithCalraLinActivity navigates with a FeedbackStep2Action built from that flag, while
 * generateBundle turns the same value into an Android Bundle through FeedbackStep2FragmentArgs.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.FeedbackStep2Action
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import feedback.FeedbackStep2FragmentArgs

class FeedbackStep2NavCmd(
    private val isLike: Boolean,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.feedbackStep2Fragment
    override val uniqueLabel = "Feedback. Step2"

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            FeedbackStep2Action(isLike)
        )
    }

    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any?>()
        map["isLike"] = isLike
        val fragmentArgs = FeedbackStep2FragmentArgs(map)
        // Argument bundle for the second feedback step
        val bundle = Bundle()
        val arguments = fragmentArgs.arguments
        // If arguments lacks isLike, the returned Bundle is empty; no default is written, unlike
        // sportId in FavouriteMatchesNavCmd.
        if (arguments.containsKey("isLike")) {
            bundle.putBoolean("isLike", arguments["isLike"] as Boolean)
        }
        return bundle
    }
}
