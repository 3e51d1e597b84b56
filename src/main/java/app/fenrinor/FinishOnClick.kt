/*
 * A click handler, usable as a function value, that finishes the given activity.
 */
package app.fenrinor

import android.view.View
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class FinishOnClick(private val activity: FenriNorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
