/*
 * Holds the live chat screen state and turns the repository's rating and environment streams into
 * three outputs: message items, attachment items and the view state. One mutable state object is
 * shared by the observers, the click handlers and the live data, so outputs post that same
 * instance after changing it in place. Construction marks the chat as in use and registers
 * forever-observers; onCleared reverses both.
 */
package app.livechat.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.repository.LiveChatController
import app.uicore.BaseViewModel
import adapter.FlexibleItem
import com.welteza.app.model.IS_QA
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.livechatFlow.LiveChatStateImpl
import com.welteza.app.ui.livechatFlow.ViewState
import livechat.items.ChatItemMapper
import app.ui.dialogs.ErrorMessageHandler

class LivechatViewModel(
    application: Application,
    livechatContentMapper: ChatItemMapper,
    val repository: LiveChatController,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseViewModel() {

    // region Messages
    val mutableMessagesData = MutableLiveData<List<FlexibleItem>>()
    /**
     * messages2, attachments and chatStateData are the same objects as their mutable counterparts,
     * not read-only views.
     */
    val messages2 = mutableMessagesData
    // endregion

    // region Attachments
    // Output
    val mutableAttachmentsData = MutableLiveData<List<FlexibleItem>>()
    val attachments = mutableAttachmentsData
    // endregion

    val chatState = LiveChatStateImpl(
        rating = repository.messages.value,
        application = application,
        environment = repository.environment,
        livechatContentMapper = livechatContentMapper,
    )
    val mutableChatStateData = MutableLiveData<ViewState>()
    val chatStateData = mutableChatStateData // public value
    val chatStateRef = chatState

    //region listeners
    val ratingObserver: Observer<LCRating?> = ChatRatingObserver(viewModel = this)
    val environmentObserver: NonNullObserver<LCEnvironment> = object : NonNullObserver<LCEnvironment>() {
        override fun onChangedNonNull(value: LCEnvironment) {
            val state = chatStateRef
            var chatStateChanged = false
            var viewStateUpdated = false

            if (state.chat != value.chat) {
                // Example: if the chat changes but its state does not, the view state is posted
                // while message items are rebuilt only if the messages also changed.
                chatStateChanged = state.chat.state != value.chat.state
                state.chat = value.chat
                viewStateUpdated = true
            }

            if (state.typing != value.typing) {
                state.typing = value.typing
                viewStateUpdated = true
            }

            // Contents are rebuilt when the messages or the chat state change
            val contentMapper = state.chatItemMapper
            var contentsUpdated = false
            if (state.messages != value.messages || chatStateChanged) {
                state.messages = value.messages
                state.typing = value.typing
                // Items are built from state.chat, already updated above, so they reflect the new
                // chat.
                state.contents = contentMapper.buildMessageItems(state.chat, state.messages)
                contentsUpdated = true
            }

            var attachmentsUpdated = false
            // A new attachment list rebuilds the items and also marks the view state for posting.
            if (state.attachments != value.attachments) {
                state.attachments = value.attachments
                state.attachmentItems = contentMapper.createAttachmentItems(state.attachments)
                attachmentsUpdated = true
                viewStateUpdated = true
            }

            // Posting comes after every field is updated, so observers see the finished state;
            // postValue can be called from any thread.
            if (contentsUpdated) {
                mutableMessagesData.postValue(chatState.contents)
            }
            if (viewStateUpdated) {
                mutableChatStateData.postValue(chatState)
            }
            if (attachmentsUpdated) {
                mutableAttachmentsData.postValue(chatState.attachmentItems)
            }
        }
    }
    //endregion

    init {
        // Output
        chatStateData.postValue(chatStateRef)
        messages2.postValue(chatStateRef.contents)
        attachments.postValue(chatStateRef.attachmentItems)

        // Input
        repository.run {
            setUsingState(LCUsingState.USING)

            // observeForever ties these observers to no lifecycle, so they stay registered until
            // onCleared removes them.
            messages.observeForever(ratingObserver)
            status.observeForever(environmentObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Input
        repository.run {
            setUsingState(LCUsingState.NOT_USING)

            messages.removeObserver(ratingObserver)
            status.removeObserver(environmentObserver)
        }

        // Output
        chatStateRef.apply {
            this.attachments = emptyList()
            this.attachmentItems = emptyList()
        }
    }

    // Show QA only message
    fun showQaMessage(message: String) {
        // Blank messages and non-QA builds are ignored, so callers can pass diagnostic text
        // unconditionally.
        if (message.isBlank()) return
        if (!IS_QA) return

        postMessage(UIMessage.defaultDialogMessage(message = message))
    }
}
