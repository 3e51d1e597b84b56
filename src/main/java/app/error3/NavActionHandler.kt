/*
 * Single-method handler for NavAction, so a lambda can implement it; onAction simply forwards to
 * onNavAction.
 */
package app.error3

fun interface NavActionHandler {
    fun onNavAction(action: NavAction)

    fun onAction(action: NavAction) = onNavAction(action)
}
