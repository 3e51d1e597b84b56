/*
 * Navigation command for the first phone-confirmation step. It names the destination fragment and,
 * run inside CalraLinActivity, navigates there by a global action that carries no arguments;
 * generateBundle returns an empty Bundle to match.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

/**
 * Identification: the first phone-confirmation step (the code is sent), in CalraLinActivity. The
 * screen takes no arguments.
 */
class ConfirmPhoneStep1NavCmd : CalraLinNavCmd() {

    override val fromBackStack: Boolean = false

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification V2. Phone confirmation. Step 1"

    override val fragmentId: Int = R.id.confirmPhoneStep1Fragment

    /**
     * The step 2 and success commands return the same key.
     */
    override val emergencyKey: String
        get() = "identification"

    override fun generateBundle(): Bundle = Bundle()

    /**
     * Only navController is used; activity and args play no part.
     */
    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_confirmPhoneStep1Fragment))
    }
}
