/*
 * Checks whether a transaction can be cancelled and reports the outcome through the view model.
 * The cancelling indicator is shown first and hidden again on success and on reported errors. A
 * true result opens loading, false shows an error dialog, and a thrown error becomes an API error
 * snackbar.
 */
package app.balance

import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import model.Transaction

internal class CancelTransactionCollector(
    private val viewModel: BalanceViewModel,
    private val transaction: Transaction,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.showCancellingTransaction(true)

            // A transaction with no cancel data is treated as not cancellable and goes to the
            // dialog without the availability check.
            if (transaction.cancel == null) {
                return@runCatching false
            }

            val canBackTransaction = viewModel.quickService.checkAvailability(transaction = transaction)
            delay(500L)
            // The user is reloaded after the check and a half-second pause, before the result is
            // reported.
            viewModel.observeAndLoadUser.loadUser()
            canBackTransaction
        }.onSuccess { canBackTransaction ->
            viewModel.showCancellingTransaction(false)

            if (canBackTransaction) {
                viewModel.openLoading(false)
            } else {
                viewModel.openDialog(
                    DialogUIMessage.Builder()
                        .withMessage(R.string.err_can_not_back_transaction)
                        .withPositiveActionText(R.string.ok).create()
                )
            }
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> {
                    // A cancellation without a cause is ignored entirely; one with a cause is
                    // reported like any other error.
                    throwable.cause?.let { cause ->
                        viewModel.showCancellingTransaction(false)
                        viewModel.openApiErrorSnack(viewModel.uiMessageFactory.toErrorMessage(cause))
                    }
                }

                else -> {
                    viewModel.showCancellingTransaction(false)
                    viewModel.openApiErrorSnack(viewModel.uiMessageFactory.toErrorMessage(throwable))
                }
            }
        }
    }
}
