/*
 * Builds a registration bundle from a send-code response inside a launched coroutine and sets the
 * view model's loading state around that work. It then either navigates to the first registration
 * step or shows a mapped error message.
 */
package app.smsauth

import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.navCmd.RegStep1NavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun registrationCoroutine(
    coroutineScope: CoroutineScope,
    viewModel: SmsAuthViewModel,
    phone: String,
    response: SendCodeResponse,
) {
    coroutineScope.launch {
        // runCatching also catches exceptions thrown while posting the loading state, so those
        // exceptions reach the error branch.
        val result = runCatching {
            viewModel.viewStateImpl.loading = true
            viewModel.postState()
            val countryId = viewModel.initialPhone
            val request = response.request
            RegistrationBundle(
                phone,
                request.phone,
                request.uiPhone,
                response.messageId,
                countryId,
            )
        }
        result.onSuccess { bundle ->
            viewModel.viewStateImpl.loading = false
            viewModel.postState()
            viewModel.postNavCommand(RegStep1NavCmd(bundle))
        }
        var error = result.exceptionOrNull()
        // A cancellation is reported only through its cause
        if (error is CancellationException) {
            error = error.cause
        }
        // A cancellation without a cause ends here with no state change and no message.
        if (error != null) {
            viewModel.viewStateImpl.loading = false
            viewModel.postState()
            viewModel.showError(viewModel.errorMessageHandler.toErrorMessage(error))
        }
    }
}
