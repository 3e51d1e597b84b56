/*
 * Holds the error-to-message contract and a handler that shows bottom dialog messages by running
 * an error dialog navigation command.
 */
package app.ui.dialogs

import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage

import com.welteza.app.model.ErrorMessage

/** Turns a failure into the message the user sees; the error mappers implement it. */
interface ErrorMessageHandler {
    fun toErrorMessage(throwable: Throwable): ErrorMessage

    /**
     * Both defaults simply delegate to toErrorMessage.
     */
    fun getErrorMessage(throwable: Throwable): ErrorMessage = toErrorMessage(throwable)

    fun handle(throwable: Throwable): ErrorMessage = toErrorMessage(throwable)
}

class BottomDialogUIMessageHandler(private val handler: UiHost) : UIMessageHandler {

    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is BottomDialogUIMessage) return false

        // The message counts as handled only when execute returns the Boolean true; any other
        // result, including a non-Boolean, yields false.
        return ErrorDialogNavCmd(uiMessage.errorMessage).execute(handler.activity2) as? Boolean ?: false
    }
}
