/*
 * Shows sports results as a horizontal strip of sports above a ViewPager2 of result pages, tinted
 * with the selected sport's theme colors. Data flows one way: ResultsViewModel LiveData is
 * observed in bindComponents and pushed into the two adapters, while taps, sport events, search
 * and retries go back into the view model. createNavigationController picks the toolbar and stores
 * it in toolbarDelegate, and onBindingCreated reads it to wire the calendar button and search. The
 * search query and open state are saved in onStop and restored once on the next binding. Intent
 * listening is added in onCreateView and removed in onDestroyView.
 */
package com.welteza.app.ui.resultsFlow

import adapter.FlexibleItemAdapter
import adapter.FlexiblePageAdapter
import app.analytics2.PromoEvent
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callbacks2.ActionListener
import callbacks2.EventListener
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.ui.binding.PagerListBinding
import datepicker.DatePickerDialogs
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction as handleError
import app.stake.view.IntentHandler
import app.stake.view.IntentListenerRegistry
import app.stake.view.Reloadable
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.briremex.BrireMexFragmentArgs
import app.results.ResultsPageChangeCallback
import app.results.ResultsRetryClickListener
import app.results.ResultsSearchListener
import app.results.ResultsViewModel
import model.Sport
import app.toolbar6.BaseToolbar
import app.toolbar6.BottomMenuToolbar
import app.toolbar6.BurgerMenuToolbar
import app.toolbar6.FragmentToolbar
import app.util.disableOverScrollBelowApi31
import app.util.setOnClickAction
import app.util.startOfToday

class ResultsFragment : DrawerColorFragment<PagerListBinding>(), IntentHandler,
    EventListener, NavActionHandler, Reloadable, ActionListener {

    /**
     * Lazy, so the arguments bundle is only parsed on first use, after the fragment has its
     * arguments.
     */
    private val navArgs: BrireMexFragmentArgs by lazy { BrireMexFragmentArgs.fromBundle(safeArguments) }

    private val sportsAdapter = FlexibleItemAdapter(this)
    /**
     * The view model is created with the sport id from the navigation arguments, so its first
     * access also triggers navArgs.
     */
    internal val resultsViewModel: ResultsViewModel by viewModel {
        parametersOf(navArgs.sportId)
    }

    override fun onTap() {
        resultsViewModel.navigate(ConfigureSportsNavCmd())
    }

    override fun onEvent(sport: Sport) {
        resultsViewModel.selectSport(PromoEvent.Source.BY_CLICK, sport)
    }

    private var toolbarDelegate: BaseToolbar? = null
    /**
     * Holds the search state from onStop until the next onBindingCreated, which sets it back to
     * null so it is applied only once.
     */
    private var savedSearchState: Bundle? = null
    private var pagerAdapter: FlexiblePageAdapter? = null

    /**
     * Recomputed on every read from the currently selected sport. Before any sport is selected, id
     * 0 is looked up instead.
     */
    override val colorConfig2: ColorConfig
        get() {
            val sport = resultsViewModel.selectedSportLiveData.value
            val sportColor = findSportUIModel(sport?.id ?: 0).sportColor
            val theme = sportColor.theme
            return ColorConfig(theme.primaryColor, theme.primaryDarkColor)
        }

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    override fun getScreen(): Screen
        = Screen.RESULTS

    override fun getRootComponent(): BaseViewModel
        = resultsViewModel

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: PagerListBinding
    ): List<ColorChanger.Model.ViewBackground> {
        return listOf(
            ColorChanger.Model.ViewBackground(binding.footerFrame, config.primaryColor),
            ColorChanger.Model.ViewBackground(binding.sportsRecyclerView, config.primaryColor)
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PagerListBinding {
        // missingId records the first required view not found, checked in the order pager, sports
        // list, toolbar container. For example, if the pager exists but sports_recycler_view does
        // not, missingId becomes that id and the exception names its resource. The root view must
        // be a FrameLayout, or the cast throws.
        val view = inflater.inflate(R.layout.fragment_results, parent, false)
        var missingId = R.id.matches_view_pager
        val matchesViewPager = view.findViewById<ViewPager2>(R.id.matches_view_pager)
        if (matchesViewPager != null) {
            val frameLayout = view as FrameLayout
            val sportsRecyclerView = view.findViewById<RecyclerView>(R.id.sports_recycler_view)
            if (sportsRecyclerView != null) {
                val footerFrame = view.findViewById<FrameLayout>(R.id.toolbar_container)
                if (footerFrame != null) {
                    return PagerListBinding(frameLayout, matchesViewPager, sportsRecyclerView, footerFrame)
                }
                missingId = R.id.toolbar_container
            } else {
                missingId = R.id.sports_recycler_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: PagerListBinding
    ): ToolbarController {
        val footerFrame = binding.footerFrame
        // DrawerHost is tested first, so an activity that is both hosts gets the burger-menu
        // toolbar.
        val baseToolbar = when (activity) {
            is DrawerHost -> {
                BurgerMenuToolbar(footerFrame, ixreRenBundle, activity)
            }
            is MainFlowHost -> {
                BottomMenuToolbar(footerFrame, ixreRenBundle, activity)
            }
            else -> {
                FragmentToolbar(activity, footerFrame, ixreRenBundle)
            }
        }
        // Kept so onBindingCreated, the observers, back handling and onStop can reach the calendar
        // button and search view.
        toolbarDelegate = baseToolbar
        return baseToolbar
    }

    override fun onBindingCreated(binding: PagerListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val sportsRecyclerView = binding.sportsRecyclerView
        sportsRecyclerView.disableOverScrollBelowApi31()
        sportsRecyclerView.layoutManager =
            WrappedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        sportsRecyclerView.adapter = sportsAdapter
        val calendarButton = toolbarDelegate?.calendarButton
        calendarButton.setOnClickAction(ResultsRetryClickListener(this))

        // Seeds the pager with pages the view model already holds, or with an empty list. Later
        // changes arrive through the resultsViewItemsLiveData observer.
        val initialPages =
            resultsViewModel.resultsViewItemsLiveData.value?.pageViewItems?.items ?: emptyList()
        val adapter = FlexiblePageAdapter(this, initialPages)
        val pager = binding.pager
        pager.adapter = adapter
        pager.disableOverScrollBelowApi31()
        pagerAdapter = adapter
        pager.registerOnPageChangeCallback(ResultsPageChangeCallback(adapter, this))

        toolbarDelegate?.run {
            val hostActivity = this@ResultsFragment.activity
            val search = searchView
            if (hostActivity != null) {
                // Searchable info is only set while attached to an activity. If the search service
                // is not a SearchManager, null is passed.
                val searchManager = hostActivity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
                search.setSearchableInfo(searchManager?.getSearchableInfo(hostActivity.componentName))
            }
            search.setListener(ResultsSearchListener(this@ResultsFragment))
            savedSearchState?.let { bundle ->
                val isSearchOpened = bundle.getBoolean("isSearchOpened")
                // Search is toggled only when the restored flag differs from the current one, so a
                // matching state is not flipped back.
                if (isSearchOpened != searchActive) {
                    searchActive = isSearchOpened
                    toggleSearch()
                }
                // The query is restored even when search stays closed.
                search.setQuery(bundle.getString("query"))
                savedSearchState = null
            }
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // Swaps the calendar icon between the active and inactive filter images depending on
        // whether a sport is selected. Null emissions are ignored.
        resultsViewModel.hasSportLiveData?.observe(viewLifecycleOwner) { hasSelectedSport ->
            if (hasSelectedSport != null) {
                toolbarDelegate?.calendarButton?.setImageResource(
                    if (hasSelectedSport) {
                        R.drawable.ic_results_filter_active
                    } else {
                        R.drawable.ic_results_filter_not_active
                    }
                )
            }
        }

        // Each non-null timestamp opens a date picker preset to it, with startOfToday passed as a
        // limit. The picked time is written straight to the filter repository's lastUpdateTime.
        resultsViewModel.reloadTriggerData?.observe(viewLifecycleOwner) { timestamp ->
            if (timestamp != null) {
                DatePickerDialogs.showDatePicker(
                    context,
                    timestamp,
                    startOfToday(),
                    null
                ) { newTimestamp ->
                    resultsViewModel.resultsMatchesFilterRepository.lastUpdateTime = newTimestamp
                }
            }
        }

        resultsViewModel.resultsViewItemsLiveData?.observe(viewLifecycleOwner) { viewItems ->
            if (viewItems != null) {
                // A pending scroll request is consumed by the first state that asks for it
                var scrollToSelected = false
                // Example: onNavAction's retry sets needsScroll to true. The next state with
                // scrollToSelected reads true and resets it, so both lists scroll. Later states
                // read false and keep their positions.
                if (viewItems.scrollToSelected) {
                    scrollToSelected = resultsViewModel.needsScroll
                    resultsViewModel.needsScroll = false
                }
                // The pager and the sport strip get the same flag, so they scroll to the selection
                // together. With no binding, a null view is passed.
                viewItems.pageViewItems.submit(pagerAdapter, scrollToSelected, binding?.pager)
                viewItems.toolbarViewItems.submit(
                    sportsAdapter,
                    scrollToSelected,
                    binding?.sportsRecyclerView
                )
            }
        }

        // Each change of the selected sport animates to the colors that colorConfig2 now derives.
        resultsViewModel.selectedSportLiveData.observe(viewLifecycleOwner) {
            animateColors()
        }
    }

    override fun onVisibilityChanged2(isVisible: Boolean) {
        if (!isVisible) {
            // Hiding the screen takes focus away from the search input.
            toolbarDelegate?.searchView?.binding?.inputField?.clearFocus()
        }
    }

    override fun onNavAction(action: NavAction) {
        // The block runs as the retry action. It sets needsScroll first, so the states produced by
        // the reload scroll back to the selected sport.
        handleError(action, 4100, this) {
            resultsViewModel.needsScroll = true
            resultsViewModel.allSportsRepository.reload()
        }
    }

    override fun handleIntent(intent: Intent) {
        if (intent == null) return
        // Without a toolbar there is no search view to receive the query.
        val searchView = toolbarDelegate ?: return
        if (Intent.ACTION_SEARCH == intent.action) {
            // Only ACTION_SEARCH intents with a query extra change the search text.
            intent.getStringExtra(SearchManager.QUERY)?.also(searchView.searchView::setQuery)
        }
    }

    override fun onStop() {
        super.onStop()
        // Becomes null when there is no toolbar, which also drops any earlier unrestored state.
        savedSearchState = toolbarDelegate?.let { searchView ->
            Bundle().apply {
                putString("query", searchView.searchView.getQuery())
                putBoolean("isSearchOpened", searchView.searchActive)
            }
        }
    }

    override fun reload() {
        // Reload is forwarded only to child fragments that implement Reloadable; the fragment
        // itself reloads nothing here.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is Reloadable) {
                fragment.reload()
            }
        }
    }

    override fun handleBack(): Boolean {
        // Back is consumed only to leave an open search. Otherwise false lets the caller handle
        // it.
        val toolbarDelegate = toolbarDelegate ?: return false

        // handle search navigation
        if (toolbarDelegate.searchActive) {
            toolbarDelegate.goBack()
            return true
        }

        return false
    }

    override fun onDestroyView() {
        (activity as? IntentListenerRegistry)?.removeIntentListener(this)
        super.onDestroyView()
        // Cleared after the view is destroyed because both refer to views of the old binding, and
        // they are rebuilt with the next view.
        toolbarDelegate = null
        pagerAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? IntentListenerRegistry)?.addIntentListener(this)
        // Registration happens before the base class builds the view and is undone in
        // onDestroyView, so intents are only handled while a view exists.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
