package app.network.provider.contract

import app.livechat2.TokenStorage
import livechat.api.LiveChatApi

/**
 * The live chat's auth info for its API client: the live-chat token that TokenStorage keeps, sent
 * as the Authorization header once there is one.
 */
class DefaultInternalLiveChatApiProvider(private val tokenStorage: TokenStorage) : LiveChatApi.AuthInfo2 {
    override val token: String get() = tokenStorage.getToken().orEmpty()
    override val id: String? get() = tokenStorage.getToken()
}
