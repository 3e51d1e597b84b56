/*
 * Holds the token provider and starts the support-chat opening flow in a coroutine launched from
 * this view model.
 */
package app.support.chat

import app.repository.TokenProvider
import app.uicore.BaseViewModel
import kotlinx.coroutines.launch

class SupportChatViewModel(
    val supportRepository: TokenProvider,
): BaseViewModel() {

    fun openSupportChat() {
        launch { OpenSupportChatCoroutine(this@SupportChatViewModel)() }
    }
}
