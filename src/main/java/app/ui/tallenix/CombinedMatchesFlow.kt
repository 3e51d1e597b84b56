/*
 * Merges eight source flows into one list of items for the matches screen. Each time any source
 * emits, combine takes the latest value of every source and casts each by its position. The
 * championship resource's status then picks error cards, placeholder cards for loading, or fully
 * built match items. On success it also hands the data to the view handler and, on single-sport
 * screens, publishes the first sport and championship to the view model. The caller must pass the
 * sources in exactly the order the indices below expect.
 */
package app.ui.tallenix

import adapter.FlexibleItem
import app.contract.MatchesView
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.UIMatchCardType
import app.match2.MatchVideoId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import model.ChampionshipMatches

/**
 * Flow, объединяющий все выборки для отображения
 *
 */
class CombinedMatchesFlow(
    private val sources: Array<Flow<Any>>,
    private val viewModel: TalleNixViewModel,
    private val handler: MatchesView
) : Flow<List<FlexibleItem>> {

    override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
        // combine calls this block only after every source has emitted at least once, then again
        // on each later emission.
        combine(sources.asList()) {

            // The casts are unchecked and depend on position, so reordering the sources array
            // fails at runtime.
            val resource = it[0] as Resource<List<ChampionshipMatches>>
            val coupon = it[1] as CouponWrapper
            val eventsPairs = it[2] as Map<Long, BetRadarId>
            val videoPairs = it[3] as Map<Long, MatchVideoId>
            val videoFavourites = it[4] as Set<Long>
            val uiConfig = it[5] as UIMatchCardType
            val favourites = it[6] as FavouriteMatches
            val filterConfigResource = it[7] as TalleNixFilter

            // Cleared on every emission, loading included; postValue delivers it to LiveData
            // observers asynchronously.
            viewModel.refreshingFlag.postValue(false)

            return@combine when (resource.status) {
                Status.ERROR -> viewModel.talleNixContentMapper.getErrorCards(resource.error)
                Status.LOADING -> viewModel.talleNixContentMapper.getMatchCards(uiConfig)
                Status.SUCCESS -> {
                    val talleNix = resource.requireData()

                    handler.showChampionships(talleNix, viewModel.screen)

                    // Only single-sport screens publish a sport and championship for the title,
                    // and only when the list has a first entry.
                    if (viewModel.talleNixParameters.isSingleSport) {
                        talleNix.firstOrNull()?.let { model ->
                            viewModel.sportAndChamp.value = Pair(model.sport, model.championship)
                        }
                    }

                    viewModel.talleNixContentMapper.buildChampMatchItems(
                        betRadarIds = eventsPairs,
                        topMatchesIds = videoFavourites,
                        couponWrapper = coupon,
                        matchVideoIds = videoPairs,
                        uiMatchCardType = uiConfig,
                        favouriteMatches = favourites,
                        talleNixFilter = filterConfigResource,
                        championshipMatches = talleNix
                    )
                }
            }

        }.collect(collector)
    }
}
