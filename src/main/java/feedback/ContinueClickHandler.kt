/*
 * Handles the continue button on the second feedback step. Input is validated first. A CONTINUE
 * event is reported and a coroutine is launched that flips the state's sending flag, posts state,
 * waits, and sends the entered text through the repository. Success clears the flag and navigates
 * to the result screen. A failure clears it and shows a mapped error message.
 */
package feedback

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.FeedbackResultNavCmd
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import app.analytics2.FeedbackEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContinueClickHandler(private val fragment: FeedbackStep2Fragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.viewModel.value) {
            // Nothing is reported or sent unless validation passes.
            if (validateAndFocus()) {
                appReport.onReportReady(FeedbackEvent(FeedbackEvent.Type.CONTINUE, isPositive))
                launch {
                    val result = runCatching {
                        // Setting sending before postState lets createState render the button as
                        // loading and unclickable while the send is in flight.
                        state.sending = true
                        postState()
                        delay(300)
                        feedbackRepository.sendSms(
                            if (isPositive) "positive" else "negative",
                            state.getTextById(R.id.feedback_edit_text)
                        )
                    }
                    result.onSuccess {
                        state.sending = false
                        postState()
                        postNavCommand(FeedbackResultNavCmd())
                    }
                    // Any throwable from the block, including the repository call, is handled
                    // here.
                    result.exceptionOrNull()?.let { throwable ->
                        // A cancellation is only reported when it carries a cause
                        val error = if (throwable is CancellationException) throwable.cause else throwable
                        if (error != null) {
                            state.sending = false
                            postState()
                            showError(errorMessageHandler.handle(error))
                        }
                    }
                }
            }
        }
    }
}
