/*
 * handle returns true when this handler took care of the message and false otherwise.
 */
package app.ui.dialogs

import com.welteza.app.model.uiMessage.UIMessage

interface UIMessageHandler {
    fun handle(uiMessage: UIMessage): Boolean
}
