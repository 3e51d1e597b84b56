package app.support.chat

import app.repository.TokenProvider
import app.uicore.BaseViewModel

class SupportChatViewModel(
    val supportRepository: TokenProvider,
): BaseViewModel()
