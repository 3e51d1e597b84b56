/*
 * Submits the identification order: it sets the loading flag, stores the order built from the
 * form, waits 300 ms and sends it through the repository. On success the flag is cleared and the
 * navigation command derived from the response for the simple passport method is posted. On
 * failure the flag is also cleared, and the exception type picks the next step: the check-order
 * screen, phone confirmation, an error dialog followed by finishing, or a plain error message.
 */
package app.dalridex

import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.exception.InnNotFoundException
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.DalriDexCheckOrderNavCmd
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import app.verification3.IdentMethod
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class WannaNextCoroutine(private val viewModel: DalriDexIdentViewModel) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.inputState.isLoading = true
            viewModel.postState()
            val order = viewModel.inputState.toOrder()
            // The order is saved before sending, so storage holds it even if the request fails.
            viewModel.storage.setOrder(order)

            delay(300)
            viewModel.repository.sendDalriDexIdentOrder(order, false)
        }.onSuccess { identInfo ->
            viewModel.inputState.isLoading = false
            viewModel.postState()
            viewModel.postNavCommand(identInfo.getAfterOrderNavCmd(IdentMethod.PASSPORT_SIMPLE))
        }.onFailure { exc ->
            // a cancellation is only handled when it wraps the real failure
            val throwable = if (exc is CancellationException) exc.cause ?: return else exc

            viewModel.inputState.isLoading = false
            viewModel.postState()
            when (throwable) {
                is InnNotFoundException -> {
                    viewModel.postNavCommand(DalriDexCheckOrderNavCmd)
                }
                is PhoneNotVerifiedException -> {
                    viewModel.postNavCommand(ConfirmPhoneNavCmd())
                }
                is NeedCloseIdentException -> {
                    // Only the cause of NeedCloseIdentException is turned into the dialog message.
                    viewModel.openErrorDialogAndFinish(
                        ErrorDialogNavCmd(
                            viewModel.errorMessageHandler.toErrorMessage(throwable.cause)
                        )
                    )
                }
                else -> {
                    viewModel.showError(viewModel.errorMessageHandler.toErrorMessage(throwable))
                }
            }
        }
    }
}
