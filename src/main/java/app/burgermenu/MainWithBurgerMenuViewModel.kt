/*
 * Feeds the burger menu by merging eleven upstream flows into one list of menu items through the
 * menu content mapper, and merging the loading and user flags into a refresh state. The menu
 * combine also writes hasUser as a side effect, so the refresh state only reflects a signed-in
 * user once the menu LiveData is being observed. MenuDestinationListener writes selectedMenuItem
 * on each navigation change, which rebuilds the menu. onSetup registers the favourites observer
 * and onTearDown removes it, so the two calls must stay paired.
 */
package app.burgermenu

import android.app.Application
import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.LanguageStorage
import app.livechat2.ReloadFlowStorage
import app.livechat2.UiSettingsStorage
import app.main2.MainViewModelBase
import menu2.MenuItemsProvider
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import model.Language
import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.getNotReadCount
import app.repository.CodeSender
import app.repository.DriveController
import app.repository.FavouriteMatchesStore
import app.repository.ItemListController
import app.repository.LiveChatController
import app.repository.LoginInteractor
import app.repository.LoginRepository
import app.repository.MatchRepository
import app.repository.RemoteConfigRepository
import app.repository.SessionManager
import app.repository.UserRepository2
import app.toolbar9.UpdateNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class BurgerMenuViewModel(
    appReport: AnalyticsListener,
    uiSettings: UiSettingsStorage,
    application: Application,
    idsRepository: MatchRepository,
    userRepository: UserRepository2,
    versionStorage: ReloadFlowStorage,
    driveRepository: DriveController,
    loginRepository: LoginInteractor,
    languageSettings: LanguageStorage,
    authNewRepository: LoginRepository,
    betaTestRepository: SessionManager,
    livechatRepository: LiveChatController,
    messagesRepository: ItemListController,
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
    remoteConfigRepository: RemoteConfigRepository,
    burgerMenuContentMapper: MenuItemsProvider,
    promoCodeApplierRepository: CodeSender,
    val favouriteMatchesRepository: FavouriteMatchesStore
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
    userRepository
) {
    val burgerMenuCoordinator = UpdateNavigator(
        Screen.BURGER_MENU,
        appReport,
        this,
        remoteSettingsGetter
    )

    /**
     * Written by MenuDestinationListener on each navigation change and read at index 5 of the menu
     * combine.
     */
    val selectedMenuItem = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    /**
     * Set only inside the menu combine, so it stays false until menuItemsLiveData has an active
     * observer and every menu flow has emitted.
     */
    val hasUser = MutableStateFlow(false)
    val favouritesObserver: FavouritesObserver = FavouritesObserver.createRarely()

    /**
     * Refreshing is enabled only when a user exists. With a zero timeout, the upstream collection
     * is cancelled as soon as the LiveData has no active observer, and it restarts on the next
     * one.
     */
    val viewStateLiveData = combine(
        isLoading,
        hasUser
    ) { isLoading, hasUser ->
        RefreshFlags(
            isEnabled = hasUser,
            isLoading = isLoading
        )
    }.asLiveData(timeoutInMs = 0L)

    /**
     * The position of each flow in this array must match the ARG constants in the companion
     * object. Index 3, the remote config source, has no constant, so its emissions only trigger a
     * rebuild.
     */
    val menuItemsLiveData = CombinedMenuFlow(
        arrayOf(
            userRepository.userState,
            livechatRepository.typingState,
            favouriteMatchesRepository.favourites,
            remoteConfigRepository.getSourceFlow(),
            userRepository.verifiedState,
            selectedMenuItem,
            messagesRepository.listState,
            versionStorage.getFlow(),
            driveRepository.state,
            uiSettings.compactModeFlow(),
            languageSettings.languageFlow()
        ),
        burgerMenuContentMapper
    ).asLiveData(timeoutInMs = 0L)

    /**
     * Must be balanced by onTearDown so the observer is not left registered on the repository.
     */
    override fun onSetup() {
        favouriteMatchesRepository.addObserver(favouritesObserver)
    }

    override fun onTearDown() {
        favouriteMatchesRepository.removeObserver(favouritesObserver)
    }

    /**
     * Delegates collect to a fresh combine on each collection. combine emits the first list only
     * after every flow has produced at least one value.
     */
    @Suppress("UNCHECKED_CAST")
    private inner class CombinedMenuFlow(
        private val flows: Array<Flow<Any?>>,
        private val menuItemsProvider: MenuItemsProvider
    ) : Flow<List<FlexibleItem>> {

        override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
            // args holds the latest value of each flow in array order, indexed through the ARG
            // constants.
            combine(*flows) { args ->
                val user = args[ARG_USER] as? User
                // The user becomes null through as?, but this and the other hard casts throw if a
                // flow emits null or a value of another type, and that exception ends the flow.
                val favouriteMatches = args[ARG_FAVOURITE_MATCHES] as FavouriteMatches

                // Side effect inside the transform, which updates the refresh state on every menu
                // rebuild.
                hasUser.value = user != null


                val messagesCountState = args[ARG_MESSAGES_COUNT] as MessagesCountState
                val messagesCount = messagesCountState.getNotReadCount()
                val language = args[ARG_LANGUAGE] as Language

                val hasNewVersion = args[ARG_HAS_UPDATE] as Boolean
                val hasActiveSession = args[ARG_HAS_ACTIVE_SESSION] as Boolean
                // A Resource without data maps to 0, so a loading state with no value yields a
                // count of 0.
                val driveRemainingCount = (args[ARG_DRIVE_REMAINING_COUNT] as Resource<Int>).data ?: 0

                // The nullable cast lets a cleared selection pass through as null.
                val selectedMenuItem = args[ARG_SELECTED_MENU_ITEM] as String?
                val isEmailVerified = args[ARG_IS_EMAIL_VERIFIED] as Boolean

                // For example, Success with 3 entries gives 3, while Error and Loading both give
                // 0.
                val favouritesCount = when (favouriteMatches) {
                    is FavouriteMatches.Error,
                    is FavouriteMatches.Loading -> 0
                    is FavouriteMatches.Success -> favouriteMatches.entries.size
                }
                // Only whether unread messages exist reaches the mapper, not their count.
                val hasNewMessages = messagesCount > 0

                val isLiveChatNameInputVisible = args[ARG_IS_LIVE_CHAT_NAME_INPUT_VISIBLE] as Boolean

                // The mapper's result is cast to List<FlexibleItem> without a check.
                menuItemsProvider.buildItems(
                    user,
                    language,
                    hasNewVersion,
                    hasActiveSession,
                    driveRemainingCount,
                    selectedMenuItem,
                    isEmailVerified,
                    favouritesCount,
                    hasNewMessages,
                    isLiveChatNameInputVisible
                ) as List<FlexibleItem>
            }.collect(collector)
        }

    }

    /**
     * Each value is a position in the flows array. For example, 9 reads
     * uiSettings.compactModeFlow() and 10 reads the language flow.
     */
    companion object {
        private const val ARG_SELECTED_MENU_ITEM = 5
        private const val ARG_FAVOURITE_MATCHES = 2
        private const val ARG_USER = 0
        private const val ARG_MESSAGES_COUNT = 6
        private const val ARG_HAS_UPDATE = 7
        private const val ARG_DRIVE_REMAINING_COUNT = 8
        private const val ARG_IS_EMAIL_VERIFIED = 4
        private const val ARG_HAS_ACTIVE_SESSION = 9
        private const val ARG_LANGUAGE = 10
        private const val ARG_IS_LIVE_CHAT_NAME_INPUT_VISIBLE = 1
    }
}
