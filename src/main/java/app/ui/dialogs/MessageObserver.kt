/*
 * Offers each non-null UI message to every handler in list order, without stopping at the first
 * taker. It sends the message data to analytics once for each handler that accepts the message.
 */
package app.ui.dialogs

import androidx.lifecycle.Observer
import com.welteza.app.model.uiMessage.UIMessage

class MessageObserver(private val dispatcher: MessageDispatcher, private val handler: UiHost) :
    Observer<UIMessage?> {
    override fun onChanged(uiMessage: UIMessage?) {
        if (uiMessage != null) {
            dispatcher.handlers.forEach { h ->
                if (h.handle(uiMessage)) {
                    uiMessage.id
                    handler.trackData(uiMessage.data)
                }
            }
        }
    }
}
