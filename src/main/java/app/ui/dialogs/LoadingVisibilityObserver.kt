/*
 * Shows the loading dialog on true and dismisses it on false, skipping calls that match its
 * current state; null is ignored.
 */
package app.ui.dialogs

import androidx.lifecycle.Observer

class LoadingVisibilityObserver(private val loadingDialog: LoadingDialog) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value == null) return

        if (value) {
            loadingDialog.dialog?.takeIf { !it.isShowing }?.show()
        } else {
            loadingDialog.dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
