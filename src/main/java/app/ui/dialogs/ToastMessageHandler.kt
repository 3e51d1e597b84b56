/*
 * Shows a long toast for a toast message with non-blank text. It returns false, so the message
 * stays untracked, for other message types, for blank text, or when the host has no activity.
 */
package app.ui.dialogs

import android.widget.Toast
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.uiMessage.UIMessage

class ToastMessageHandler(val handler: UiHost) : UIMessageHandler {
    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is ToastUIMessage) return false

        val toastMessage = uiMessage.messageTW.unwrap()
        if (toastMessage.isBlank()) {
            return false
        }

        val activity = handler.activity2 ?: return false

        Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show()

        return true
    }
}
