/*
 * Singleton command that moves the CalraLin flow to the identification choice screen by a global
 * navigation action that carries no arguments, so the args map is ignored. It sets fromBackStack
 * to false and uses identification as its emergencyKey.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

object ChooseIdentNavCmd : CalraLinNavCmd() {
    override val fromBackStack: Boolean = false

    override val zone = Zone.AUTH

    override val fragmentId = R.id.chooseIdentFragment

    override val uniqueLabel = "Identification V2. COMMON. Choosing"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>,
    ) {
        val directions = ActionOnlyNavDirections(R.id.action_global_chooseIdentFragment)
        navController.navigate(directions)
    }

    override val emergencyKey: String
        get() = "identification"
}
