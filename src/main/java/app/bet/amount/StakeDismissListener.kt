/*
 * Hides the keyboard whenever the stake dialog is dismissed, then passes the dismissal on to the
 * fragment's own onDismiss handling.
 */
package app.bet.amount

import android.content.DialogInterface
import app.util.AndroidUtils

class StakeDismissListener(private val fragment: StakeDialogFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        AndroidUtils.hideKeyboard(fragment.activity)
        fragment.onDismiss(dialog)
    }

}
