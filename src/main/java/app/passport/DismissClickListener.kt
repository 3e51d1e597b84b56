/*
 * Click handler that closes its dialog even after state has been saved.
 */
package app.passport

import android.view.View

class DismissClickListener(
    private val dialog: InnAndSnilsDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
