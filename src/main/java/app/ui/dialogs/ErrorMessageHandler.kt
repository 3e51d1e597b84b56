package app.ui.dialogs

import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage

class ErrorMessageHandler(private val handler: UiHost) : UIMessageHandler {

    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is BottomDialogUIMessage) return false

        // Any non-Boolean result from execute, including null, counts as not handled.
        return ErrorDialogNavCmd(uiMessage.errorMessage).execute(handler.activity2) as? Boolean ?: false
    }
}
