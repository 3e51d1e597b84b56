/*
 * Sends the whole input text to the repository's sendText after every change, using an empty
 * string for a null editable; only afterTextChanged does any work.
 */
package app.livechat.ui

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.livechatFlow.LivechatFragment

class ChatInputWatcher(val fragment: LivechatFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text: String = s?.toString() ?: ""
        fragment.viewModel.repository.sendText(text)
    }

}
