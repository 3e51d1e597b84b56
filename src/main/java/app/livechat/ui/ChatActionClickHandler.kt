/*
 * Handles the chat action click by asking the chat repository to reconnect, whatever view was
 * clicked.
 */
package app.livechat.ui

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

class ChatActionClickHandler(val fragment: LivechatFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.repository.reconnect()
    }

}
