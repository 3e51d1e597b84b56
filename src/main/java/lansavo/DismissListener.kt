/*
 * On dismissal, calls hideKeyboard on the LansaVoDialog's activity, then forwards the event to its
 * onDismiss.
 */
package lansavo

import android.content.DialogInterface
import app.util.hideKeyboard

class DismissListener(private val dialog: LansaVoDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        hideKeyboard(dialog.activity)
        dialog.onDismiss(dialogInterface)
    }
}
