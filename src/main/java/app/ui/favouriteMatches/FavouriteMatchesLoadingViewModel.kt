/*
 * Maps the stored match-card-type setting to a list of adapter items for the favourite matches
 * page and exposes that list as LiveData.
 */
package app.ui.favouriteMatches

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.favourites.FavouriteItemsBuilder
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.map

class FavouriteMatchesLoadingViewModel(
    uiSettings: UiSettingsStorage,
    favouriteMatchesContentMapper: FavouriteItemsBuilder,
) : BaseViewModel() {

    /**
     * Each card type the settings flow emits rebuilds the whole item list. The zero timeout stops
     * collecting as soon as no observer is active.
     */
    val matchesLiveData: LiveData<List<FlexibleItem>> =
        uiSettings.matchCardTypeFlow().map {
            favouriteMatchesContentMapper.getMatchCards(it)
        }.asLiveData(coroutineContext, 0L)
}
