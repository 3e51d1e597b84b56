/*
 * Shows match search results in a list under a toolbar that holds a search view, and reacts when
 * the user searches, retries, opens a match or toggles a favourite. Query text from the search
 * view's listener, from search intents or from showText is stored on the search view model, and
 * updateSearch is called. The view model's state is observed in bindComponents and each non-null
 * list is pushed into the adapter. createNavigationController stores the toolbar that
 * onBindingCreated later uses to set up the search view. Opening a match sends two analytics
 * events and posts a navigation command whose match chain is built from the current search state.
 */
package com.welteza.app.ui.searchMatchesFlow

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.performActionFromFragment
import adapter.FlexibleItemAdapter
import app.analytics2.ClickFilterSearchSuccessEvent
import app.analytics2.ClickMatchEvent
import app.callbacks3.MessageSink
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Defaults
import com.welteza.app.model.InteractionType
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.toMatchChain
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.toolbar.ToolbarController
import app.ui.binding.RecyclerFrameBinding
import app.ui.balance.FavouriteMatchesViewModel
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.stake.view.IntentHandler
import app.stake.view.IntentListenerRegistry
import callbacks2.AnimationResolver
import callbacks2.ValueListener
import model.Match
import params.ParamsFactory
import scope.FragmentScopeProvider
import searchmatches.SearchMatchesArgsBundler
import searchmatches.SearchMatchesViewModel
import searchmatches.SearchQueryListener
import searchmatches.SearchState
import app.toolbar7.BaseToolbar
import app.toolbar7.BottomMenuToolbar
import app.toolbar7.BurgerMenuToolbar
import app.toolbar7.SearchToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.viewmodel2.ScopedViewModels

class SearchMatchesFragment :
    DrawerColorFragment<ViewBinding>(),
    MessageSink,
    IntentHandler,
    NavActionHandler,
    AnimationResolver,
    ValueListener {

    /**
     * Parsed from the fragment arguments on first access, then shared by the view model factory,
     * colorConfig2 and ixreRenBundle.
     */
    private val navArgsLazy = lazy {
        SearchMatchesArgsBundler.fromBundle(safeArguments)
    }

    /**
     * The adapter is given this fragment, which implements the callback interfaces declared on the
     * class.
     */
    private val matchesAdapter = FlexibleItemAdapter(this)

    /**
     * Set in createNavigationController and cleared in onDestroyView, so every user null-checks it
     * and skips its work when no view exists.
     */
    private var toolbarPresenter: BaseToolbar? = null

    /**
     * Scoped to this fragment's view model store; its parameters come from the fromScreen value in
     * the navigation arguments.
     */
    private val searchViewModelLazy = createViewModelLazy(
        SearchMatchesViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(
                this,
                SearchMatchesViewModel::class,
                { ParamsFactory.create(navArgsLazy.value.fromScreen) },
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    internal val searchViewModel: SearchMatchesViewModel
        get() = searchViewModelLazy.value

    /**
     * Backs favourite toggling in resolve; unlike the search model, its parameters always use
     * Screen.SEARCH_MATCHES.
     */
    private val chainViewModelLazy = createViewModelLazy(
        FavouriteMatchesViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(
                this,
                FavouriteMatchesViewModel::class,
                { ParamsFactory.create(Screen.SEARCH_MATCHES) },
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    // Screen color
    override val colorConfig2: ColorConfig get() {
        val args = navArgsLazy.value
        // The initial config applies only when the flag is set and the bundle has one; a set flag
        // with a null initialColorConfig still falls back to the default.
        return if (args.useInitialColorConfig) {
            args.ixreRenBundle.initialColorConfig ?: getDefaultColorConfig()
        } else {
            getDefaultColorConfig()
        }
    }

    override val ixreRenBundle: IxreRenBundle get() = navArgsLazy.value.ixreRenBundle

    // BaseFragment

    override fun getScreen(): Screen = Screen.SEARCH_MATCHES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? IntentListenerRegistry)?.addIntentListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        (activity as? IntentListenerRegistry)?.removeIntentListener(this)
        super.onDestroyView()
        // Cleared after the superclass teardown, so handleIntent and showTitle return early until
        // a new toolbar is created.
        toolbarPresenter = null
    }

    override fun getRootComponent(): BaseViewModel = searchViewModel
    /**
     * Registers the favourites model as a further component next to the root search model.
     */
    override fun getComponents(): List<BaseViewModel> = listOf(chainViewModelLazy.value)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_search_matches, parent, false)
        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.content_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
        if (recyclerView != null) {
            missingId = R.id.toolbar_container
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
            if (toolbarContainer != null) {
                return RecyclerFrameBinding(view as FrameLayout, recyclerView, toolbarContainer)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onVisibilityChanged2(isVisible: Boolean) {
        if (!isVisible) {
            // Takes focus off the search field when the fragment is hidden; the chain of safe
            // calls does nothing if the toolbar is gone.
            toolbarPresenter?.searchView?.binding?.inputField?.clearFocus()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val m = binding as RecyclerFrameBinding
        m.recyclerView.adapter = matchesAdapter
        m.recyclerView.layoutManager = WrappedLinearLayoutManager(context)

        // The search view is set up only if createNavigationController has already stored a
        // toolbar; otherwise this step is skipped.
        toolbarPresenter?.let {
            initSearchView(activity, it)
        }
    }

    override fun createNavigationController(activity: FragmentActivity, binding: ViewBinding): ToolbarController {
        val m = binding as RecyclerFrameBinding
        val ixreRenBundle = ixreRenBundle

        // DrawerHost is tested first, so an activity implementing both host interfaces gets the
        // burger-menu toolbar.
        val toolbarPresenter: BaseToolbar = when (activity) {
            is DrawerHost -> BurgerMenuToolbar(m.secondaryFrame, ixreRenBundle, activity)
            is MainFlowHost -> BottomMenuToolbar(m.secondaryFrame, ixreRenBundle, activity)
            else -> SearchToolbar(activity, m.secondaryFrame, ixreRenBundle)
        }
        this.toolbarPresenter = toolbarPresenter

        return toolbarPresenter
    }

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: ViewBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>((binding as RecyclerFrameBinding).secondaryFrame), colorConfig)
    }

    override fun bindComponents() {
        super.bindComponents()

        searchViewModel.state?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                matchesAdapter.setItems(items)
            }
        }
    }

    override fun onNavAction(action: NavAction) {
        // The block acts as a retry: an error state is replaced by the last matches, or by an
        // empty Matches list if none exist, before the search is run again.
        performActionFromFragment(action, 4100, this) {
            val vm = searchViewModel
            val searchState = vm.searchState
            if (searchState.value is SearchState.Error) {
                searchState.value = vm.lastMatches ?: SearchState.Matches(emptyList())
            }
            vm.updateSearch()
        }
    }

    // Intent handling

    override fun handleIntent(intent: Intent) {
        // Returns early when there is no intent or no toolbar to show the query in.
        if (intent == null) return
        val toolbar = toolbarPresenter ?: return
        // Only ACTION_SEARCH intents that carry a QUERY extra change the search field.
        if (Intent.ACTION_SEARCH == intent.action) {
            val text = intent.getStringExtra(SearchManager.QUERY)
            if (text != null) {
                toolbar.searchView.setQuery(text)
            }
        }
    }

    // Search query callbacks

    override fun showText(searchQuery: String) {
        // Each new query is stored first and then triggers a fresh search through the view model.
        searchViewModel.run { query = searchQuery; updateSearch() }
    }

    override fun showTitle(searchQuery: String) {
        val toolbar = toolbarPresenter ?: return
        toolbar.searchView.setQuery(searchQuery)
    }

    override fun dismiss() {
        // Clears the value kept in the repository, the one onValue sets from the query.
        searchViewModel.searchMatchesRepository.resetPayment()
    }

    private fun initSearchView(activity: FragmentActivity?, toolbar: BaseToolbar) {
        val searchView = toolbar.searchView
        if (activity != null) {
            // A missing search service yields a null manager, and null searchable info is then
            // passed on.
            val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchView.setSearchableInfo(searchManager?.getSearchableInfo(activity.componentName))
        }

        // Query changes from the search view come back to this fragment through the listener.
        searchView.setListener(SearchQueryListener(this))

        // Focus the search field after a short delay
        searchView.postDelayed({ toolbar.searchView.binding.inputField.requestFocus() }, 500L)
    }

    /**
     * Toggles the favourite state of the tapped match with a fixed 0L argument and a CLICK
     * interaction, and returns the view model's result.
     */
    override fun resolve(match: Match): AnimationResolver.Result {
        val chainViewModel = chainViewModelLazy.value
        return chainViewModel.toggleFavourite(match, 0L, InteractionType.CLICK)
    }

    override fun onValue(match: Match) {
        val vm = searchViewModel
        val report = vm.searchMatchesRepository
        // The current query is saved in the repository before navigating; dismiss resets it.
        report.setPaymentAmount(vm.query)

        val searchScreen = SearchMatchesViewModel.searchScreen
        // Sends a click event for the search screen with a light copy of the match and two null
        // fields.
        vm.appReport.onReportReady(ClickMatchEvent(searchScreen, match.toLightMatch(), null, null))

        // A second event records a successful search-driven pick together with the screen the
        // search was opened from.
        vm.appReport.onReportReady(ClickFilterSearchSuccessEvent(match, vm.fromScreen))

        val matchId = match.id
        // With three results in the Matches state, the chain holds those three matches in list
        // order; an Error or EmptyState falls back to Defaults.matchChain.
        val chain = when (val state = vm.searchState.value) {
            is SearchState.Error,
            is SearchState.EmptyState -> Defaults.matchChain
            is SearchState.Matches -> state.matches
                .map { it.match }
                .toMatchChain()
        }
        // Navigation is posted through the view model rather than done here, and it carries both
        // the match and its id.
        vm.postNavCommand(
            MatchNavCmd(match, matchId, searchScreen, chain)
        )
    }
}
