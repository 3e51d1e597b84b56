package app.support.chat

import app.repository.TokenProvider
import app.uicore.BaseViewModel
import com.welteza.app.model.navCmd.SupportChatNavCmd

class SupportChatViewModel(
    val supportRepository: TokenProvider,
): BaseViewModel() {

    /** Opens the support chat through the screen's navigation commands. */
    fun openSupportChat() = postNavCommand(SupportChatNavCmd())
}
