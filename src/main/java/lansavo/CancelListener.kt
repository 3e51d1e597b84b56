/*
 * Handles cancelling a LansaVoDialog by calling hideKeyboard on its activity, then cancelling the
 * dialog.
 */
package lansavo

import android.content.DialogInterface
import app.util.hideKeyboard

class CancelListener(private val dialog: LansaVoDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        hideKeyboard(dialog.activity)
        dialogInterface.cancel()
    }
}
