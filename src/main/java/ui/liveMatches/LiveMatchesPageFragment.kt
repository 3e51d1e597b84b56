/*
 * Shows the live matches of one sport in a single list and routes the list's user actions back to
 * two view models. Data flows one way: matchesViewModel.matchesFlow emits item lists, and they are
 * handed to the adapter. Clicks, stakes, coupon edits and navigation events come back through the
 * implemented listener interfaces. They go to matchesViewModel, or to liveFilterViewModel for
 * favourites, and most of them then call hideOrdinarUi. The sport id argument has to be in place
 * before matchesViewModel is first read, because its factory reads the id at that moment.
 */
package ui.liveMatches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.listeners3.BetActionListener
import app.stake.view.MatchListAdapter
import app.stake.view.Reloadable
import app.stake.view.ScrollToItemHelper.scrollToItemInAdapter
import app.ui.balance.FavouriteMatchesViewModel
import app.ui.binding.DualRecyclerBinding3
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.disableOverScrollBelowApi31
import app.util.scrollToTopIfNotEmpty
import callbacks2.Action
import callbacks2.AnimationResolver
import callbacks2.CouponListener
import callbacks2.ValueListener
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.InteractionType
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.ui.liveFlow.LiveFragment
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Championship
import model.Match
import model.Sport
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveMatchesPageFragment : BaseFragment<DualRecyclerBinding3>(),
    CouponListener,
    ValueListener,
    NavActionHandler,
    Reloadable,
    Action,
    AnimationResolver,
    BetActionListener
{

    // Created once per fragment instance with this fragment passed as its listener, and attached
    // again to each new view in onBindingCreated, so the adapter keeps its items across view
    // recreation.
    private val adapter = MatchListAdapter(this)

    override fun getRootComponent(): BaseViewModel = matchesViewModel

    override fun getComponents(): List<BaseViewModel> = listOf(
        liveFilterViewModel
    )

    override fun getScreen(): Screen? = null

    private val matchesViewModel: LiveMatchesPageViewModel by viewModel {
        // Bundle.getInt returns 0 for a missing key, so a missing SPORT_ID_KEY yields sport id 0;
        // the !! only throws when the fragment has no arguments bundle at all.
        parametersOf(arguments?.getInt(SPORT_ID_KEY)!!)
    }

    // A separate view model keyed by Screen.LIVE_MATCHES; it is registered through getComponents,
    // while matchesViewModel is the root component.
    private val liveFilterViewModel: FavouriteMatchesViewModel by viewModel { parametersOf(Screen.LIVE_MATCHES) }

    override fun bindComponents() {
        super.bindComponents()

        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed;
        // a null emission is ignored, which leaves the adapter showing its previous items.
        matchesViewModel.matchesFlow?.observe(viewLifecycleOwner, Observer { itemList ->
            itemList ?: return@Observer
            adapter.setItems(itemList)
        })
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DualRecyclerBinding3 = DualRecyclerBinding3.inflate(layoutInflater, container, false)

    override fun onBindingCreated(binding: DualRecyclerBinding3, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val layoutManager = WrappedLinearLayoutManager(context)

        binding.secondaryRecycler.apply {
            this.layoutManager = layoutManager
            adapter = this@LiveMatchesPageFragment.adapter

            disableOverScrollBelowApi31()
        }
    }

    override fun onValue(match: Match) {
        matchesViewModel.openMatch(match)
    }

    override fun resolve(match: Match): AnimationResolver.Result {
        // The ordinar UI is hidden before the toggle, and the toggle's result is returned
        // unchanged to the caller.
        hideOrdinarUi()
        return liveFilterViewModel.toggleFavourite(match, 0L, InteractionType.CLICK)
    }

    override fun onBetAction(sport: Sport, championship: Championship) {
        matchesViewModel.openChamp(sport, championship)
    }

    override fun onStake(stakeModel: StakeModel) {
        matchesViewModel.proceedStakeModel(stakeModel)
        hideOrdinarUi()
    }

    override fun onCouponItem(couponItemState: CouponItemState) {
        // The view model decides the outcome of the coupon change, and the inherited
        // handleStakeResult acts on it.
        handleStakeResult(matchesViewModel.proceedCouponItem(couponItemState))
    }

    override fun onClear() {
        matchesViewModel.dismissStakeFlow()
    }

    override fun onOrdinarShown(ordinarItem: OrdinarItem) {
        // The parent's app bar is collapsed with animation only when the scroll helper returns
        // true and the parent is a LiveFragment; otherwise nothing else happens.
        if (scrollToItemInAdapter(adapter, ordinarItem, binding?.secondaryRecycler)) {
            (parentFragment as? LiveFragment)?.binding?.appBarLayout?.setExpanded(false, true)
        }
    }

    override fun run() {
        // Resets the shared live filter; matchesFlow combines liveFilterFlow, so the list is
        // rebuilt from the new filter.
        matchesViewModel.liveMatchesFilterRepository.reset()
        hideOrdinarUi()
    }

    override fun reload() {
        binding?.secondaryRecycler.scrollToTopIfNotEmpty()
    }

    override fun onNavAction(action: NavAction) {
        // The reload block is tied to code 4100, and handleNavAction decides whether it runs for
        // this action.
        action.handleNavAction(COUPON_EVENT_FROM_RETRY_ACTION_CODE, this) {
            matchesViewModel.liveMatchesRepository.reload()
            hideOrdinarUi()
        }
    }

    companion object {
        const val SPORT_ID_KEY = "sport_id_key"

        const val COUPON_EVENT_FROM_RETRY_ACTION_CODE = 4100
    }
}
