/*
 * A no-argument callback that forwards to the fragment view model's onSubmitClicked.
 */
package app.email.set

import com.welteza.app.ui.emailFlow.emailNew.EmailNewFragment

class EmailNewSubmitAction(private val fragment: EmailNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onSubmitClicked()
    }
}
