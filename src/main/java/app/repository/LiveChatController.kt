/*
 * Declares a live chat contract with synchronous calls to close, reconnect, send text or
 * attachments, resend, edit, remove attachments and show a rating. Only the rating submit
 * suspends. State comes through an untyped typing StateFlow, a current LCEnvironment value and two
 * LiveData streams, imported under the alias e0_2. messages carries LCRating values that may be
 * null, so observers must accept null.
 */
package app.repository

import androidx.lifecycle.LiveData as e0_2
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCUsingState
import kotlinx.coroutines.flow.StateFlow

interface LiveChatController {

    fun close()
    fun reconnect()

    fun removeAttachment(attachment: LCAttachment)
    fun resendMessage(message: LCMessage)
    fun editMessage(message: LCMessage, text: String)

    fun sendText(text: String)
    fun sendAttachment(attachment: LCAttachment)

    fun showRating(item: LCRating)
    suspend fun submitRating(item: LCRating)
    fun setUsingState(newUsingState: LCUsingState)

    val typingState: StateFlow<*>
    val environment: LCEnvironment
    val status: e0_2<LCEnvironment>
    val messages: e0_2<LCRating?>
}
