/*
 * Click handler that dismisses the given popup, ignoring which view was clicked.
 */
package app.main2

import android.view.View
import app.popup.AnchoredPopup

class DismissClickListener(
    private val onDone: AnchoredPopup
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onDone.dismiss()
    }

}
