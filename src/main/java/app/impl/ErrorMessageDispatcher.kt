/*
 * Routes error and toast messages to a single-event UI stream, and only while that stream has
 * active observers. An error posted with no observer is put as plain text into a second LiveData.
 * A forever-observer on that text stream checks again when the value is delivered, and if
 * observers have appeared by then it forwards the text as a toast. Toasts posted with no observer
 * are dropped.
 */
package app.impl

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.contract.MessagePipeline
import app.uicore.SingleEventLiveData
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.MessageType
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.uiMessage.UIMessage

class ErrorMessageDispatcher(
    val application: Application
) : MessagePipeline {

    private val uiMessages = SingleEventLiveData<UIMessage>()
    private val textMessages = MutableLiveData<String>()
    init {
        textMessages.observeForever {
            val text = it ?: return@observeForever
            if (uiMessages.hasActiveObservers()) {
                uiMessages.postValue(ToastUIMessage(text))
            }
        }
    }

    /**
     * The message and uuid are joined into one text. Toast and dialog messages are built from that
     * text, but BOTTOM_DIALOG is built from the full ErrorMessage.
     */
    override fun postError(errorMessage: ErrorMessage, type: MessageType) {
        val text = errorMessage.joinMessageAndUuid()
        if (uiMessages.hasActiveObservers()) {
            val uiMessage = when (type) {
                MessageType.TOAST -> ToastUIMessage(text)
                MessageType.DIALOG -> UIMessage.defaultDialogMessage(text)
                MessageType.BOTTOM_DIALOG -> UIMessage.defaultBottomDialogMessage(errorMessage)
            }
            uiMessages.postValue(uiMessage)
        } else {
            textMessages.postValue(text)
        }
    }

    override fun postToast(uiMessage: ToastUIMessage) {
        if (uiMessages.hasActiveObservers()) {
            uiMessages.postValue(uiMessage)
        }
    }
}
