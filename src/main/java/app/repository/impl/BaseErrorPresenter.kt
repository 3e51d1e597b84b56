/*
 * Maps a throwable to a user-facing message through the handler and posts it to the pipeline as a
 * bottom-dialog error.
 */
package app.repository.impl

import app.contract.MessagePipeline
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.MessageType

abstract class BaseErrorPresenter(
    val messagePipeline: MessagePipeline,
    val errorMessageHandler: ErrorMessageHandler,
) {
    fun showError(throwable: Throwable) {
        val message = errorMessageHandler.toErrorMessage(throwable)
        messagePipeline.postError(message, MessageType.BOTTOM_DIALOG)
    }
}
