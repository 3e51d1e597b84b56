package com.welteza.app.ui.livechatFlow

import android.view.View

/**
 * Click on the live chat title: shows the chat's id and state, in QA builds only
 * (LivechatViewModel.showQaMessage ignores the call elsewhere).
 */
class ChatTitleClickListener(val fragment: LivechatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.run { showQaMessage("chat ${chatState.chat.id}: ${chatState.chat.state}") }
    }
}
