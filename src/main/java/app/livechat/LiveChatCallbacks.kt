/*
 * Declares the events a live chat screen reports: text and attachments the user sends, taps on
 * message buttons, attachments and links, and incoming messages. These come on top of the
 * navigation events inherited from NavCmdEvents.
 */
package app.livechat

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCButton
import com.welteza.app.model.livechat.LCMessage
import app.profile.header.NavCmdEvents

interface LiveChatCallbacks : NavCmdEvents {

    fun onTextMessage(text: String)
    fun onAttachmentAdded(attachment: LCAttachment)

    fun onButtonClicked(message: LCMessage, button: LCButton)
    fun onAttachmentOpened(attachment: LCAttachment)
    fun onLinkOpened(link: String)
    fun onMessageReceived(message: LCMessage)
}
