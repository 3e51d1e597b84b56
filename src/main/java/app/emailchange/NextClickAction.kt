/*
 * Click listener taking a View. It ignores the view and calls onNextClick on the fragment's view
 * model.
 */
package app.emailchange

import android.view.View
import com.welteza.app.ui.emailFlow.change.EmailChangeFragment

internal class NextClickAction(
    private val fragment: EmailChangeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.emailChangeViewModel().onNextClick()
    }
}
