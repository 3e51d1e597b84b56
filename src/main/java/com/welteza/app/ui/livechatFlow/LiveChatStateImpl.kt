/*
 * Builds the view state for a live chat screen. It holds mutable chat, typing, message, attachment
 * and rating fields, seeded from the environment at construction. The state getter recomputes a
 * display bundle from those fields on every read. contents and attachmentItems are mapped once
 * here and stay as built unless reassigned, even when messages or attachments change.
 */
package com.welteza.app.ui.livechatFlow

import android.app.Application
import adapter.FlexibleItem
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCTyping
import livechat.items.ChatItemMapper

class LiveChatStateImpl(
    rating: LCRating?,
    application: Application,
    environment: LCEnvironment,
    livechatContentMapper: ChatItemMapper,
) : ViewState {

    var chat: LCChat = environment.chat

    /**
     * The rating panel is visible only when a rating was passed in, and then its seen flag is
     * copied from it; without one, both flags are false.
     */
    var ratingState = rating?.let { RatingState(seen = rating.seen, visible = true) } ?: RatingState(seen = false, visible = false)
    var typing: LCTyping = environment.typing
    var messages: List<LCMessage> = environment.messages
    var attachments: List<LCAttachment> = environment.attachments
    var contents: List<FlexibleItem> = livechatContentMapper.buildMessageItems(chat, messages)
    var attachmentItems: List<FlexibleItem> =
        livechatContentMapper.createAttachmentItems(attachments)
    var blocked: Boolean = false

    val chatItemMapper = livechatContentMapper
    val onlineStatusText = application.getString(R.string.online_24_7)
    val typingTemplate = application.getString(R.string.livechat_smb_is_typing)
    val supportName = application.getString(R.string.customer_support)

    data class RatingState(
        val seen: Boolean,
        val visible: Boolean,
    )

    /**
     * Send button example: with 3 attachments of which 2 are Uploaded, it stays hidden even if
     * text is typed. With no attachments, it shows only for non-blank typed text.
     */
    override val state: ViewState.Bundle get() {
        val size = attachments.size
        val uploaded = attachments.count { it.state is LCAttachment.State.Uploaded }

        return ViewState.Bundle(
            subtitle = if (typing.isTyping) {
                // Falls back to the support name when the typing user has no usable name
                val name = typing.user?.name?.takeIf { it.isNotBlank() } ?: supportName
                // Substitutes the literal [NAME] placeholder in the localized template.
                typingTemplate.replace("[NAME]", name)
            } else {
                onlineStatusText
            },
            typedText = chat.typedMessage,
            rateContentVisible = ratingState.visible,
            isSendButtonVisible = if (size > 0) size == uploaded else chat.typedMessage.isNotBlank(),
            isVisibleAttachments = attachments.isNotEmpty(),
            isCloseButtonVisible = chat.state == LCChat.State.ONLINE &&
                    chat.activation == LCChat.Activation.ACTIVATED &&
                    !blocked,
            rateIndicatorVisible = ratingState.visible && !ratingState.seen,
        )
    }
}
