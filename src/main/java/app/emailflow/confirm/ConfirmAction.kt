/*
 * Confirm action for the email-confirm screen: the confirm flow starts only when focusAndScroll on
 * the view model returns true.
 */
package app.emailflow.confirm

import com.welteza.app.ui.emailFlow.confirm.EmailConfirmFragment
import app.uicore.focusAndScroll
import kotlinx.coroutines.launch

class ConfirmAction(private val fragment: EmailConfirmFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel

        if (viewModel.focusAndScroll()) {
            viewModel.launch {
                WannaConfirmLambda(viewModel).invoke()
            }
        }
    }
}
