/*
 * Handles a click on the beta-test review screen by building a cancellable dialog with the
 * cancel-order title and message, yes and no actions and id 10459. It then posts the dialog
 * through the fragment's view model.
 */
package app.draveZo

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.betaTestFlow.onReview.BTOnReviewFragment

class CancelOrderClickListener(
    private val fragment: BTOnReviewFragment
) : (View) -> Unit{
    override fun invoke(view: View) {
        with(fragment.viewModel) {
            val uiMessage = DialogUIMessage.Builder()
                .withTitle(R.string.beta_test_cancel_order_question)
                .withMessage(R.string.beta_test_cancel_order_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(10459)
                .withCancelable(true)
                .create()
            postMessage(uiMessage)
        }
    }
}
