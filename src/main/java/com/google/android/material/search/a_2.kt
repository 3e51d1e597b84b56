package com.google.android.material.search

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

/**
 * Click on the live chat title: shows the chat's id and state, in QA builds only
 * (LivechatViewModel.showQaMessage ignores the call elsewhere).
 */
class a_2(val fragment: LivechatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.run { showQaMessage("chat ${chatState.chat.id}: ${chatState.chat.state}") }
    }
}
