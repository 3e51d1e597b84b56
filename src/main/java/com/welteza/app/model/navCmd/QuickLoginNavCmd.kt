/*
 * Navigates to the quick-login destination through an argument-free global action. The optional
 * deep link is not part of that navigation and is only returned by generateDeepLink.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

class QuickLoginNavCmd(
    private val deepLink: Uri?,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.quickLoginFragment

    override val uniqueLabel: String = "Auth. Quick login via pin-code/biometric"

    /**
     * navController, activity and args go unused beyond calling navigate. The action carries no
     * arguments.
     */
    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(
                R.id.action_global_quickLoginFragment,
            )
        )
    }

    /**
     * Returns the constructor value unchanged, including null.
     */
    override fun generateDeepLink(): Uri? = deepLink
}
