/*
 * Registers the order in a coroutine launched on the view model. sending is set and posted before
 * the repository call and cleared again afterwards. On success it navigates to step three with the
 * same check-code result, and on failure it shows the mapped error message.
 */
package app.regstep1

import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.RegOrder
import com.welteza.app.model.navCmd.RegNewStep3NavCmd
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

fun RegNewStep1ViewModel.register(
    confirmCheckCodeResult: CheckCodeResult,
    regOrder: RegOrder,
) {
    launch {
        runCatching {
            inputs.sending = true
            postState()

            authFlowRepository.registerOrder(
                code = confirmCheckCodeResult.code,
                order = regOrder,
                messageId = confirmCheckCodeResult.messageId,
            )
        }.onSuccess {
            inputs.sending = false
            postState()

            postNavCommand(
                RegNewStep3NavCmd(
                    checkCodeResult = confirmCheckCodeResult
                )
            )
        }.onFailure { e ->
            // A cancellation is only reported when it wraps another error
            val cause = if (e is CancellationException) e.cause else e
            // A bare cancellation has a null cause, so sending stays true and no error is shown.
            if (cause != null) {
                inputs.sending = false
                postState()

                showError(errorMessageHandler.getErrorMessage(cause))
            }
        }
    }
}
