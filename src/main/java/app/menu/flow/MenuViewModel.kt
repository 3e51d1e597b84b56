/*
 * Builds the menu's item list and view state as LiveData from repository and settings flows. The
 * first combine turns six flows into menu items through UserMenuProvider. As a side effect, it
 * also writes isAuthorizedState, which the second combine reads alongside the user, loading and
 * compact-mode flows. Unread-message and verified-user states are exposed as separate LiveData.
 * Favourites handling comes from FavouritesViewModel.
 */
package app.menu.flow

import androidx.lifecycle.asLiveData
import app.support.chat.FavouritesViewModel
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.repository.DriveController
import app.repository.FavouriteMatchesStore
import app.repository.ItemListController
import app.repository.LiveChatController
import app.repository.UserRepository2
import app.usermenu.UserMenuProvider
import app.toolbar9.UpdateNavigator
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import model.Language
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.getNotReadCount
import app.livechat2.ReloadFlowStorage
import app.livechat2.LanguageStorage
import app.livechat2.UiSettingsStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class MenuViewModel(
    appReport: AnalyticsListener,
    uiSettings: UiSettingsStorage,
    versionStorage: ReloadFlowStorage,
    driveRepository: DriveController,
    languageSettings: LanguageStorage,
    liveChatRepository: LiveChatController,
    messagesRepository: ItemListController,
    remoteSettingsGetter: ApiSettings,
    favouriteMatchesRepository: FavouriteMatchesStore,
    internal val userRepository: UserRepository2,
    private val menuContentMapper: UserMenuProvider
) : FavouritesViewModel(FavouritesObserver.createRarely(), favouriteMatchesRepository) {

    val menuReporter = UpdateNavigator(Screen.MENU, appReport, this, remoteSettingsGetter)
    /**
     * With six flows, combine passes the latest values as an untyped array in argument order, so
     * indices 0 to 5 must stay in step with the list below. Reordering the flows breaks every
     * cast.
     */
    val menuItemsState = combine(
        userRepository.userState,
        liveChatRepository.typingState,
        favouriteMatchesRepository.favourites,
        versionStorage.getFlow(),
        driveRepository.state,
        languageSettings.languageFlow()
    ){ array->
        val user = array[0] as? User
        // Unchecked cast. A wrong element type here fails at runtime, not compile time.
        val driveResource = array[4] as Resource<Int>
        val favourites = array[2] as FavouriteMatches
        // The lambda runs only once the LiveData is observed, after construction. So
        // isAuthorizedState, declared further down, is already initialised when it is written
        // here.
        isAuthorizedState.value = user != null
        val language = array[5] as Language
        val versionCheckResult: Boolean = array[3] as Boolean
        // A drive resource with no data counts as 0.
        val driveSize = driveResource.data ?: 0
        // Only Success contributes its entry count. Error and Loading count 0, so 3 saved
        // favourites give 3 and a failed load gives 0.
        val favouritesNotEmpty = when(favourites){
            is FavouriteMatches.Error -> 0
            is FavouriteMatches.Loading -> 0
            is FavouriteMatches.Success -> favourites.entries.size
        }
        // Index 1 is the live chat typing flag, passed as the last argument to buildMenu.
        val page = array[1] as Boolean
        menuContentMapper.buildMenu(user, language, versionCheckResult, driveSize, favouritesNotEmpty, page)
    }.asLiveData()

    val userState = userRepository.verifiedState.asLiveData()

    /**
     * True when at least one message is unread. The cast assumes listState emits
     * MessagesCountState.
     */
    val notReadCountState = messagesRepository.listState.map { messages ->
        (messages as MessagesCountState).getNotReadCount() > 0
    }.asLiveData()

    /**
     * Starts false. Nothing in this class changes it.
     */
    internal val isLoadingState = MutableStateFlow(false)
    private val isAuthorizedState = MutableStateFlow(false)

    /**
     * Re-emits when any of the four inputs changes. The authorized flag only moves while
     * menuItemsState is being collected.
     */
    val viewStateLiveData = combine(
        userRepository.userState,
        isLoadingState,
        isAuthorizedState,
        uiSettings.compactModeFlow()
    ) { user: User?, loading: Boolean, authorized: Boolean, compactModeWarningIsShown: Boolean ->
        MenuViewState(user, loading, authorized, compactModeWarningIsShown)
    }.asLiveData()
}
