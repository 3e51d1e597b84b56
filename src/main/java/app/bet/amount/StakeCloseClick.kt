/*
 * Click action for the close button of the stake dialog: it hides the keyboard, then dismisses the
 * dialog, allowing state loss.
 */
package app.bet.amount

import android.view.View
import app.util.AndroidUtils

class StakeCloseClick(private val owner: StakeDialogFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        AndroidUtils.hideKeyboard(owner.activity)
        owner.dismissAllowingStateLoss()
    }

}
