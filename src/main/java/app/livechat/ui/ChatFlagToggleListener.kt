/*
 * Flips the chat state's blocked flag on each click and posts that same state object to its live
 * data so observers redraw.
 */
package app.livechat.ui

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

class ChatFlagToggleListener(val fragment: LivechatFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.run {
            chatState.blocked = !chatState.blocked
            mutableChatStateData.postValue(chatState)
        }
    }

}
