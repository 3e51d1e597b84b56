/*
 * Click handler that dismisses the given popup on any view click.
 */
package app.main2

import android.view.View
import app.popup.AnchoredPopup

class CloseClickListener(
    private val onDone: AnchoredPopup
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onDone.dismiss()
    }

}
