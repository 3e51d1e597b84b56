/*
 * Extends the shared main-screen view model with one LiveData for the bottom menu. That state
 * holds whether the menu dot shows and whether the sport games TV entry is visible. It merges the
 * user, remote config, message list and chat typing flows. The state is rebuilt on every emission
 * once all four have emitted at least once.
 */
package ui.mainflow

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.config.ApiSettings
import app.main2.MainViewModelBase
import app.repository.CodeSender
import app.repository.ItemListController
import app.repository.LiveChatController
import app.repository.LoginInteractor
import app.repository.LoginRepository
import app.repository.MatchRepository
import app.repository.RemoteConfigRepository
import app.repository.SessionManager
import app.repository.UserRepository2
import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.getNotReadCount
import com.welteza.app.model.isBtmMenuItemDotVisible
import app.ui.dialogs.ErrorMessageHandler
import kotlinx.coroutines.flow.combine

class MainWithBottomMenuViewModel(
    application: Application,
    idsRepository: MatchRepository,
    userRepository: UserRepository2,
    loginRepository: LoginInteractor,
    authNewRepository: LoginRepository,
    betaTestRepository: SessionManager,
    livechatRepository: LiveChatController,
    messagesRepository: ItemListController,
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
    remoteConfigRepository: RemoteConfigRepository,
    promoCodeApplierRepository: CodeSender,
) : MainViewModelBase(
    application,
    errorMessageHandler,
    remoteSettingsGetter,
    authNewRepository,
    betaTestRepository,
    idsRepository,
    loginRepository,
    messagesRepository,
    promoCodeApplierRepository,
    userRepository,
) {

    /**
     * The remote config value itself is ignored. Its emissions only cause getUserConfig() to be
     * read again, so the TV condition gets rechecked. A timeoutInMs of 0 stops collecting as soon
     * as no observer is active.
     */
    val viewStateLiveData = combine(
        userRepository.userState,
        remoteConfigRepository.getSourceFlow(),
        messagesRepository.listState,
        livechatRepository.typingState,
    ) { userState, _, messagesListState, isChatTyping ->
        val notReadMessagesCount = (messagesListState as MessagesCountState).getNotReadCount()
        // Typing state is nullable and only true counts. With 0 unread and typing true there is a
        // badge; with 0 unread and null there is none.
        val chatSectionHasBadge = notReadMessagesCount > 0 || isChatTyping == true
        // The dot also shows when the user state alone calls for it, even with no chat badge.
        val menuDotIsVisibleOnBtmViews = chatSectionHasBadge || userState.isBtmMenuItemDotVisible()
        MainWithBottomMenuViewState(
            isMenuDotVisible = menuDotIsVisibleOnBtmViews,
            isSportGamesTvVisible = remoteSettingsGetter.getUserConfig().sportGamesTvConditions.check()
        )
    }.asLiveData(context = viewModelScope.coroutineContext, timeoutInMs = 0L)
}
