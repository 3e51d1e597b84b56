/*
 * Merges seven upstream flows into one list of adapter items for the favourites page. On each
 * combined emission it first posts false to the page's loading flag. It then checks the favourites
 * state at position 0: error and loading states yield an empty list. A success state is passed to
 * the view mapper and then built into items from the other six values. Each value is read by its
 * position, so the order here must match the array the view model passes in.
 */
package app.ui.favouriteMatches

import app.contract.MatchesView
import app.impl.SelectedOutcomeHolder
import adapter.FlexibleItem
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.ElteRel
import com.welteza.app.model.UIMatchCardType
import app.match2.MatchVideoId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FavouriteMatchesCombinedFlow(
	private val flows: Array<Flow<Any?>>,
	private val viewModel: FavouriteMatchesPageViewModel,
	ordinarItemBridge: SelectedOutcomeHolder,
): Flow<List<FlexibleItem>> {

	private val favouriteMatchesMapper: MatchesView = ordinarItemBridge

	override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
		// `combine` emits only after every flow has emitted once, then again whenever any flow
		// emits.
		val filtered = combine(*flows) { values ->
			viewModel.isLoading.postValue(false)
			val entries = values[0] as FavouriteMatches

			when (entries) {
				is FavouriteMatches.Error,
				is FavouriteMatches.Loading -> { emptyList<FlexibleItem>() }
				is FavouriteMatches.Success -> {
					val screen = viewModel.screen
					favouriteMatchesMapper.showFavouriteMatches(entries, screen)
					// Positions 1 to 6 are cast blindly. A flow in the wrong slot fails with
					// ClassCastException inside the collection.
					@Suppress("UNCHECKED_CAST")
					viewModel.contentMapper.buildItems(
						sportId = viewModel.sportId,
						entries = entries.entries,
						betRadarIds = values[3] as Map<Long, BetRadarId>,
						couponWrapper = values[2] as CouponWrapper,
						matchVideoIds = values[4] as Map<Long, MatchVideoId>,
						topMatchesIds = values[6] as Set<Long>,
						uiMatchCardType = values[5] as UIMatchCardType,
						elteRel = values[1] as ElteRel,
					)
				}
			}
		}
		// A fresh `combine` is built on every `collect`, so each collector gets its own upstream
		// subscription.
		return filtered.collect(collector)
	}
}
