/*
 * Drives the add-to-favourites controls for one match. selectFavouriteType stores the chosen type
 * and saves an ADD_TO_FAVOURITE notification case. The init collector applies that pending type on
 * the next notifications emission, and only when that emission is true, locking the view for 750
 * ms before posting the type to favouriteTypeEvents. viewState merges the lock flag with the
 * repository's favourites.
 */
package app.alreVo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.livechat2.NotificationCaseStorage
import app.livechat2.ToggleFlowStorage
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.FavouritesObserver
import model.Match
import com.welteza.app.model.Screen
import com.welteza.app.model.ShowEnableNotificationCase
import com.welteza.app.model.forMatch
import app.repository.FavouriteMatchesStore
import app.repository.UserRepository2
import app.support.chat.FavouritesViewModel
import app.uicore.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddToFavouriteMatchesViewModel(
    notificationsStorage: ToggleFlowStorage,
    favouriteMatchesRepository: FavouriteMatchesStore,
    internal val match: Match,
    internal val userRepository: UserRepository2,
    private val showEnableNotificationStorage: NotificationCaseStorage
) : FavouritesViewModel(FavouritesObserver.createRarely(), favouriteMatchesRepository) {

    companion object {
        internal val SCREEN: Screen = Screen.MATCH
    }

    /**
     * Set by selectFavouriteType and read by the next notifications emission; a newer selection
     * replaces one that has not been applied yet.
     */
    private var pendingFavouriteType: FavouriteType? = null

    /**
     * Exposed as isLocked in viewState, and true only while a granted choice is being applied.
     */
    val loadingState = MutableStateFlow(false)

    private val _favouriteTypeEvents = SingleLiveEvent<FavouriteType>()
    val favouriteTypeEvents: SingleLiveEvent<FavouriteType> = _favouriteTypeEvents

    /**
     * Runs in the view model's scope with a zero timeout, so collection stops as soon as the
     * LiveData has no observer. Example: Success holding this match as FULL selects only the full
     * button and shows unsubscribe, while Error or Loading clears every flag.
     */
    val viewState: LiveData<AddToFavouriteMatchesViewState> = combine(
        loadingState,
        favouriteMatchesRepository.favourites
    ) { loading, favouriteMatches ->
        val forMatch = when (val favouriteMatches = favouriteMatches as FavouriteMatches) {
            is FavouriteMatches.Error, is FavouriteMatches.Loading -> null
            is FavouriteMatches.Success -> favouriteMatches.entries.forMatch(match)
        }

        AddToFavouriteMatchesViewState(
            isLocked = loading,
            isSelectedTypeLiteButton = forMatch?.type == FavouriteType.LITE,
            isSelectedTypeFullButton = forMatch?.type == FavouriteType.FULL,
            isVisibleUnsubscribeButton = forMatch != null,
            isSelectedTypeFavouriteButton = forMatch?.type == FavouriteType.FAVOURITE
        )
    }.asLiveData(coroutineContext, 0L)

    init {
        // Applies the pending favourite type once the notification setting is reported
        notificationsStorage.getFlow().onEach { requestGranted ->
            val favouriteType = pendingFavouriteType
            if (favouriteType != null) {
                // Cleared before the grant check, so a refusal discards the choice rather than
                // keeping it for a later emission.
                pendingFavouriteType = null

                if (!requestGranted) return@onEach

                // Locks the buttons through isLocked for the whole delay.
                loadingState.value = true

                delay(750L)

                _favouriteTypeEvents.postValue(favouriteType)

                loadingState.value = false
            }
        }.launchIn(this)
    }

    /**
     * This call only queues the type; it takes effect on a later notifications emission.
     */
    fun selectFavouriteType(pendingFavouriteType: FavouriteType) {
        this.pendingFavouriteType = pendingFavouriteType
        showEnableNotificationStorage.saveNotificationCase(
            case = ShowEnableNotificationCase.ADD_TO_FAVOURITE,
            screen = SCREEN,
        )
    }
}
