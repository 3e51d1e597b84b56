/*
 * Shows the user's tickets in a paged, pull-to-refresh list, with a search box that swaps in a
 * second list of search results. onBindingCreated wires the adapters, the layout managers and the
 * search and paging listener classes, and each of those reaches back through the public viewModel.
 * bindComponents then drives the adapters and view visibility from the view model's LiveData. The
 * store inside the view model holds the state those listeners read and write, such as the current
 * page and the forced-filter flag. onNavAction turns numbered actions into reload or re-search
 * steps.
 */
package app.welnovan.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

import app.error3.NavAction
import app.error3.NavActionHandler
import adapter.FlexibleItemAdapter
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.ui.binding.SearchListBinding
import app.util.addFocusChangeListener
import app.util.applyRefreshColors
import app.util.disableOverScrollBelowApi31
import app.util.setEditTextWithCursorAtEnd
import app.util.setImeActionListener
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.refresh.RefreshHandler

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTicketsFragment : BaseFragment<SearchListBinding>(), NavActionHandler {
    /**
     * Public so the click, scroll, focus and text listeners built below can reach the view model
     * and its store.
     */
    val viewModel: MyTicketsViewModel by viewModel()
    /**
     * Backs listView with the paged tickets, while searchAdapter backs secondListView with search
     * results.
     */
    private val ticketsAdapter = FlexibleItemAdapter(this)
    private val searchAdapter = FlexibleItemAdapter(this)

    override fun getScreen(): Screen = Screen.DRIVE_MY_TICKETS
    override fun getRootComponent(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        return SearchListBinding.inflate(inflater, container, false)
    }

    /**
     * Dropping focus when hidden makes SearchFocusListener record isFilterForced as false, so the
     * state does not keep a stale focused search.
     */
    override fun onVisibilityChanged2(v: Boolean) {
        if (!v) {
            binding?.searchInput?.clearFocus()
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // Each observer ignores null values, and UI updates are skipped while binding is null.
        viewModel.myTickets?.observe(viewLifecycleOwner) { tickets ->
            if (tickets != null) {
                ticketsAdapter.setItems(tickets)
            }
        }

        viewModel.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding?.refreshLayout?.isRefreshing = isLoading
            }
        }

        viewModel.searchItems?.observe(viewLifecycleOwner) { tickets ->
            if (tickets != null) {
                searchAdapter.setItems(tickets)
            }
        }

        viewModel.state?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding?.let {
                    bindScreenState(listScreenState = state, binding = it)
                }
            }
        }
    }

    private fun bindScreenState(listScreenState: MyTicketsUiState, binding: SearchListBinding) {
        with(binding) {
            // Exactly one list is visible: an active filter shows the search results and hides the
            // main list together with its refresh layout.
            listView.setVisibleOrGone(!listScreenState.isFilterActive)
            refreshLayout.setVisibleOrGone(!listScreenState.isFilterActive)
            secondListView.setVisibleOrGone(listScreenState.isFilterActive)
            // Search controls stay hidden until tickets have loaded, and the clear icon also needs
            // a query.
            searchIcon.setVisibleOrGone(listScreenState.hasLoadedTickets())
            searchInput.setVisibleOrGone(listScreenState.hasLoadedTickets())
            clearIcon.setVisibleOrGone(listScreenState.hasLoadedTickets() && listScreenState.hasQuery())
            // The input text is rewritten from state on each emission, with the cursor placed at
            // the end.
            searchInput.setEditTextWithCursorAtEnd(listScreenState.query)
        }
    }

    override fun onBindingCreated(binding: SearchListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            refreshLayout.applyRefreshColors(activity)
            refreshLayout.setOnRefreshListener(RefreshHandler(this@MyTicketsFragment))
            with(listView) {
                // This same instance is handed to PagingScrollListener, so its position checks
                // read this list's layout.
                val linearLayoutManager = WrappedLinearLayoutManager(this@MyTicketsFragment.context)

                disableOverScrollBelowApi31()

                adapter = ticketsAdapter
                layoutManager = linearLayoutManager

                addOnScrollListener(
                    PagingScrollListener(
                        layoutManager = linearLayoutManager,
                        fragment = this@MyTicketsFragment
                    )
                )
            }

            with(secondListView) {
                disableOverScrollBelowApi31()
                adapter = searchAdapter
                layoutManager = WrappedLinearLayoutManager(this@MyTicketsFragment.context)
            }

            val watcher = SearchTextWatcher(this@MyTicketsFragment)
            searchInput.addTextChangedListener(watcher)
            searchInput.setImeActionListener()
            searchInput.addFocusChangeListener(SearchFocusListener(this@MyTicketsFragment))

            clearIcon.setOnClickAction(
                ClearSearchAction(
                    fragment = this@MyTicketsFragment,
                    binding = this
                )
            )
        }
    }

    override fun onNavAction(action: NavAction) {
        when (action) {
            is NavAction.ById -> {
                // Ids other than these two are ignored.
                when (action.id) {
                    // reload the ticket list from the first page
                    4100 -> {
                        // Setting the loading flag first matters because PagingScrollListener
                        // reads this flag before requesting another page.
                        viewModel.mutableIsLoading.postValue(true)
                        // With no page stored, PagingScrollListener's last-page check reads false.
                        viewModel.store.ticketsPage = null
                        viewModel.loadTickets(true)
                        viewModel.driveRepository.reload()
                    }
                    // drop the current search result and search again
                    3345 -> {
                        viewModel.store.searchResults = null
                        viewModel.searchTickets()
                    }
                }
            }
            is NavAction.ByNavCmd<*> -> action.navCmd.execute(this)
            is NavAction.ActionList -> {
                // Nested actions are handled by recursion, in list order.
                for (item in action.list) {
                    onNavAction(item)
                }
            }
        }
    }
}
