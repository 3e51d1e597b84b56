/*
 * Backs the favourite matches screen by combining the favourites store with filter, sport-list and
 * user-refresh flows into two LiveData states. viewState drives the filter and delete controls,
 * while viewItemsLiveData builds the pager pages and toolbar sport tabs for the selected sport.
 * The selected sport lives in a private state flow whose only writer is selectSport.
 * viewItemsLiveData calls selectSport itself when nothing or an unavailable sport is selected, so
 * the combine runs again with a valid selection. Swipes go through selectSport too, and only calls
 * given a trigger are reported to analytics.
 */
package app.args.favouritematches

import androidx.lifecycle.asLiveData
import adapter.ScrollPosition
import app.analytics.AnalyticsListener
import app.analytics2.PromoEvent
import app.contract.ListFilter
import app.ui.dialogs.ErrorMessageHandler
import app.favourites.FavouriteItemsBuilder
import app.livechat2.VerificationAttemptStorage
import app.matches.cards.PostSource
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Screen
import model.Sport
import com.welteza.app.model.ViewItems
import com.welteza.app.model.findSportUIModelPosition
import com.welteza.app.model.sportAll
import app.repository.FavouriteFilterStore
import app.repository.FavouriteMatchesStore
import app.repository.ListController
import app.repository.UserRepository2
import app.settings.items.HasSport
import app.support.chat.FavouritesViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class FavouriteMatchesViewModel(
    sportsSorting: ListFilter,
    configureSportsRepository: ListController,
    favouriteMatchesRepository: FavouriteMatchesStore,
    elteRelRepository: FavouriteFilterStore,
    val appReport: AnalyticsListener,
    val initialSportId: Int,
    val userRepository: UserRepository2,
    val statisticStorage: VerificationAttemptStorage,
    val errorMessageHandler: ErrorMessageHandler,
    val sportsContentMapper: PostSource,
    val favouriteMatchesContentMapper: FavouriteItemsBuilder,
) : FavouritesViewModel(
    favouritesObserver = FavouritesObserver.createOften(),
    favouriteMatchesRepository = favouriteMatchesRepository,
) {
    /**
     * Starts null, and the first Success pass of viewItemsLiveData fills it, so null means no
     * selection has been made yet.
     */
    private val _selectedSport = MutableStateFlow<Sport?>(null)
    val selectedSport = _selectedSport.asLiveData(coroutineContext)

    /**
     * Raised again by every selectSport call that changes the sport.
     */
    var shouldScroll = true

    /**
     * Error and Loading both map to EMPTY, and once favourites succeed, the filter and delete
     * controls show only for a non-empty list. The 0L timeout stops the upstream as soon as the
     * LiveData loses its last active observer.
     */
    val viewState =
        combine(
            elteRelRepository.filterFlow,
            favouriteMatchesRepository.favourites,
        ) { filter, matchesState ->
            when (val state = matchesState) {
                is FavouriteMatches.Error,
                is FavouriteMatches.Loading,
                -> FavouritesFilterState.EMPTY
                is FavouriteMatches.Success -> {
                    // isFilterActive comes from the filter store alone, so it can be true while
                    // the controls themselves are hidden for an empty list.
                    FavouritesFilterState(
                        isFilterVisible = state.entries.isNotEmpty(),
                        isDeleteVisible = state.entries.isNotEmpty(),
                        isFilterActive = filter.hasAnyFilter,
                    )
                }
            }
        }.asLiveData(coroutineContext, 0L)

    /**
     * Any emission from the selected sport, favourites, configured sports or the refresh flag
     * rebuilds the whole page and toolbar state.
     */
    val viewItemsLiveData =
        combine(
            _selectedSport,
            favouriteMatchesRepository.favourites,
            configureSportsRepository.itemsState,
            userRepository.isRefreshing,
        ) { sportToSelect, favouriteMatches, allSports, isUserDataLoaded ->
            if (!isUserDataLoaded) {
                // While userRepository.isRefreshing emits false, the page shows getErrorItems with
                // the toolbar hidden, whatever the favourites state is.
                val pageItems =
                    PageViewItems(
                        items = favouriteMatchesContentMapper.getErrorItems(),
                    )
                FavouritesViewState(
                    hasContent = false,
                    pageViewItems = pageItems,
                    showToolbar = false,
                    toolbarViewItems = ViewItems.empty,
                )
            } else {
                when (favouriteMatches) {
                    is FavouriteMatches.Error -> {
                        // On Error, the toolbar stays visible but empty, and the page shows items
                        // built from the thrown error.
                        val pageItems =
                            PageViewItems(
                                items = favouriteMatchesContentMapper.createErrorItems(favouriteMatches.throwable),
                            )
                        FavouritesViewState(
                            hasContent = false,
                            pageViewItems = pageItems,
                            showToolbar = true,
                            toolbarViewItems = ViewItems.empty,
                        )
                    }
                    is FavouriteMatches.Loading -> {
                        // While loading, the toolbar shows the plain getPosts list with nothing
                        // positioned, above loading page items.
                        val pageItems =
                            PageViewItems(
                                items = favouriteMatchesContentMapper.getLoadingItems(),
                            )
                        FavouritesViewState(
                            hasContent = false,
                            pageViewItems = pageItems,
                            showToolbar = true,
                            toolbarViewItems = ViewItems(sportsContentMapper.getPosts()),
                        )
                    }
                    is FavouriteMatches.Success -> {
                        val entries = favouriteMatches.entries
                        // Sports come from the favourite matches themselves, one per id, ordered
                        // by findSportUIModelPosition. For example, matches in sports 5, 2, 5
                        // yield two sports, in UI-position order.
                        val sportsHaveMatches =
                            entries
                                .map { it.data.match.sport }
                                .distinctBy { it.id }
                                .sortedBy { findSportUIModelPosition(sportId = it.id) }
                        // Narrows the sports found in favourites against the configured list
                        // allSports.
                        val sportsToShow = sportsSorting.filter(sportsHaveMatches, allSports)
                        val sportsWithSportAll =
                            if (sportsToShow.size <= 1) {
                                listOf(sportAll)
                            } else {
                                listOf(sportAll) + sportsToShow
                            }
                        if (sportToSelect == null) {
                            // Nothing selected yet: select the initial sport and emit an empty state meanwhile
                            val emptyState = FavouritesViewState.EMPTY

                            // -1 means no initial sport was given, and then the id is taken from
                            // statisticStorage.getCodeLength instead.
                            val sportId =
                                initialSportId.takeIf { it != -1 }
                                    ?: statisticStorage.getCodeLength()

                            // An id not among the offered sports falls back to sportAll.
                            val userSelectedSport =
                                sportsWithSportAll
                                    .find { it.id == sportId }
                                    ?: sportAll

                            // This writes _selectedSport, which makes the combine run again, so
                            // the EMPTY state returned now is replaced on that next pass. A null
                            // trigger sends no analytics event.
                            selectSport(trigger = null, userSelectedSport)
                            emptyState
                        } else {
                            // A previous selection survives only while it is still offered,
                            // matched by id. If it drops out, for example when its last favourite
                            // is removed, the else branch resets to sportAll.
                            val validSportToSelect = sportsWithSportAll.find { it.id == sportToSelect.id }
                            if (validSportToSelect != null) {
                                // Both the pager and the toolbar position on the selected sport's
                                // item, and the toolbar scrolls smoothly to centre it.
                                FavouritesViewState(
                                    hasContent = true,
                                    pageViewItems =
                                        PageViewItems(
                                            items = favouriteMatchesContentMapper.createSportItems(sportsWithSportAll),
                                            toPosition = { this is HasSport && sport.id == sportToSelect.id },
                                        ),
                                    showToolbar = true,
                                    toolbarViewItems =
                                        ViewItems(
                                            items =
                                                sportsContentMapper.loadPosts(
                                                    sportId = sportToSelect.id,
                                                    sports = sportsWithSportAll,
                                                ),
                                            toPosition = { item -> item is HasSport && item.sport.id == sportToSelect.id },
                                            smoothScrollDirection = ScrollPosition.TO_CENTER,
                                        ),
                                )
                            } else {
                                selectSport(trigger = null, sportAll)
                                FavouritesViewState.EMPTY
                            }
                        }
                    }
                }
            }
        }.asLiveData(coroutineContext, 0L)

    /**
     * Returns true only when the stored sport actually changed. Callers such as the page listener
     * use this to react only to real changes.
     */
    fun selectSport(
        trigger: PromoEvent.Source?,
        sport: Sport,
    ): Boolean {
        // Compared with ==, so selecting a sport equal to the current one does nothing and returns
        // false.
        if (_selectedSport.value == sport) return false
        shouldScroll = true
        // Stores the chosen id in statisticStorage before the flow is updated.
        statisticStorage.setRetryCount(sport.id)
        _selectedSport.value = sport
        // Only selections made with a source are reported; the internal resets inside
        // viewItemsLiveData pass null.
        if (trigger != null) {
            appReport.onReportReady(PromoEvent(trigger, Screen.FAVOURITES, sport.id, sport.name))
        }
        return true
    }
}
