/*
 * Handles the send tap on verification step 3. If both pages are set, a coroutine flags sending,
 * stores and submits the order, then opens processing or shows an error. Otherwise a dialog names
 * the missing page or pages.
 */
package verificationstep3

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.VerificationProcessingNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.verificationFlow.step3.VerificationStep3Fragment
import com.work.verificationapi.exception.CreateVerificationOrderException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnSendClickListener(
    private val fragment: VerificationStep3Fragment,
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        with(fragment.viewModel) {
            // buildOrder merges the stored order with the pages held in state, so the check below
            // sees the latest picks.
            val order = state.buildOrder()

            val page1 = order.page1
            val page2 = order.page2

            if (page1 != null && page2 != null) {
                launch {
                    runCatching {
                        // The flag is set and posted inside the coroutine, so the button shows
                        // loading before the pause and before the order is saved and submitted.
                        state.sending = true
                        postState()

                        delay(300)
                        verificationStorage.setVerificationOrder(order)
                        // The first and second values of this result are passed to the processing
                        // command, in that order.
                        repository.submitOrder(order)
                    }.onSuccess { orderIdAndLivechatThreadRef ->
                        state.sending = false
                        postState()
                        postNavCommand(
                            VerificationProcessingNavCmd(
                                orderIdAndLivechatThreadRef.first,
                                orderIdAndLivechatThreadRef.second,
                            )
                        )
                    }.onFailure {
                        // a cancellation is only reported when it wraps another error
                        val cause = if (it is CancellationException) {
                            // A plain cancellation leaves the coroutine here, without clearing
                            // sending or posting state; only a wrapped cause goes on to the
                            // handling below.
                            it.cause ?: return@launch
                        } else {
                            it
                        }

                        state.sending = false
                        postState()

                        if (cause is CreateVerificationOrderException) {
                            when (cause.key) {
                                // An order that already exists opens processing with a null order
                                // id and a null thread reference, not an error.
                                CreateVerificationOrderException.VerificationOrderReason.ALREADY_EXISTS -> {
                                    postNavCommand(
                                        VerificationProcessingNavCmd(
                                            null,
                                            null,
                                        )
                                    )
                                }
                                else -> {
                                    showError(errorMessageHandler.toErrorMessage(cause))
                                }
                            }
                        } else {
                            showError(errorMessageHandler.toErrorMessage(cause))
                        }
                    }
                }
            } else {
                // Example: page1 null and page2 set picks the page-1 message; page1 set and page2
                // null falls to else and picks the page-2 message.
                val messageRes = when {
                    page1 == null && page2 == null -> R.string.validation_page_1_and_2_are_empty
                    page1 == null && page2 != null -> R.string.validation_page_1_is_empty
                    else -> R.string.validation_page_2_is_empty
                }
                postMessage(DialogUIMessage.Builder()
                    .withMessage(messageRes)
                    .withPositiveActionText(R.string.ok)
                    .create()
                )
            }
        }
    }
}
