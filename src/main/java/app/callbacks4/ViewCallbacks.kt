/*
 * Callback contract for a view's dismiss and confirm actions.
 */
package app.callbacks4

interface ViewCallbacks {
    fun onDismiss()
    fun onConfirm()
}
