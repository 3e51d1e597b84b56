/*
 * Routes navigation actions to the identification web fragment: one id refreshes it, commands
 * execute on it, and action lists are dispatched item by item.
 */
package app.identification.actions

import app.error3.NavAction
import app.error3.NavActionHandler
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentWebFragment

class IdentWebActionHandler(val fragment: IdentWebFragment) : NavActionHandler {
    override fun onNavAction(action: NavAction) {
        when (action) {
            is NavAction.ById -> when (action.id) {
                // Any other id falls through and does nothing.
                4100 -> fragment.onRefresh()
            }
            is NavAction.ByNavCmd<*> -> action.navCmd.execute(fragment)
            is NavAction.ActionList -> action.list.forEach { onNavAction(it) }
        }
    }
}
