/*
 * Adapts a lambda to Command: confirm runs it, and dismiss does nothing.
 */
package app.util

import permission.dialog.Command

class Function0Callback(private val action: () -> Unit) : Command {
    override fun onConfirm() = action.invoke()
    override fun onDismiss() = Unit
}
