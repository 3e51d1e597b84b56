/*
 * Submits the identification order. It marks the form loading, builds the order, waits 300 ms and
 * sends the order through the repository. Success clears loading and posts the navigation command
 * derived from the result for IXBERIX_FULL. Each failure branch clears loading, then asks for
 * phone confirmation, shows an error dialog and finishes, or shows an error.
 */
package identification3

import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import app.verification3.IdentMethod

internal suspend fun DocumentIdentViewModel.wannaContinue() {
    // runCatching also catches exceptions from buildIdentInfo and delay, including cancellation.
    runCatching {
        formState.isLoading = true
        postState()

        val fullIdentOrder = formState.buildIdentInfo()

        delay(300)

        repository.sendIxberixFullIdentOrder(fullIdentOrder)
    }.onSuccess { identInfo ->
        formState.isLoading = false
        postState()

        val getAfterOrderNavCmd = identInfo.getAfterOrderNavCmd(IdentMethod.IXBERIX_FULL)
        postNavCommand(getAfterOrderNavCmd)
    }.onFailure { failure ->
        // A cancellation is only handled through its cause
        val error = (if (failure is CancellationException) failure.cause else failure) ?: return@onFailure
        when (error) {
            is PhoneNotVerifiedException -> {
                formState.isLoading = false
                postState()
                postNavCommand(ConfirmPhoneNavCmd())
            }
            is NeedCloseIdentException -> {
                formState.isLoading = false
                postState()
                // The message is built from the wrapped cause, not from the
                // NeedCloseIdentException itself.
                val navCmd = ErrorDialogNavCmd(errorMessageHandler.toErrorMessage(error.cause))
                emitErrorAndFinish(navCmd)
            }
            else -> {
                formState.isLoading = false
                postState()
                showError(errorMessageHandler.toErrorMessage(error))
            }
        }
    }
}
