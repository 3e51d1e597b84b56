/*
 * Runs the balance screen: a swipe-to-refresh list whose items and spinner follow the view model's
 * LiveData, while the view model's state flow starts a balance-link animation. Clicks from list
 * items and the header arrive through the listener interfaces and become analytics events and
 * navigation commands sent through the view model. Those commands come back to navigate, which
 * executes them against this fragment. Dialog and selector results return through trackEvent and
 * deliverResult and turn into view-model transaction calls. Resume and pause are mirrored into the
 * view model.
 */
package app.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.analytics2.ClickDepositEvent
import app.analytics2.SettingsChangeEvent
import app.analytics2.WithdrawClickEvent
import adapter.FlexibleItemAdapter
import scope.FragmentScopeProvider.getScope as dependencyScope
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.braneVan.AnimatedLinksHolder
import app.listeners.DismissListener
import app.listeners.ItemListener
import app.listeners.LifecycleListener
import app.listeners2.BoundRefreshListener
import app.profile.header.NavCmdEvents
import app.ui.binding.SwipeRecyclerBinding2
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.applyRefreshColors
import app.util.disableOverScrollBelowApi31
import app.viewmodel2.ScopedViewModels.createScopedViewModel as createViewModelFactory
import com.welteza.app.bet.R
import com.welteza.app.model.PaymentActionsSelectorBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import model.Transaction
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.EnterPromoCodeDialogNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.model.navCmd.TransactionDetailsNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import kotlinx.coroutines.launch
import selector.SelectorBundle
import selector.SelectorResultListener

class BalanceFragment :
    BaseFragment<SwipeRecyclerBinding2>(),
    NavCmdEvents,
    ItemListener,
    LifecycleListener,
    NavActionHandler,
    DismissListener,
    SelectorResultListener {

    /**
     * Scoped to this fragment's own viewModelStore, with a factory built from the fragment's
     * dependency scope.
     */
    val viewModel: BalanceViewModel by createViewModelLazy(
        BalanceViewModel::class,
        { viewModelStore },
        factoryProducer = { createViewModelFactory(this, BalanceViewModel::class, null, dependencyScope(this)) }
    )

    /**
     * Created once per fragment instance and attached again to each new recycler in
     * onBindingCreated, so it outlives view recreation.
     */
    private val adapter = FlexibleItemAdapter(this)

    /**
     * Last value seen from viewModel.state. It stays null until the first emission, so a first
     * emission of false neither adds nor removes the scroll listener.
     */
    private var lastRefreshing: Boolean? = null

    /**
     * Lazy, so add and remove always receive the same ScrollIdleListener instance, which
     * removeOnScrollListener needs in order to match it.
     */
    internal val scrollListener = lazy { ScrollIdleListener(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SwipeRecyclerBinding2 {
        // attachToRoot is false because the inflated view is returned as the binding root rather
        // than added to the container here.
        val view = inflater.inflate(R.layout.fragment_balance, container, false)
        val found: View? = ViewBindings.findChildViewById<View>(view, R.id.content_recycler_view)
        // A layout without the recycler id fails at once with an exception naming the missing
        // resource.
        val recyclerView = found as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content_recycler_view)
            )
        // The layout root must be a SwipeRefreshLayout or this cast throws; it fills both the root
        // and the secondarySwipe slot of the binding.
        val root = view as SwipeRefreshLayout
        return SwipeRecyclerBinding2(root, recyclerView, root)
    }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.BALANCE

    override fun onPause() {
        super.onPause()
        viewModel.isResumed.value = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.isResumed.value = true
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null list values are skipped rather than clearing the adapter, and the refresh observer
        // sets nothing once the binding is gone.
        viewModel.items?.observe(viewLifecycleOwner) { adapter.setItems(it ?: return@observe) }
        viewModel.refreshing?.observe(viewLifecycleOwner) { binding?.secondarySwipe?.isRefreshing = it ?: return@observe }

        val lifecycle = viewLifecycleOwner.lifecycle
        // Collection runs in the view lifecycle's scope and only while at least STARTED, so it
        // ends with the view.
        lifecycle.coroutineScope.launch {
            lifecycle.whenStarted {
                viewModel.state.collect { refreshing ->
                    val previous = lastRefreshing
                    // Only changes act; repeated equal emissions are ignored. For example, true,
                    // true, false starts the animation once and then removes the scroll listener
                    // once.
                    if (refreshing != previous) {
                        lastRefreshing = refreshing
                        if (refreshing) {
                            // Start the balance animation if its holder is on screen, else wait for scrolling
                            val holder = findBalanceHolder()
                            // The holder is visible: any pending scroll listener is dropped, the
                            // coordinator is reset, and only then does the animation start.
                            if (holder != null) {
                                binding?.recyclerView?.removeOnScrollListener(scrollListener.value)
                                viewModel.animationCoordinator.reset()
                                holder.animator.start()
                            } else {
                                // No holder is visible yet, so the listener waits for scrolling.
                                binding?.recyclerView?.addOnScrollListener(scrollListener.value)
                            }
                        } else if (previous != null) {
                            binding?.recyclerView?.removeOnScrollListener(scrollListener.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans only the visible adapter positions and returns the first AnimatedLinksHolder it finds.
     * It returns null without a binding, without a LinearLayoutManager, or when no visible holder
     * matches.
     */
    fun findBalanceHolder(): AnimatedLinksHolder? {
        val binding = binding ?: return null
        val recycler = binding.recyclerView
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return null
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        for (index in first..last) {
            val holder = recycler.findViewHolderForAdapterPosition(index)
            if (holder is AnimatedLinksHolder) return holder
        }
        return null
    }

    override fun onBindingCreated(binding: SwipeRecyclerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.secondarySwipe.apply {
            applyRefreshColors(activity)
            // Pull-to-refresh is routed through a BoundRefreshListener wrapping this fragment.
            setOnRefreshListener(BoundRefreshListener(this@BalanceFragment))
        }
        binding.recyclerView.apply {
            val lm = WrappedLinearLayoutManager(this@BalanceFragment.context)
            disableOverScrollBelowApi31()
            // The label is needed because inside apply a bare adapter means the RecyclerView's own
            // property.
            adapter = this@BalanceFragment.adapter
            layoutManager = lm
            // The scroll listener receives the same layout manager instance that is set on the
            // recycler.
            addOnScrollListener(BalanceScrollListener(lm, this@BalanceFragment))
        }
    }

    override fun onNotificationsClick() {
        viewModel.navigate(NotificationsNavCmd())
    }

    /** The transactions header's notifications icon. */
    override fun onDismiss() = onNotificationsClick()

    override fun onWithdrawClick() {
        // The analytics event is reported before navigation, as in onDepositClick.
        viewModel.analyticsTracker.onReportReady(WithdrawClickEvent(Screen.BALANCE))
        viewModel.navigate(WithdrawalPaymentsNavCmd())
    }

    override fun onDepositClick() {
        viewModel.analyticsTracker.onReportReady(ClickDepositEvent(Screen.BALANCE))
        viewModel.navigate(DepositPaymentsNavCmd())
    }

    override fun onPromoCodeClick() {
        viewModel.navigate(EnterPromoCodeDialogNavCmd())
    }

    override fun onBalanceVisibilityChanged() {
        // Compact mode means the balance is hidden, so shown is its negation; this method only
        // reports the setting and changes nothing.
        val shown = !viewModel.balanceSettings.isCompactMode()
        viewModel.analyticsTracker.onReportReady(
            SettingsChangeEvent(SettingsHelper.displayBalance(shown), Screen.BALANCE, null)
        )
    }

    override fun onItemRemoved(transaction: Transaction) {
        // Opens the same details command used for PROCESSING items.
        viewModel.navigate(TransactionDetailsNavCmd(transaction))
    }

    override fun onItemSelected(transaction: Transaction) {
        // Each listed type gets one action; any other type is ignored.
        when (transaction.type) {
            Transaction.Type.PROCESSING -> viewModel.navigate(TransactionDetailsNavCmd(transaction))
            Transaction.Type.PENDING -> viewModel.cancelTransaction(transaction)
            Transaction.Type.AWAITING_CONFIRMATION -> viewModel.confirmTransaction(transaction)
            Transaction.Type.ACTIONS -> viewModel.navigate(
                SelectorDialogNavCmd(PaymentActionsSelectorBundle(transaction))
            )
            else -> Unit
        }
    }

    override fun navigate(tag: String?, navCmd: NavCmd) {
        // The tag is not used; every command runs against this fragment.
        navCmd.execute(this)
    }

    override fun trackEvent(requestCode: Int, data: Map<String, Any>) {
        // The base class handles the result first; this fragment only acts on the one code below.
        super.trackEvent(requestCode, data)
        when (requestCode) {
            // Result of the cancel-transaction dialog
            706 -> {
                // A missing entry or a value that is not a Transaction ends the handling silently.
                val transaction = data["CANCEL_TRANSACTION_DATA_KEY"] as? Transaction
                    ?: return
                // The send runs in the view model's coroutine scope, so it is not cut short when
                // this view goes away.
                viewModel.launch { viewModel.sendCancelTransaction(transaction) }
            }
        }
    }

    override fun deliverResult(result: Any?, bundle: SelectorBundle) {
        when (bundle) {
            is PaymentActionsSelectorBundle -> {
                (result as? PaymentActionsSelectorBundle.Actions.Confirm)?.transaction?.let {
                    viewModel.confirmTransaction(it)
                }
                (result as? PaymentActionsSelectorBundle.Actions.Cancel)?.transaction?.let {
                    viewModel.cancelTransaction(it)
                }
            }
        }
    }

    override fun onNavAction(action: NavAction) {
        // The lambda reloads the balance in LOADING state when the action calls for a retry.
        action.handleNavAction(4100, this) {
            viewModel.refresh(BalanceViewModel.LoadingState.LOADING, false)
        }
    }
}
