/*
 * Saves a cash-out intent for the history view model and reports the result. On success it shows a
 * dialog, then one second later requests a refresh and a cached clear-history check. On failure it
 * shows the mapped error.
 */
package history2

import com.welteza.app.bet.R
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import model.CashOutIntent
import java.util.concurrent.CancellationException

internal suspend fun HistoryViewModel.wannaCashOut(intent: CashOutIntent) {
    kotlin.runCatching {
        setLoading(true)
        liveEventRepository.saveEvent(intent)
    }.onSuccess {
        setLoading(false)
        postMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.history_cash_out_success_message)
                .withPositiveActionText(R.string.ok)
                .create()
        )
        delay(1000)
        eventsSender.onRefresh()
        eventsSender.onCheckClearHistory(CheckClearHistoryEvent.CACHED_REFRESH)
    }.onFailure { error ->
        // A cancellation is only reported through its cause
        val cause = if (error is CancellationException) error.cause else error
        // A cancellation with no cause ends here, with no error shown and loading left on.
        if (cause != null) {
            if (cause is BaseNetworkException) {
                // Only code 406 also triggers a refresh before the error is shown.
                if (cause.code == 406) {
                    eventsSender.onRefresh()
                }
            }
            setLoading(false)
            showError(errorMessageHandler.toErrorMessage(cause))
        }
    }
}
