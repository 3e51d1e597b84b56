/*
 * View model for the favourites page of one sport. It extends the stake-handling base with the
 * screen fixed to FAVOURITES. It hands its repositories to the fragment under narrower types. It
 * also holds the loading flag and exposes the favourites list as LiveData built from the combined
 * flow.
 */
package app.ui.favouriteMatches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics3.CompositeReport
import app.impl.SelectedOutcomeHolder
import app.favourites.FavouriteItemsBuilder
import adapter.FlexibleItem
import app.analytics.AnalyticsListener as Reporter
import app.repository.FavouriteFilterStore
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.ElteRelRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.TopMatchesIdsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.UiSettingsStorage
import app.ui.balance.ProceedStakeViewModel
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.Flow

class FavouriteMatchesPageViewModel(
	uiSettings: UiSettingsStorage,
	idsRepository: IdsRepositoryImpl,
	userRepository: UserRepositoryImpl,
	couponRepository: CouponRepositoryImpl,
	ordinarItemBridge: SelectedOutcomeHolder,
	topMatchesIdsRepository: TopMatchesIdsRepositoryImpl,
	favouriteMatchesRepository: FavouriteMatchesRepositoryImpl,
	val sportId: Int,
	appReport: CompositeReport,
	favouriteMatchesContentMapper: FavouriteItemsBuilder,
	elteRelRepository: ElteRelRepositoryImpl,
): ProceedStakeViewModel(
	observer = null,
	favouriteMatchesRepository = favouriteMatchesRepository,
	screen = FAVOURITES_SCREEN,
	userRepository = userRepository,
	couponRepository = couponRepository,
) {

	companion object {

		val FAVOURITES_SCREEN: Screen = Screen.FAVOURITES
	}

	val reporter: Reporter = appReport
	val contentMapper: FavouriteItemsBuilder = favouriteMatchesContentMapper
	/**
	 * The same object is the filter store and the source of `filterFlow`, so a `reset()` from the
	 * fragment comes back as a new emission at position 1.
	 */
	val filterRepository: FavouriteFilterStore = elteRelRepository

	/**
	 * Starts false, and the combined flow posts false on every emission.
	 */
	val isLoading = MutableLiveData(false)
	val loadingState: LiveData<Boolean> = isLoading

	/**
	 * The array order is read by position in `FavouriteMatchesCombinedFlow`: 0 favourites, 1
	 * filter, 2 coupon, 3 favourite ids, 4 live ids, 5 card type, 6 top match ids. Passing `this`
	 * here is safe in practice because collection starts only when the LiveData becomes active,
	 * after construction. With a zero timeout, upstream collection is cancelled as soon as the
	 * LiveData has no active observer and restarts on the next one.
	 */
	val matches: LiveData<List<FlexibleItem>> = FavouriteMatchesCombinedFlow(
		arrayOf<Flow<Any?>>(
			favouriteMatchesRepository.favourites,
			elteRelRepository.filterFlow,
			couponRepository.couponState,
			idsRepository.getFavoritesFlow(),
			idsRepository.getLiveFlow(),
			uiSettings.matchCardTypeFlow(),
			topMatchesIdsRepository.topMatchIdsFlow,
		),
		this,
		ordinarItemBridge,
	).asLiveData(timeoutInMs = 0L)
}
