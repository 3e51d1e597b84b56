/*
 * Authorizes the chat client after the socket connects: one message carries a group built from the
 * owner's user and language settings plus the stored bearer token, then a ping job is launched and
 * kept as the owner's chatJob.
 */
package app.repository.impl

import com.welteza.app.model.createChatGroup
import com.welteza.app.model.livechat.payloads.LCAuthorizeClientPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectedEventHandler(
    private val scope: CoroutineScope,
    private val owner: LivechatRepositoryImpl
) {

    suspend operator fun invoke() {
        // Failures while authorizing the chat client are logged.
        runCatching {
            val groupId = createChatGroup(owner.userRepository.user, owner.languageSettings)

            owner.logger.log("groupId = $groupId")

            // A missing token ends the call before anything is sent, so no ping job starts.
            val token = owner.livechatTokenStorage.getToken() ?: return

            val msg = LCAuthorizeClientPayload(
                groupId = groupId,
                livechatBearerToken = token
            )

            owner.socket.send(msg.formMessage())

            owner.chatJob = owner.launch {
                PingJob(owner).run()
            }
        }.onFailure { e ->
            owner.logger.log("Failed to authorize chat client: ${e.message}")
        }
    }

}
