/*
 * Moves the CalraLin activity's navigation to the identification-choice destination through a
 * global action that carries no arguments, so the args map is not read.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import androidx.navigation.ActionOnlyNavDirections

/**
 * fromBackStack comes from the constructor, so callers set it per instance; it defaults to false.
 */
class IdentChooseNavCmd(override val fromBackStack: Boolean = false) : CalraLinNavCmd() {
    override val uniqueLabel: String = "Identification. Choosing"

    override val emergencyKey: String
        get() = "identification"

    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.chooseIdentFragment

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_chooseIdentFragment))
    }
}
