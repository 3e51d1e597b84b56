package app.ui.errorPage

import app.error3.NavAction
import app.error3.NavActionHandler

class ErrorPageActionForwarder(
    private val owner: ErrorPageFragment
) : NavActionHandler {

    /**
     * If the parent fragment is not a NavActionHandler, the action is silently dropped.
     */
    override fun onNavAction(action: NavAction) {
        // pass the action on to the parent fragment if it can handle it
        (owner.parentFragment as? NavActionHandler)?.onAction(action)
    }
}
