/*
 * Navigation command for the screen shown once the phone is confirmed, held as a single object
 * since it keeps no state. Inside CalraLinActivity it navigates by a global action without
 * arguments.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

/**
 * Identification: the screen shown once the phone is confirmed, in CalraLinActivity. The screen
 * takes no arguments.
 */
object ConfirmPhoneSuccessNavCmd : CalraLinNavCmd() {

    override val fromBackStack: Boolean = false

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification V2. Phone confirmation. Success"

    override val fragmentId: Int = R.id.confirmPhoneSuccessFragment

    /**
     * Same key as the two phone-confirmation step commands.
     */
    override val emergencyKey: String
        get() = "identification"

    /**
     * Empty, as the action passes no arguments.
     */
    override fun generateBundle(): Bundle = Bundle()

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_confirmPhoneSuccessFragment))
    }
}
