/*
 * Handles the continue tap: once the form check passes, it either shows a registration dialog
 * asking the user to confirm the agreement or starts the report coroutine.
 */
package nav.reprepare

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.rePrepareFlow.RePrepareFragment
import kotlinx.coroutines.launch

class ContinueClickAction(private val fragment: RePrepareFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel

        // Nothing happens when focusAndScroll returns false.
        if (viewModel.focusAndScroll()) {
            if (!viewModel.modelBuilder.isAgreementAccepted) {
                viewModel.postMessage(
                    DialogUIMessage.Builder()
                        .withTitle(R.string.registration)
                        .withMessage(R.string.err_need_confirm)
                        .withPositiveActionText(R.string.ok)
                        .create()
                )
            } else {
                // The coroutine sends the report and, on success, starts login.
                viewModel.launch { WannaRePrepareCoroutine(viewModel)() }
            }
        }
    }
}
