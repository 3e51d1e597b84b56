/*
 * Builds LiveChatStateImpl directly from an LCEnvironment, with no screen, and checks the flags
 * and texts of the state it derives. Each case starts from an online, activated chat and changes
 * one input: the typed text, the attachments, the activation or connection state, who is typing,
 * or the rating.
 */
package com.welteza.app.ui.livechatFlow

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import java.io.File
import livechat.items.ChatItemMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** What the live chat screen shows of the chat: send and close buttons, the subtitle, the rating. */
@RunWith(AndroidJUnit4::class)
class LiveChatStateImplTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This ChatItemMapper returns no items. The state under test therefore depends only on the
     * chat, attachments, typing and rating passed in.
     */
    private val noItems = object : ChatItemMapper {
        override fun createAttachmentItems(attachments: List<LCAttachment>) = ArrayList<adapter.ViewBindingItem<*>>()
        override fun buildMessageItems(chat: LCChat, messages: List<com.welteza.app.model.livechat.LCMessage>) = emptyList<adapter.FlexibleItem>()
    }
    /**
     * An online, activated chat is the base, and each case changes one field of it.
     */
    private val activeChat = LCChat.defaultChat.copy(state = LCChat.State.ONLINE, activation = LCChat.Activation.ACTIVATED)

    private fun attachment(name: String, state: LCAttachment.State) =
        LCAttachment(name, File(name), LCFileType.IMAGE, state, 10, 10, "image/png")

    /**
     * By default there are no attachments, no typing and no rating. The environment's message list
     * is always empty here.
     */
    private fun state(chat: LCChat, attachments: List<LCAttachment> = emptyList(), typing: LCTyping = LCTyping.notTyping, rating: LCRating? = null) =
        LiveChatStateImpl(rating, application, LCEnvironment(chat, emptyList(), attachments, typing), noItems).state

    @Test
    fun sendAndCloseFollowTextAttachmentsAndChatState() {
        // Text made only of whitespace does not count as a message, so the send button stays
        // hidden.
        assertFalse(state(activeChat.copy(typedMessage = "  ")).isSendButtonVisible)
        assertTrue(state(activeChat.copy(typedMessage = "hi")).isSendButtonVisible)
        val uploading = listOf(attachment("a", LCAttachment.State.Uploaded("u")), attachment("b", LCAttachment.State.Uploading))
        // If any attachment is still uploading, send is hidden even when text is typed.
        assertFalse(state(activeChat.copy(typedMessage = "hi"), uploading).isSendButtonVisible)
        // With no text but one uploaded attachment, the send button shows and so do the
        // attachments.
        assertTrue(state(activeChat, uploading.take(1)).run { isSendButtonVisible && isVisibleAttachments })

        assertTrue(state(activeChat).isCloseButtonVisible)
        assertFalse(state(activeChat.copy(activation = LCChat.Activation.DEACTIVATED)).isCloseButtonVisible)
        // The close button needs both activation and the online state. Deactivating the chat or
        // moving it to reconnecting hides the button.
        assertFalse(state(activeChat.copy(state = LCChat.State.RECONNECTING)).isCloseButtonVisible)
    }

    @Test
    fun subtitleNamesTheTypingAgentAndRatingAsksUntilSeen() {
        assertEquals(application.getString(com.welteza.app.bet.R.string.online_24_7), state(activeChat).subtitle)
        val anna = LCUser("a1", "Anna", LCUser.Type.AGENT)
        assertEquals("Anna is typing…", state(activeChat, typing = LCTyping(true, anna)).subtitle)
        // When the agent's name is blank, the typing subtitle falls back to the customer support
        // string.
        val nameless = state(activeChat, typing = LCTyping(true, anna.copy(name = " "))).subtitle
        assertEquals(application.getString(com.welteza.app.bet.R.string.customer_support) + " is typing…", nameless)

        val rating = LCRating(seen = false, score = LCRating.Score.NOTHING, chatId = "c", comment = "", threadId = "t")
        // An unseen rating shows both the rating content and its indicator. Once the rating is
        // seen the indicator goes away, and with no rating the content is hidden.
        assertTrue(state(activeChat, rating = rating).run { rateContentVisible && rateIndicatorVisible })
        assertFalse(state(activeChat, rating = rating.copy(seen = true)).rateIndicatorVisible)
        assertFalse(state(activeChat).rateContentVisible)
    }
}
