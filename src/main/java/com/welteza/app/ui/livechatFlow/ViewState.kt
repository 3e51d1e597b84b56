/*
 * Describes the chat screen as one immutable snapshot of texts and visibility flags exposed
 * through state, compared field by field as a data class.
 */
package com.welteza.app.ui.livechatFlow

interface ViewState {
    val state: Bundle

    data class Bundle(
        val subtitle: String,
        val typedText: String,
        val rateContentVisible: Boolean,
        val isSendButtonVisible: Boolean,
        val isVisibleAttachments: Boolean,
        val isCloseButtonVisible: Boolean,
        val rateIndicatorVisible: Boolean
    )
}
