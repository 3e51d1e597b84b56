/*
 * Returns the live chat repository to its starting state. It stops sending, disconnects, cancels
 * the job and empties the attachment and message pools under poolMutex.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCTyping
import kotlinx.coroutines.sync.withLock

// Resets the chat state; any failure is swallowed by runCatching.
suspend fun LivechatRepositoryImpl.performClearAll() = runCatching {
    _isSending.value = false
    needsConnect = true
    socket.disconnect()
    cancelJob()
    chat = LCChat.defaultChat
    typing = LCTyping.notTyping
    poolMutex.withLock {
        pendingAttachments.clear()
        attachmentsView = emptyList()
        messagesPool.clear()
        messageList = emptyList()
    }
    // Notifications run after the lock is released, so observers read the emptied lists.
    notifyAttachments()
    notifyEnvironment()
    notifyMessages()
}
