/*
 * Looks up the stored cash-out intent for a history item and posts a dialog. It is a yes/no
 * confirmation when an intent exists, or a default unavailable message when the lookup returns
 * null. Failures are unwrapped and shown in the same way as in the other history coroutines.
 */
package history2

import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import kotlinx.coroutines.delay
import model.HistoryItem
import java.util.concurrent.CancellationException

internal suspend fun HistoryViewModel.wannaKnowCashOut(item: HistoryItem) {
    kotlin.runCatching {
        setLoading(true)
        delay(300)
        liveEventRepository.getEvent(item.id)
    }.onSuccess { intent ->
        setLoading(false)
        // The message replaces [PRICE] with the intent's amount and deletes [CURRENCY]. For
        // example, amount "12.50" turns "Sell for [PRICE] [CURRENCY]?" into "Sell for 12.50 ?".
        // The dialog is not cancelable, so a choice is required, and it carries the intent as
        // data.
        postMessage(
            intent
                ?.let { mIntent ->
                    DialogUIMessage.Builder()
                        .withTitle(R.string.history_cash_out_intent_title)
                        .withMessage(
                            context.getStringOrEmpty(R.string.history_cash_out_intent_message)
                                .replace("[PRICE]", mIntent.amount)
                                .replace("[CURRENCY]", "")
                        )
                        .withPositiveActionText(R.string.yes)
                        .withNegativeActionText(R.string.no)
                        .withCancelable(false)
                        .withId(882)
                        .withData("SELL_STAKE_DIALOG_DATA_KEY_1", mIntent)
                        .create()
                } ?: UIMessage.defaultDialogMessage(R.string.history_cash_out_unavailable_message)
            )
    }.onFailure { error ->
        // A cancellation is only reported through its cause
        val cause = if (error is CancellationException) error.cause else error
        if (cause != null) {
            setLoading(false)
            showError(errorMessageHandler.toErrorMessage(cause))
        }
    }
}
