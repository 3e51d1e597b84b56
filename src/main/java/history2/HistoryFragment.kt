/*
 * Shows one history list, whose type comes from the fragment arguments, inside a swipe-to-refresh
 * recycler. The view model drives both the spinner and the list contents through LiveData.
 * Pull-to-refresh, scrolling near the end, a sold bet and nav actions each cancel the view model's
 * current job and then set a new state. Item callbacks navigate or emit, and cash-out dialog
 * results are forwarded to the view model.
 */
package history2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.analytics2.ClickMatchEvent
import app.events2.ResultCallbacks
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.stake.view.Reloadable
import app.ui.binding.SwipeRecyclerBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.applyRefreshColors
import app.util.requireSerializableArgument
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.navCmd.HistoryDetailsNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.FenriNorNavCmd
import com.welteza.app.model.screen
import com.welteza.app.model.toMatch
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import history2.HistoryViewModel.State
import model.Bet
import model.CashOutIntent
import model.HistoryItem
import model.HistoryRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class HistoryFragment : BaseFragment<SwipeRecyclerBinding>(), NavActionHandler, ResultCallbacks, Reloadable {

    /**
     * Read lazily, so the arguments must be set before first use; the cast throws if the stored
     * value is not a HistoryRequest.
     */
    private val historyType by lazy { requireSerializableArgument("HistoryFragment_historyType") as HistoryRequest }

    private val historyAdapter = FlexibleItemAdapter(bindingContext = this)

    /**
     * The view model is built with historyType as its parameter, so creating it also reads the
     * argument.
     */
    val historyViewModel: HistoryViewModel by viewModel { parametersOf(historyType) }

    override fun getRootComponent(): BaseViewModel =
        historyViewModel

    override fun bindComponents() {
        super.bindComponents()

        // A null value is skipped, so the spinner keeps its last state.
        historyViewModel.refreshingLiveData.observe(viewLifecycleOwner) { isRefreshing ->
            isRefreshing ?: return@observe

            binding?.refreshLayout?.isRefreshing = isRefreshing
        }

        // A null list is skipped rather than clearing the adapter.
        historyViewModel.historyLiveData.observe(viewLifecycleOwner) { list ->
            list ?: return@observe

            historyAdapter.submitList(list)
        }

        // A sold bet shows as sold: the list loads again.
        historyViewModel.betSoldLiveData.observe(viewLifecycleOwner) {
            // The job is cancelled before the new state is set, the same order used by every
            // reload path in this file and its listeners.
            historyViewModel.cancelJob()
            historyViewModel.setState(State.REFRESHING)
        }
    }

    override fun onBindingCreated(binding: SwipeRecyclerBinding, state: Bundle?) {
        super.onBindingCreated(binding, state)

        with(binding.refreshLayout) {
            applyRefreshColors(activity)
            setOnRefreshListener(HistoryRefreshListener(fragment = this@HistoryFragment))
        }

        // One layout manager is shared by the list and the scroll listener, which reads its
        // positions to decide on paging.
        val layoutManager = WrappedLinearLayoutManager(context)

        with(binding.historyList) {
            this.layoutManager = layoutManager

            adapter = historyAdapter

            addOnScrollListener(HistoryScrollListener(layoutManager = layoutManager, fragment = this@HistoryFragment))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        // The binding is built by hand: a missing history_list view throws with its resource name,
        // and the cast below throws if the root is not a SwipeRefreshLayout.
        val historyList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.history_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.history_list))
            )
        val layout = view as SwipeRefreshLayout
        // The same layout fills two binding slots, as root and as refresh layout.
        return SwipeRecyclerBinding(layout, historyList, layout)
    }

    override fun getScreen(): Screen? = null

    override fun onItemSelected(ordinar: Bet.OrdinaryBet) {
        with(historyViewModel) {
            // Reported and navigated with the view model's fixed SCREEN, while onShown uses the
            // screen derived from historyType.
            val screen = HistoryViewModel.SCREEN
            val stake = ordinar.event
            report.onReportReady(ClickMatchEvent(screen, stake.match, null, null))
            navigate(MatchNavCmd(stake.match.toMatch(), stake.match.id, screen, Defaults.matchChain))
        }
    }

    override fun onHidden(item: HistoryItem) {
        historyViewModel.navigate(HistoryDetailsNavCmd(item))
    }

    override fun onShown(item: HistoryItem) {
        with(historyViewModel) {
            val screen = historyType.screen
            navigate(FenriNorNavCmd(item.placedBet, screen))
        }
    }

    override fun onDismissed(element: HistoryItem) {
        historyViewModel.emitOnKnowCashOut(element)
    }

    /**
     * Scrolls back to the top unless the adapter reports zero items.
     */
    override fun reload() {
        binding?.historyList
            ?.takeIf { it.adapter?.itemCount != 0 }
            ?.smoothScrollToPosition(0)
    }

    override fun onNavAction(action: NavAction) {
        // The block passed along with 4100 restarts the list in LOADING state rather than
        // REFRESHING.
        action.handleNavAction(4100, this) {
            with(historyViewModel) {
                cancelJob()
                setState(State.LOADING)
            }
        }
    }

    /**
     * Base tracking runs first; only request code 882 carrying a CashOutIntent under that key is
     * forwarded, and other data is ignored.
     */
    override fun trackEvent(requestCode: Int, data: Map<String, Any>) {
        super.trackEvent(requestCode, data)

        if (requestCode == 882) {
            val cashOut = data["SELL_STAKE_DIALOG_DATA_KEY_1"] as? CashOutIntent ?: return

            historyViewModel.emitOnCashOut(cashOut)
        }
    }
}
