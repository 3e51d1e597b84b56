/*
 * Declares suspend calls that upload a file, returning a String, and send a message, each tagged
 * with a requestId; LiveChatConfig has a default base url.
 */
package livechat.api

import app.httpdata.TelroRaApi
import java.io.File
import java.io.Serializable

interface LiveChatApi : TelroRaApi {

    suspend fun uploadFile(file: File, requestId: String): String

    suspend fun sendMessage(chatId: Int, type: String, messageId: String, requestId: String)

    data class LiveChatConfig(val url: String = "https://api.livechatinc.com/") : Serializable

    interface AuthInfo2 {
        val token: String
        val id: String?
    }
}
