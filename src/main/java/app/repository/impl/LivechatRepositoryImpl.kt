/*
 * Keeps a live chat session over a web socket and publishes its state as LiveData snapshots.
 * Incoming socket text is parsed and passed to an ordered chain of handlers, which call back into
 * the repository to update the chat, users, typing state and a pool of messages. Outgoing text and
 * uploaded files become pool entries first, in DELIVERING or WAITING_FOR_DELIVERING state
 * depending on canSendMessage. The pool is then sorted and grouped by validateMessagesPool, copied
 * to messageList by notifyMessages, and the payloads are sent after a short delay. poolMutex
 * guards both the message pool and the pending attachments. Socket state changes move chat.state
 * and can start the connected handler or the reconnect coroutine.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.config.ApiSettings
import app.contract.AppLogger
import app.contract.MessagePipeline
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.LanguageStorage
import app.livechat2.LiveChatStateStorage
import app.livechat2.TokenStorage
import app.repository.LiveChatController
import app.repository.LiveChatSession
import app.repository.UserRepository2
import app.util.DateFormats
import app.util.containsAny
import app.util.randomUuid
import app.api.ApiScope
import app.websocket.WebSocketState
import socket.SocketMessageListener
import socket.SocketStateListener
import websocket.WebSocketClient
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.livechat.handlers.LCChatTransferredHandler
import com.welteza.app.model.livechat.handlers.LCDeactivatedChatHandler
import com.welteza.app.model.livechat.handlers.LCGetChatHandler
import com.welteza.app.model.livechat.handlers.LCIncomingEventHandler
import com.welteza.app.model.livechat.handlers.LCIncomingTypeIndicator
import com.welteza.app.model.livechat.handlers.LCListThreadsHandler
import com.welteza.app.model.livechat.handlers.LCLoginHandler
import com.welteza.app.model.livechat.handlers.LCMarkedAsSeenHandler
import com.welteza.app.model.livechat.handlers.LCQueuePositionUpdated
import com.welteza.app.model.livechat.handlers.LCResumeChatHandler
import com.welteza.app.model.livechat.handlers.LCSendEventHandler
import com.welteza.app.model.livechat.handlers.LCSocketMessageHandler
import com.welteza.app.model.livechat.handlers.LCStartChatHandler
import com.welteza.app.model.livechat.handlers.LCUserAddedToChatHandler
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.other.LCSocketLogger
import com.welteza.app.model.livechat.other.LCSocketMessageParser
import com.welteza.app.model.livechat.payloads.LCDeactivateChatPayload
import com.welteza.app.model.livechat.payloads.LCFileMessagePayload
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import com.welteza.app.model.livechat.payloads.LCSneakPeekPayload
import com.welteza.app.model.livechat.payloads.LCSocketPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Resends a message that previously failed; any error along the way is swallowed.
 */
class SendMessageAgainContinuation(
    private val message: LCMessage,
    private val repository: LivechatRepositoryImpl,
) {
    /**
     * Acts only on messages in ERROR state. It reuses the message's localId, so
     * addOrReplaceMessageInPool replaces the existing pool entry rather than adding a second one.
     */
    suspend fun invoke() {
        // Every exception in the resend path is swallowed here, including one thrown by
        // socket.send.
        runCatching {
            if (message.state == LCMessageState.ERROR) {
                // canSendMessage has side effects. On a deactivated chat it sends a resume
                // payload, and when offline it reconnects the socket.
                val readyToSend = repository.canSendMessage()
                val date = LCMessageDate.createFromNow(repository.isoDateFormat)
                val localId = message.localId
                val serverId = message.serverId
                // An empty thread id marks a message that is not yet bound to a thread.
                // newChatThread later sends such WAITING_FOR_DELIVERING messages.
                val threadId = if (readyToSend) repository.getChat().thread.id else ""
                val user = message.user
                val type = message.type
                val state = if (readyToSend) LCMessageState.DELIVERING
                else LCMessageState.WAITING_FOR_DELIVERING
                // When the entry still exists, the replace branch keeps its original localDate and
                // grouping flags. The new date is stored only as serverDate.
                repository.addOrReplaceMessageInPool(localId, serverId, threadId, date, date, user, type, state)
                // The pool is sorted and regrouped before notifyMessages copies it, so the
                // published list is already ordered.
                repository.validateMessagesPool()
                repository.notifyMessages()
                if (readyToSend) {
                    // Short pause before pushing the message to the socket
                    delay(150L)
                    // If asPayload yields null, nothing is sent and the pool entry keeps the state
                    // set above.
                    val payload = message.asPayload(repository)
                    if (payload != null) {
                        repository.socket.send(payload.formMessage())
                    }
                }
            }
        }
    }
}

/**
 * Reacts only when the connection flag actually changes.
 */
class OnlineStatusCollector(
    private val connectedRef: BooleanRef,
    private val repository: LivechatRepositoryImpl,
) {
    /**
     * Example: with element false, a call with true sets it to true and notifies. A second call
     * with true does nothing.
     */
    suspend fun invoke(connected: Boolean): Unit {
        if (this.connectedRef.element != connected) {
            this.connectedRef.element = connected
            // The status is the published environment; it is posted again for the new flag.
            this.repository.notifyEnvironment()
        }
    }
}

/**
 * Orders messages by local timestamp, oldest first. Because sortWith is stable, messages with
 * equal timestamps keep their pool order.
 */
class MessageDateComparator : Comparator<LCMessage> {
    override fun compare(first: LCMessage, second: LCMessage): Int {
        return compareValues(
            first.localDate.dateAndTime,
            second.localDate.dateAndTime
        )
    }
}


/**
 * The class is its own CoroutineScope. Every launch here runs on the main dispatcher under one
 * SupervisorJob, so a failing child does not cancel its siblings.
 */
class LivechatRepositoryImpl(
    messagePipeline: MessagePipeline,
    techInfoRepository: LiveChatSession,
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
    internal val logger: AppLogger,
    private val apiScope: ApiScope,
    internal val userRepository: UserRepository2,
    internal val languageSettings: LanguageStorage,
    internal val livechatTokenStorage: TokenStorage,
    internal val livechatUsingStateStorage: LiveChatStateStorage,
) : BaseErrorPresenter(messagePipeline, errorMessageHandler), LiveChatController, CoroutineScope,
    SocketStateListener, SocketMessageListener, LCChatActions {

    /**
     * This context lives as long as the repository. cancelJob only cancels chatJob, not this
     * SupervisorJob.
     */
    private val context = Dispatchers.Main + SupervisorJob()
    /**
     * The date-only format is shared with the resend helper, the socket handlers and
     * LCMessageDate.createFromNow, so every local date is built with the same format.
     */
    internal val isoDateFormat = DateFormats.createDateOnlyFormat()
    /**
     * Keyed by user id, so adding a user with an existing id overwrites the stored entry.
     */
    private val users = ConcurrentHashMap<String, LCUser>()
    private val socketMessageParser = LCSocketMessageParser()
    /**
     * Starts as null. showRating ignores calls while the value is null, so only newChatActivation
     * or a later non-null post can make a rating visible.
     */
    private val ratingMutable = MutableLiveData<LCRating?>(null)
    /**
     * Set to true when an agent message is newly added while the chat is NOT_USING. It is reset to
     * false on USING and exposed as typingState.
     */
    internal val _isSending = MutableStateFlow(false)
    private val isSending = _isSending
    internal var chat = LCChat.defaultChat
    internal var typing = LCTyping.notTyping
    /**
     * Only the first transition to USING connects the socket. Later connects come from
     * canSendMessage when the chat is offline.
     */
    internal var needsConnect = true
    /**
     * Guarded by poolMutex and keyed by attachment name. attachmentsView is the copy that gets
     * published.
     */
    internal val pendingAttachments = arrayListOf<LCAttachment>()

    internal var attachmentsView = listOf<LCAttachment>()

    /**
     * A snapshot of messagesPool, replaced only by notifyMessages. The lookup methods read this
     * snapshot, so they miss pool changes until the next notifyMessages runs.
     */
    internal var messageList = listOf<LCMessage>()
    /**
     * Every mutation of the pool happens inside poolMutex.withLock.
     */
    internal val messagesPool = arrayListOf<LCMessage>()
    /**
     * The lock is not reentrant. A method that already holds it must not call another method that
     * also takes it, so notifyAttachments and notifyMessages are only called outside the lock or
     * launched separately.
     */
    internal val poolMutex = Mutex()
    private val environmentMutable = MutableLiveData<LCEnvironment>()
    private val environmentLiveData = environmentMutable
    internal val socket: WebSocketClient

    /**
     * Order matters here: onMessage stops at the first handler whose handleSocketMessage returns
     * true.
     */
    private val socketHandlers: MutableList<LCSocketMessageHandler>

    init {
        // Parses server timestamps with six fractional digits in UTC. It is passed only to the
        // thread-list and incoming-event handlers.
        val isoDateTimeFormat =
            DateFormats.createDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        val livechatSettings = remoteSettingsGetter.getLocaleConfig().livechatSettings
        // replaceFirst turns an http base into ws and an https base into wss. The path is appended
        // directly, so apiUrl must end with a slash.
        val url = livechatSettings.apiUrl.replaceFirst("http", "ws") + "v3.5/customer/rtm/ws" +
                "?organization_id=${livechatSettings.organizationId}"
        // The repository registers as both state and message listener. Creating the client does
        // not connect it; setUsingState(USING) or canSendMessage does that.
        socket = WebSocketClient(url, HashMap(), LCSocketLogger(logger)).apply {
            addStateListener(this@LivechatRepositoryImpl)
            addMessageListener(this@LivechatRepositoryImpl)
        }
        socketHandlers = mutableListOf(
            LCLoginHandler(socket, this, techInfoRepository),
            LCStartChatHandler(socket, this),
            LCResumeChatHandler(socket, this),
            LCGetChatHandler(
                socket,
                this,
                remoteSettingsGetter.getLocaleConfig().livechatSettings.nativeThreadsLimit
            ),
            LCListThreadsHandler(socket, this, isoDateFormat, isoDateTimeFormat),
            LCIncomingTypeIndicator(socket, this),
            LCIncomingEventHandler(socket, this, isoDateFormat, isoDateTimeFormat),
            LCMarkedAsSeenHandler(socket, this),
            LCSendEventHandler(socket, this),
            LCDeactivatedChatHandler(socket, this),
            LCQueuePositionUpdated(socket, this, isoDateFormat),
            LCUserAddedToChatHandler(socket, this),
            LCChatTransferredHandler(socket, this, isoDateFormat),
        )
        // The first emission equal to the current user is ignored. Any later change of userState
        // launches performClearAll and becomes the new reference state.
        var lastUserState = userRepository.getCurrentUser()
        userRepository.userState
            .onEach { state ->
                if (state != lastUserState) {
                    lastUserState = state
                    launch { performClearAll() }
                }
            }
            .launchIn(this)
    }

    /**
     * A getter, so it can refer to ratingLiveData, which is declared further down, without hitting
     * an uninitialised field.
     */
    override val messages get() = ratingLiveData
    /**
     * Builds a new snapshot on every read from the current chat, messageList, attachmentsView and
     * typing.
     */
    override val environment get() = LCEnvironment(chat, messageList, attachmentsView, typing)
    override fun reconnect() {
        launch {
            runCatching {
                // The typed text is read before sendText("") clears it. sendMessage then sends the
                // trimmed text together with any uploaded attachments.
                val lastText = chat.typedMessage.trim()
                sendText("")
                sendMessage(lastText)
            }
        }
    }

    override val typingState get() = isSending
    override fun setUsingState(state: LCUsingState) {
        when (state) {
            LCUsingState.USING -> {
                _isSending.value = false
                // Only the first transition to USING connects the socket; later USING calls skip
                // the connect.
                if (needsConnect) {
                    socket.connect()
                    needsConnect = false
                }
            }

            LCUsingState.NOT_USING -> {
                // The socket is closed only if the chat is already deactivated. Otherwise it stays
                // connected while the chat is not in use.
                if (chat.activation == LCChat.Activation.DEACTIVATED) {
                    socket.disconnect()
                    cancelJob()
                }
            }

            else -> {
            }
        }
        // Every state is persisted, including ones not handled above. addOrReplaceMessageInPool
        // reads the persisted value to decide on _isSending.
        livechatUsingStateStorage.setUsingState(state)
    }

    override suspend fun submitRating(rating: LCRating) {
        // LIKED maps to 1 and DISLIKED to 0. NOTHING returns early, without calling the API or
        // clearing the rating.
        val isLiked = when (rating.score) {
            LCRating.Score.LIKED -> 1
            LCRating.Score.DISLIKED -> 0
            LCRating.Score.NOTHING -> return
        }
        apiScope
            .livechatApiProvider()
            .provide()
            .sendMessage(
                isLiked,
                rating.chatId,
                rating.comment,
                rating.threadId
            )
        // The rating is cleared only after the API call returns. If the call throws, the rating
        // stays posted.
        ratingMutable.postValue(null)
    }

    override fun resendMessage(message: LCMessage) {
        launch {
            SendMessageAgainContinuation(message, this@LivechatRepositoryImpl).invoke()
        }
    }

    /**
     * Answers whether messages can go out now. It also kicks off recovery: a deactivated chat is
     * resumed, and an offline chat reconnects. Only ONLINE together with ACTIVATED returns true.
     */
    internal suspend fun canSendMessage(): Boolean {
        return when (chat.state) {
            LCChat.State.INITIAL, LCChat.State.RECONNECTING, LCChat.State.CONNECTING -> return false
            LCChat.State.ONLINE -> {
                when (chat.activation) {
                    LCChat.Activation.DEACTIVATED -> {
                        // Drops the pool entry whose localId is "queue", if there is one.
                        removeMessageInPool("queue")
                        // Returns false, so the caller stores its messages as
                        // WAITING_FOR_DELIVERING. newChatThread sends them once an active thread
                        // arrives under ACTIVATED.
                        socket.send(LCResumeChatPayload(chat.id, this).formMessage())
                        return false
                    }

                    LCChat.Activation.INITIAL, LCChat.Activation.DEACTIVATING, LCChat.Activation.ACTIVATING -> return false
                    LCChat.Activation.ACTIVATED -> return true
                }
            }

            LCChat.State.OFFLINE -> {
                removeMessageInPool("queue")
                socket.connect()
                return false
            }
        }
    }

    internal fun updateChatState(state: LCChat.State) {
        // Repeating the current state posts nothing, so observers only see real changes.
        if (chat.state == state) return
        logger.log("state = $state")
        chat = chat.copy(state = state)
        notifyEnvironment()
    }

    internal fun notifyAttachments() {
        launch {
            poolMutex.withLock {
                // The copy is taken under the lock, so the published list cannot change while
                // sendAttachment or removeAttachment edits the original.
                attachmentsView = ArrayList(pendingAttachments)
                environmentMutable.postValue(
                    LCEnvironment(
                        chat,
                        messageList,
                        attachmentsView,
                        typing,
                    )
                )
            }
        }
    }

    /**
     * Matching is by localId. A replaced entry keeps its localDate and grouping flags and moves to
     * the end of the pool. The method does not sort; callers run validateMessagesPool afterwards
     * to restore the order.
     */
    override suspend fun addOrReplaceMessageInPool(
        localId: String,
        serverId: String,
        threadId: String,
        localDate: LCMessageDate,
        serverDate: LCMessageDate,
        user: LCUser?,
        type: LCMessageType,
        state: LCMessageState,
    ) {
        poolMutex.withLock {
            val message = messagesPool.find { it.localId == localId }
            if (message != null) {
                val replacement = message.copy(
                    serverId = serverId,
                    threadId = threadId,
                    serverDate = serverDate,
                    user = user,
                    type = type,
                    state = state
                )
                messagesPool.remove(message)
                messagesPool.add(replacement)
            } else {
                val newMessage = LCMessage(
                    localId = localId,
                    serverId = serverId,
                    localDate = localDate,
                    serverDate = serverDate,
                    user = user,
                    isItFirstInGroup = false,
                    isItLastInGroup = false,
                    needShowAvatar = false,
                    type = type,
                    state = state,
                    threadId = threadId
                )
                messagesPool.add(newMessage)
                // Only a newly inserted agent message raises the flag; a replacement never does.
                if (livechatUsingStateStorage.getUsingState() == LCUsingState.NOT_USING) {
                    if (newMessage.userType() == LCUser.Type.AGENT) {
                        _isSending.value = true
                    }
                }
            }
        }
    }

    override fun addUser(user: LCUser) {
        users[user.id] = user
    }

    override fun addUsers(users: Map<String, LCUser>) {
        this.users.putAll(users)
    }

    /**
     * Records the typed text and sends a sneak-peek payload each time the text grows to a multiple
     * of ten characters. For example, going from 9 to 10 characters sends, 10 to 9 does not, 3 to
     * 20 sends, and 3 to 15 does not. An empty string never sends, because its length is not
     * greater.
     */
    override fun sendText(typedMessage: String) {
        if (typedMessage == chat.typedMessage) return
        if (typedMessage.length % 10 == 0 && typedMessage.length > chat.typedMessage.length) {
            launch {
                runCatching {
                    socket.send(
                        LCSneakPeekPayload(
                            chat.id,
                            typedMessage
                        ).formMessage()
                    )
                }
            }
        }
        chat = chat.copy(typedMessage = typedMessage)
        notifyEnvironment()
    }

    /**
     * Posts without taking the lock and uses the current messageList snapshot, not the pool.
     */
    internal fun notifyEnvironment() {
        environmentMutable.postValue(
            LCEnvironment(
                chat,
                messageList,
                attachmentsView,
                typing,
            )
        )
    }

    override val status get() = environmentLiveData
    /**
     * The richMessage argument is not used. The text is sent as a new message through sendMessage.
     */
    override fun editMessage(richMessage: LCMessage, text: String) {
        launch {
            runCatching { sendMessage(text) }
        }
    }

    internal fun cancelJob() {
        (chatJob)?.cancel()
        chatJob = null
    }

    /**
     * Assigned outside this file. cancelJob cancels it when the socket starts connecting or fails.
     */
    internal var chatJob: Job? = null
    override fun getChat(): LCChat = chat

    override val coroutineContext get() = context
    /**
     * Returns the first customer found. With more than one customer, ConcurrentHashMap iteration
     * order decides which one that is.
     */
    override fun getCustomer(): LCUser? {
        return users.filter {
            it.value.type == LCUser.Type.CUSTOMER
        }.values.firstOrNull()
    }

    /**
     * Searches the published snapshot, not the live pool.
     */
    override fun getMessageByLocalId(localId: String): LCMessage? {
        return messageList.find { it.localId == localId }
    }

    override fun getMessageByServerId(serverId: String): LCMessage? {
        return messageList.find { it.serverId == serverId }
    }

    override fun getUserById(id: String): LCUser? {
        return users[id]
    }

    /**
     * Replaces an existing rating only with a different one. It never sets a rating while the
     * current value is null.
     */
    override fun showRating(lcRating: LCRating) {
        val oldValue = ratingMutable.value
        if (oldValue == null) return
        if (oldValue == lcRating) return
        ratingMutable.postValue(lcRating)
    }

    override fun onStateChanged(state: WebSocketState) {
        when (state) {
            is WebSocketState.Connected -> {
                updateChatState(LCChat.State.ONLINE)
                launch {
                    ConnectedEventHandler(this, this@LivechatRepositoryImpl)()
                }
            }

            is WebSocketState.Disconnected -> {
                // If the chat is already RECONNECTING, updateChatState returns early, so this
                // branch leaves the state as it is.
                if (chat.state == LCChat.State.RECONNECTING) {
                    updateChatState(LCChat.State.RECONNECTING)
                } else {
                    updateChatState(LCChat.State.CONNECTING)
                }
            }

            is WebSocketState.Connecting -> {
                updateChatState(LCChat.State.OFFLINE)
                cancelJob()
            }

            is WebSocketState.DisconnectedByError -> {
                updateChatState(LCChat.State.RECONNECTING)
                cancelJob()
                launch { TryReconnectingCoroutine(this@LivechatRepositoryImpl).run() }
            }
        }
    }


    private val ratingLiveData = ratingMutable

    /**
     * Attachments are identified by name. A new name is appended as Uploading. The upload result
     * then turns every entry with that name into Uploaded or Error, and each change is published
     * through notifyAttachments.
     */
    override fun sendAttachment(attachment: LCAttachment) {
        launch {
            val uid = attachment.name
            val result = runCatching {
                poolMutex.withLock {
                    var taken = false
                    pendingAttachments.forEachIndexed { index, it ->
                        if (it.name == uid) {
                            val state = it.state
                            // Only a failed attachment with the same name is uploaded again
                            if (state !is LCAttachment.State.Error) return@launch
                            taken = true
                            pendingAttachments[index] =
                                attachment.copy(state = LCAttachment.State.Uploading)
                        }
                    }
                    if (!taken) {
                        pendingAttachments.add(attachment.copy(state = LCAttachment.State.Uploading))
                    }
                }
                // Called after the lock is released. notifyAttachments launches its own coroutine,
                // which waits for the same lock.
                notifyAttachments()
                apiScope
                    .livechatApiProvider()
                    .provide()
                    .uploadFile(
                        attachment.file,
                        attachment.mimeType
                    )
            }
            // On success, the value returned by uploadFile is wrapped into State.Uploaded, which
            // sendMessage later reads for the document URL.
            val uploaded = result.getOrNull()
            if (uploaded != null) {
                poolMutex.withLock {
                    pendingAttachments.forEachIndexed { index, it ->
                        if (it.name == attachment.name) {
                            pendingAttachments[index] =
                                it.copy(state = LCAttachment.State.Uploaded(uploaded))
                        }
                    }
                }
                notifyAttachments()
                return@launch
            }
            // Reached when runCatching caught an exception. Every entry with that name is marked
            // Error, and the UI is notified only if such an entry still exists.
            val error = result.exceptionOrNull() ?: return@launch
            logger.log(error)
            var shouldNotify = false
            poolMutex.withLock {
                pendingAttachments.forEachIndexed { index, it ->
                    if (it.name == attachment.name) {
                        shouldNotify = true
                        pendingAttachments[index] = it.copy(state = LCAttachment.State.Error)
                    }
                }
            }
            if (shouldNotify) notifyAttachments()
        }
    }

    /**
     * Moves a message in ERROR, DELIVERING or WAITING_FOR_DELIVERING to DELIVERED_NOT_READ. It
     * does not notify observers; the return value tells the caller whether anything changed.
     */
    override suspend fun markMessageAsDelivered(localId: String): Boolean {
        var isChanged = false
        poolMutex.withLock {
            messagesPool.forEachIndexed { index, it ->
                if (it.localId == localId) {
                    if (it.state.containsAny(
                            LCMessageState.ERROR,
                            LCMessageState.DELIVERING,
                            LCMessageState.WAITING_FOR_DELIVERING
                        )
                    ) {
                        messagesPool[index] = it.copy(state = LCMessageState.DELIVERED_NOT_READ)
                        isChanged = true
                    }
                }
            }
        }
        return isChanged
    }

    /**
     * Only messages still in flight (DELIVERING or WAITING_FOR_DELIVERING) can become ERROR. A
     * delivered message is left as it is.
     */
    override suspend fun markMessageAsError(localId: String): Boolean {
        var isChanged = false
        poolMutex.withLock {
            messagesPool.forEachIndexed { index, it ->
                if (it.localId == localId
                    && it.state.containsAny(
                        LCMessageState.DELIVERING,
                        LCMessageState.WAITING_FOR_DELIVERING
                    )
                ) {
                    messagesPool[index] = it.copy(state = LCMessageState.ERROR)
                    isChanged = true
                }
            }
        }
        return isChanged
    }

    /**
     * Every message not yet read becomes DELIVERED_READ, including DELIVERING ones and agent
     * messages. ERROR and WAITING_FOR_DELIVERING messages are skipped.
     */
    override suspend fun markMessagesAsSeen(): Boolean {
        var isChanged = false
        poolMutex.withLock {
            messagesPool.forEachIndexed { index, it ->
                if (it.state != LCMessageState.DELIVERED_READ
                    && !it.state.containsAny(
                        LCMessageState.ERROR,
                        LCMessageState.WAITING_FOR_DELIVERING
                    )
                ) {
                    messagesPool[index] = it.copy(state = LCMessageState.DELIVERED_READ)
                    isChanged = true
                }
            }
        }
        return isChanged
    }

    override fun close() {
        launch {
            runCatching {
                // Only the deactivate request is sent here. Any resulting change to
                // chat.activation comes in through newChatActivation.
                socket.send(LCDeactivateChatPayload(chat.id, this@LivechatRepositoryImpl).formMessage())
            }
        }
    }

    /**
     * Repeating the current activation does nothing. On DEACTIVATED, a rating is offered only if
     * the current thread has messages from both an agent and a customer, and then the socket is
     * disconnected.
     */
    override fun newChatActivation(activation: LCChat.Activation) {
        if (chat.activation == activation) return
        logger.log("activation = $activation")
        chat = chat.copy(activation = activation)
        notifyEnvironment()
        when (activation) {
            LCChat.Activation.DEACTIVATED -> {
                // Messages without a thread id are left out, because they do not match the current
                // thread's id.
                val poolSublist = messagesPool.filter { it.threadId == chat.thread.id }
                val hasAgent = poolSublist.any { it.user != null && it.userType() == LCUser.Type.AGENT }
                val hasCustomer = poolSublist.any { it.user != null && it.userType() == LCUser.Type.CUSTOMER }
                logger.log(poolSublist.toString())
                if (hasAgent && hasCustomer) {
                    ratingMutable.postValue(
                        LCRating.createInitial(
                            chat.id,
                            chat.thread.id
                        )
                    )
                }
                socket.disconnect()
            }

            else -> {
            }
        }
    }

    override fun newChatId(id: String) {
        if (chat.id == id) return
        logger.log("chat id = $id")
        chat = chat.copy(id = id)
        notifyEnvironment()
    }

    /**
     * Under ACTIVATED, an active new thread triggers sending of every WAITING_FOR_DELIVERING
     * message from the messageList snapshot.
     */
    override fun newChatThread(thread: LCChat.Thread) {
        if (chat.thread == thread) return
        chat = chat.copy(thread = thread)
        notifyEnvironment()
        if (chat.activation == LCChat.Activation.ACTIVATED) {
            if (thread.active) {
                val waitingList = messageList.filter { it.state == LCMessageState.WAITING_FOR_DELIVERING }
                if (waitingList.isNotEmpty()) {
                    launch {
                        LivechatSendWaitingCoroutine(waitingList, this@LivechatRepositoryImpl).sendWaitingMessages()
                    }
                }
                return
            }
        }
    }

    override fun newTyping(typing: LCTyping) {
        if (this.typing == typing) return
        this.typing = typing
        notifyEnvironment()
    }

    /**
     * The pool is copied inside a launched coroutine, so the snapshot is taken and posted after
     * every pool change made before the lock is acquired.
     */
    override fun notifyMessages() {
        launch {
            poolMutex.withLock {
                messageList = ArrayList(messagesPool)
                environmentMutable.postValue(
                    LCEnvironment(
                        chat,
                        messageList,
                        attachmentsView,
                        typing
                    )
                )
            }
        }
    }

    override suspend fun removeMessageInPool(message: LCMessage) {
        removeMessageInPool(message.localId)
    }

    /**
     * Sorts the pool by local date, drops every rich message except the last one, and recomputes
     * the grouping flags. Example: for same-day messages [customer, customer, agent X, agent X],
     * the flags come out as first/last/avatar = T/F/F, F/T/T, T/F/F, F/T/T.
     */
    override suspend fun validateMessagesPool() {
        poolMutex.withLock {
            if (messagesPool.size > 1) {
                messagesPool.sortWith(MessageDateComparator())
            }
            // The index is taken before removal. Only rich messages at other indices are removed,
            // so the last message stays last.
            val lastMessage = messagesPool.lastIndex
            logger.logWithTag(
                "lastIndex = $lastMessage lastMessage = ${messagesPool.getOrNull(lastMessage)}",
                "LC_DEBUG_TAG"
            )
            // Only the last message may stay a rich message
            messagesPool.removeAll(LinkedHashSet<LCMessage>().apply {
                messagesPool.forEachIndexed { index, it ->
                    if (it.type is LCMessageType.RichMessage && index != lastMessage) add(it)
                }
            })
            // This runs on the list after the removal, so each prev/next pair is a pair of
            // neighbours that remain.
            messagesPool.forEachIndexed { index, it ->
                val prev = messagesPool.getOrNull(index - 1)
                val next = messagesPool.getOrNull(index + 1)
                val isItFirstInGroup = !continuesGroup(prev, it)
                val isItLastInGroup = !continuesGroup(next, it)
                // An avatar is shown on the last message of a group and on a message followed by a
                // rich message.
                val show = isItLastInGroup || next?.type is LCMessageType.RichMessage
                // Only entries whose flags change are copied back into the pool.
                if (it.isItFirstInGroup != isItFirstInGroup
                    || it.isItLastInGroup != isItLastInGroup
                    || it.needShowAvatar != show
                ) {
                    messagesPool[index] = it.copy(
                        isItFirstInGroup = isItFirstInGroup,
                        isItLastInGroup = isItLastInGroup,
                        needShowAvatar = show,
                    )
                }
            }
        }
    }

    // Same day and same sender type; agent messages also need the same agent
    private fun continuesGroup(other: LCMessage?, it: LCMessage): Boolean {
        // Messages from different days never share a group. Example: two customer messages on the
        // same day continue a group, while two agent messages continue one only if they come from
        // the same user.
        if (other == null || other.localDate.onlyDate != it.localDate.onlyDate) return false
        return when (other.userType()) {
            LCUser.Type.AGENT -> it.userType() == LCUser.Type.AGENT
                    && other.user == it.user

            LCUser.Type.CUSTOMER -> it.userType() == LCUser.Type.CUSTOMER
        }
    }

    /**
     * Only the first entry with a matching name is removed, and observers are notified only if
     * something was removed.
     */
    override fun removeAttachment(attachment: LCAttachment) {
        launch {
            var removed = false
            poolMutex.withLock {
                val found = pendingAttachments.find { it.name == attachment.name }
                if (found != null) {
                    pendingAttachments.remove(found)
                    removed = true
                }
            }
            if (removed) notifyAttachments()
        }
    }

    override fun onMessage(text: String) {
        // Parsing runs on the calling thread, and text that cannot be parsed is dropped. The
        // handlers then run in a coroutine, and any exception they throw is swallowed.
        val message = socketMessageParser.parseMessage(text) ?: return
        launch {
            runCatching {
                for (handler in socketHandlers) {
                    if (handler.handleSocketMessage(message)) break
                }
            }
        }
    }

    /**
     * Removes the first entry with this localId; if none exists, nothing happens.
     */
    override suspend fun removeMessageInPool(localId: String) {
        poolMutex.withLock {
            val message = messagesPool.find { it.localId == localId }
            if (message != null) messagesPool.remove(message)
        }
    }

    /**
     * Same rules as the field-by-field overload: match by localId, keep the existing localDate and
     * flags, and give new entries false flags until validateMessagesPool runs.
     */
    override suspend fun addOrReplaceMessageInPool(message: LCMessage) {
        poolMutex.withLock {
            val foundMessage = messagesPool.find { it.localId == message.localId }
            if (foundMessage != null) {
                val replacement = foundMessage.copy(
                    serverId = message.serverId,
                    threadId = message.threadId,
                    serverDate = message.serverDate,
                    user = message.user,
                    type = message.type,
                    state = message.state
                )
                messagesPool.remove(foundMessage)
                messagesPool.add(replacement)
            } else {
                val newMessage = LCMessage(
                    localId = message.localId,
                    serverId = message.serverId,
                    localDate = message.localDate,
                    serverDate = message.serverDate,
                    user = message.user,
                    isItFirstInGroup = false,
                    isItLastInGroup = false,
                    needShowAvatar = false,
                    type = message.type,
                    state = message.state,
                    threadId = message.threadId
                )
                messagesPool.add(newMessage)
                if (livechatUsingStateStorage.getUsingState() == LCUsingState.NOT_USING) {
                    if (newMessage.userType() == LCUser.Type.AGENT) {
                        _isSending.value = true
                    }
                }
            }
        }
    }

    private suspend fun sendMessage(messageText: String) {
        // Sending hides any open rating prompt.
        ratingMutable.postValue(null)
        // Checked once. All attachment and text entries created by this call share the result.
        val canSend = canSendMessage()
        val payloads = mutableListOf<LCSocketPayload>()

        val attachmentsSnapshot: List<LCAttachment>
        // The uploaded entries are copied and removed under the lock, so an attachment is sent at
        // most once per call. Entries that are not Uploaded yet stay in the list for a later send.
        poolMutex.withLock {
            attachmentsSnapshot = pendingAttachments.filter { it.state is LCAttachment.State.Uploaded }
            pendingAttachments.removeAll { it.state is LCAttachment.State.Uploaded }
        }
        // Published right away, so the uploaded attachments leave the attachment view before their
        // document messages appear.
        notifyAttachments()
        for (attachment in attachmentsSnapshot) {
            val state = attachment.state
            // The check is repeated so that the smart cast gives access to state.url.
            if (state !is LCAttachment.State.Uploaded) continue
            val localId = randomUuid()
            val nowDate = LCMessageDate.createFromNow(isoDateFormat)
            // An empty serverId and, when sending is not possible, an empty threadId stay until
            // the server or newChatThread fills them in.
            val threadId = if (canSend) chat.thread.id else ""
            val customer = getCustomer()
            val type = LCMessageType.Document(
                state.url,
                attachment.name,
                attachment.width,
                attachment.height,
                attachment.mimeType,
                attachment.type
            )
            val messageState = when {
                canSend -> LCMessageState.DELIVERING
                else -> LCMessageState.WAITING_FOR_DELIVERING
            }
            addOrReplaceMessageInPool(localId, "", threadId, nowDate, nowDate, customer, type, messageState)
            payloads += LCFileMessagePayload(this, localId, state.url)
        }

        if (messageText.isNotBlank()) {
            val localId = randomUuid()
            val nowDate = LCMessageDate.createFromNow(isoDateFormat)
            val threadId = if (canSend) chat.thread.id else ""
            val customer = getCustomer()
            val type = LCMessageType.Message(messageText)
            val messageState = when {
                canSend -> LCMessageState.DELIVERING
                else -> LCMessageState.WAITING_FOR_DELIVERING
            }
            // The text message is added after the attachments, so payloads holds file messages
            // first and then the text.
            addOrReplaceMessageInPool(localId, "", threadId, nowDate, nowDate, customer, type, messageState)
            payloads += LCTextMessagePayload(this, localId, messageText)
        }

        // Pool entries are created even when canSend is false. They then stay
        // WAITING_FOR_DELIVERING, and the payloads built here are discarded.
        validateMessagesPool()
        notifyMessages()

        if (!canSend) return

        // The 150 ms pause comes after validateMessagesPool has run and notifyMessages has
        // launched its update. The payloads are then sent in the order they were built.
        delay(150)
        payloads.forEach { socket.send(it.formMessage()) }

    }
}
