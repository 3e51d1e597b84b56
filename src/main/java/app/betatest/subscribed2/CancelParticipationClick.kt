/*
 * Click handler that posts a cancelable yes/no dialog about cancelling beta-test participation
 * through the fragment's subscribed2 view model.
 */
package app.betatest.subscribed2

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.betaTestFlow.subscribed2.BTSubscribed2Fragment

class CancelParticipationClick(
    private val fragment: BTSubscribed2Fragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        // A new dialog message is built on every click, with the title, text and both action
        // labels taken from string resources.
        fragment.subscribed2ViewModel.postMessage(
            DialogUIMessage.Builder()
                .withTitle(R.string.beta_test_cancel_participation_title)
                .withMessage(R.string.beta_test_cancel_participation_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(10459)
                .withCancelable(true)
                .create()
        )
    }

}
