/*
 * Navigation command for the second phone-confirmation step, carrying the ConfirmPhoneStep2Bundle
 * the screen needs. Both generateBundle and executeWithCalraLinActivity build a new
 * ConfirmPhoneStep2Directions from the same step2Bundle, so the Bundle handed out holds the
 * arguments that navigation passes.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.actions.ConfirmPhoneStep2Directions
import com.welteza.app.bet.R
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

/**
 * Identification: the second phone-confirmation step (code entry), in CalraLinActivity.
 */
class ConfirmPhoneStep2NavCmd(
    private val step2Bundle: ConfirmPhoneStep2Bundle,
) : CalraLinNavCmd() {

    override val fromBackStack: Boolean = false

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification V2. Phone confirmation. Step 2"

    override val fragmentId: Int = R.id.confirmPhoneStep2Fragment

    override val emergencyKey: String
        get() = "identification"

    /**
     * The cast to NavDirections reads the arguments Bundle the directions object builds, without
     * navigating.
     */
    override fun generateBundle(): Bundle = (ConfirmPhoneStep2Directions(step2Bundle) as NavDirections).arguments

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(ConfirmPhoneStep2Directions(step2Bundle))
    }
}
