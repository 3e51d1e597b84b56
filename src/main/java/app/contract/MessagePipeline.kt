/*
 * Outlet for user-facing messages: errors tagged with a message type, and toasts.
 */
package app.contract

import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.MessageType
import com.welteza.app.model.uiMessage.ToastUIMessage

interface MessagePipeline {
    fun postError(errorMessage: ErrorMessage, messageType: MessageType)
    fun postToast(message: ToastUIMessage)
}
