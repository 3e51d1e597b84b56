/*
 * A click callback that ignores the clicked View and forwards to the view model's onSubmitClicked.
 */
package app.email.set

import android.view.View
import com.welteza.app.ui.emailFlow.emailNew.EmailNewFragment

class EmailNewViewClickAction(private val fragment: EmailNewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onSubmitClicked()
    }
}
