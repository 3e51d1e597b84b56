/*
 * Shows the favourite matches for one sport in a swipe-to-refresh list. The view model is keyed by
 * the sport id from the arguments. Once the view is bound, the fragment observes the loading and
 * item LiveData and pushes them into the refresh indicator and the adapter. It is also the
 * adapter's listener. Match clicks become analytics plus navigation, favourite toggles become
 * deletes or an authorization prompt, and stake and coupon events go to the view model. Stake and
 * toggle actions also hide the ordinar UI.
 */
package app.ui.favouriteMatches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics2.ClickMatchEvent
import model.Match
import app.stake.view.MatchListAdapter
import app.stake.view.Reloadable
import app.stake.view.ScrollToItemHelper
import app.ui.binding.SwipeListBinding
import callbacks2.Action
import callbacks2.AnimationResolver
import callbacks2.CouponListener
import callbacks2.ValueListener
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.applyRefreshColors
import app.util.disableOverScrollBelowApi31
import app.util.scrollToTopIfNotEmpty
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.InteractionType
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.toMatchChain
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavouriteMatchesPageFragment2 : BaseFragment<SwipeListBinding>(),
	ValueListener,
	Reloadable,
	AnimationResolver,
	Action,
	CouponListener {

	companion object {
		private const val SPORT_ID_KEY = "sport_id_key"
	}

	// The sport id from the arguments is handed to the view model as a parameter.
	private val viewModel: FavouriteMatchesPageViewModel by viewModel {
		// `getInt` returns 0 when the key is absent, so the `!!` only fails if the fragment has no
		// arguments Bundle at all.
		parametersOf(arguments?.getInt(SPORT_ID_KEY)!!)
	}
	/**
	 * Created once per fragment instance, so the same adapter and its items survive view
	 * recreation.
	 */
	private val adapter = MatchListAdapter(this)

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeListBinding {
		return SwipeListBinding.inflate(inflater, container, false)
	}

	override fun getRootComponent(): BaseViewModel = viewModel

	override fun getScreen(): Screen? = null

	override fun bindComponents() {
		super.bindComponents()

		// Null values are skipped, leaving the indicator and list unchanged.
		viewModel.loadingState.observe(viewLifecycleOwner) { value ->
			if (value != null) {
				binding?.root?.isRefreshing = value
			}
		}
		viewModel.matches.observe(viewLifecycleOwner) { value ->
			if (value != null) {
				adapter.setItems(value)
			}
		}
	}

	override fun onBindingCreated(binding: SwipeListBinding, savedInstanceState: Bundle?) {
		super.onBindingCreated(binding, savedInstanceState)

		val root = binding.root
		root.applyRefreshColors(
				activity
		)
		// Pull-to-refresh resets the filter through `run()`. The spinner stops when the combined
		// flow re-emits and posts false to `isLoading`.
		root.setOnRefreshListener { run() }
		with(binding.recyclerView) {
			disableOverScrollBelowApi31()
			// `this@FavouriteMatchesPageFragment2` is needed because inside `with(recyclerView)` a
			// bare `context` or `adapter` would resolve to the RecyclerView's own members.
			layoutManager = WrappedLinearLayoutManager(this@FavouriteMatchesPageFragment2.context)
			adapter = this@FavouriteMatchesPageFragment2.adapter
		}
	}

	override fun run() {
		// Resetting the store changes its filter flow, which is an input of the combined flow, so
		// the list is rebuilt.
		viewModel.filterRepository.reset()
		hideOrdinarUi()
	}

	override fun reload() {
		binding?.recyclerView.scrollToTopIfNotEmpty()
	}

	/**
	 * Decides the animation for a favourite toggle. With no logged-in user it opens authorization
	 * and returns NONE. If the match has an entry that is not in REAL state, it returns NONE
	 * without acting. For a REAL entry it deletes it and returns NO_LOTTIE. If there are no
	 * entries or no entry for the match, it returns ALL.
	 */
	override fun resolve(match: Match): AnimationResolver.Result {
		hideOrdinarUi()
		val pageViewModel = viewModel
		val interactionType = InteractionType.CLICK
		val login = pageViewModel.userRepository.currentUser()?.info?.login
		var result: AnimationResolver.Result = AnimationResolver.Presets.NONE
		if (login == null) {
			pageViewModel.navigate(AuthorizeNavCmd())
		} else {
			val repository = pageViewModel.favouriteMatchesRepository
			val entries = repository.getEntries()
			if (entries != null) {
				val entry = entries.forMatch(match)
				if (entry != null) {
					if (entry.state != FavouriteMatches.State.REAL) {
						return result
					}
					repository.applyDelete(
						FavouriteMatchesAction.Delete(
							entry.type,
							login,
							match,
							pageViewModel.screen,
							false,
							interactionType = interactionType,
						)
					)
					return AnimationResolver.Presets.NO_LOTTIE
				}
			}
			result = AnimationResolver.Presets.ALL
		}
		return result
	}

	override fun onValue(match: Match) {
		val pageViewModel = viewModel
		val filter = pageViewModel.filterRepository.filter
		val timeFilter = filter.timeFilter
		val lightMatch = match.toLightMatch()
		val onlyWithVideo = filter.onlyWithVideo
		// The event carries the current time filter and the video-only flag, so it reflects the
		// filter at click time.
		pageViewModel.reporter.onReportReady(ClickMatchEvent(pageViewModel.screen, lightMatch, timeFilter, onlyWithVideo))
		pageViewModel.navigate(
			MatchNavCmd(
				match,
				match.id,
				pageViewModel.screen,
				pageViewModel.favouriteMatchesRepository.getEntries().toMatchChain(pageViewModel.sportId),
			)
		)
	}

	override fun onStake(stakeModel: StakeModel) {
		viewModel.proceedStakeModel(stakeModel)
		hideOrdinarUi()
	}

	override fun onCouponItem(couponItemState: CouponItemState) {
		// `handleStakeResult` comes from the base fragment and receives whatever the view model
		// returns for the coupon item.
		handleStakeResult(viewModel.proceedCouponItem(couponItemState))
	}

	override fun onClear() {
		viewModel.clearCoupon()
	}

	override fun onOrdinarShown(ordinarItem: OrdinarItem) {
		ScrollToItemHelper.scrollToItemInAdapter(adapter, ordinarItem, binding?.recyclerView)
	}
}
