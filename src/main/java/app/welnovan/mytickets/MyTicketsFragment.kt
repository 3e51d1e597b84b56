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

/**
 * Shows two lists in one screen: the paged ticket list and the search results, switched by
 * isFilterActive in the screen state.
 */
class MyTicketsFragment : BaseFragment<SearchListBinding>(), NavActionHandler {
    val viewModel: MyTicketsViewModel by viewModel()
    private val ticketsAdapter = FlexibleItemAdapter(this)
    private val searchAdapter = FlexibleItemAdapter(this)

    override val screen: Screen
        get() = Screen.DRIVE_MY_TICKETS
    override val rootComponent: BaseViewModel
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        return SearchListBinding.inflate(inflater, container, false)
    }

    /**
     * Dropping focus when hidden makes SearchFocusListener record isSearchFocused as false, so the
     * state does not keep a stale focused search.
     */
    override fun onVisibilityChanged2(v: Boolean) {
        if (!v) {
            binding?.searchEditText?.clearFocus()
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null values are ignored, so the adapter keeps its last items until a non-null list
        // arrives.
        viewModel.ticketItems?.observe(viewLifecycleOwner) { tickets ->
            if (tickets != null) {
                ticketsAdapter.setItems(tickets)
            }
        }

        viewModel.isRefreshing?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding?.ticketsSwipeRefreshLayout?.isRefreshing = isLoading
            }
        }

        viewModel.searchItems?.observe(viewLifecycleOwner) { tickets ->
            if (tickets != null) {
                searchAdapter.setItems(tickets)
            }
        }

        viewModel.screenState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                // The binding is nullable, so a state arriving when no view binding exists is
                // skipped.
                binding?.let {
                    bindScreenState(listScreenState = state, binding = it)
                }
            }
        }
    }

    private fun bindScreenState(listScreenState: MyTicketsUiState, binding: SearchListBinding) {
        with(binding) {
            // The refresh layout hides together with the main list, so pull-to-refresh is
            // unavailable while the search list is shown.
            ticketsRecyclerView.setVisibleOrGone(!listScreenState.isFilterActive)
            ticketsSwipeRefreshLayout.setVisibleOrGone(!listScreenState.isFilterActive)
            searchTicketsRecyclerView.setVisibleOrGone(listScreenState.isFilterActive)
            searchButton.setVisibleOrGone(listScreenState.hasLoadedTickets())
            searchEditText.setVisibleOrGone(listScreenState.hasLoadedTickets())
            // The close button needs both loaded tickets and a query; with an empty query there is
            // nothing to clear.
            searchCloseButton.setVisibleOrGone(listScreenState.hasLoadedTickets() && listScreenState.hasQuery())
            // Each state change writes the query back into the field, with the cursor after the
            // last character.
            searchEditText.setEditTextWithCursorAtEnd(listScreenState.query)
        }
    }

    override fun onBindingCreated(binding: SearchListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            ticketsSwipeRefreshLayout.applyRefreshColors(activity)
            ticketsSwipeRefreshLayout.setOnRefreshListener(RefreshHandler(this@MyTicketsFragment))
            with(ticketsRecyclerView) {
                // One layout manager instance serves the list and the paging listener, so both
                // read positions from the same object.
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

            with(searchTicketsRecyclerView) {
                disableOverScrollBelowApi31()
                adapter = searchAdapter
                layoutManager = WrappedLinearLayoutManager(this@MyTicketsFragment.context)
            }

            val watcher = SearchTextWatcher(this@MyTicketsFragment)
            searchEditText.addTextChangedListener(watcher)
            searchEditText.setImeActionListener()
            searchEditText.addFocusChangeListener(SearchFocusListener(this@MyTicketsFragment))

            searchCloseButton.setOnClickAction(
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
                when (action.id) {
                    // reload the ticket list from the first page
                    4100 -> {
                        // postValue applies on a later main-thread pass, so isLoadingTickets.value
                        // may still be unchanged when loadTickets runs.
                        viewModel.isLoadingTickets.postValue(true)
                        viewModel.ticketsState.ticketsWithPagination = null
                        viewModel.loadTickets(true)
                        viewModel.ticketsUpdater.update()
                    }
                    // drop the current search result and search again
                    3345 -> {
                        // The old result is dropped first so updateSearch cannot reuse it.
                        viewModel.ticketsState.searchResult = null
                        viewModel.updateSearch()
                    }
                }
            }
            is NavAction.ByNavCmd -> action.navCmd.execute(this)
            is NavAction.ActionList -> {
                // Items run in list order; nested lists are expanded by the same method.
                for (item in action.list) {
                    onNavAction(item)
                }
            }
        }
    }
}
