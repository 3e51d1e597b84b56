/*
 * Holds the host and the message handlers built for it, and subscribes a MessageObserver to a
 * stream of UI messages. attachHandler must be called first, because observe returns without
 * subscribing while no host is set.
 */
package app.ui.dialogs

import com.welteza.app.model.uiMessage.UIMessage
import app.uicore.SingleLiveEvent

class MessageDispatcher {
    var handler: UiHost? = null
    var handlers: List<UIMessageHandler> = emptyList()

    fun attachHandler(handler: UiHost) {
        this.handler = handler
        this.handlers = listOf(
            ToastMessageHandler(handler),
            DialogUIMessageHandler(handler),
            BottomDialogUIMessageHandler(handler)
        )
    }

    fun observe(liveData: SingleLiveEvent<UIMessage>) {
        val handler = this.handler ?: return
        liveData.observe(
            handler.viewLifecycleOwner2,
            MessageObserver(this, handler)
        )
    }
}
