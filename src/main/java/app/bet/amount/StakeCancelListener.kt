/*
 * Hides the keyboard of the fragment's activity when the stake dialog is cancelled, then cancels
 * the dialog.
 */
package app.bet.amount

import android.content.DialogInterface
import app.util.AndroidUtils

class StakeCancelListener(private val fragment: StakeDialogFragment) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        AndroidUtils.hideKeyboard(fragment.activity)
        dialog.cancel()
    }

}
