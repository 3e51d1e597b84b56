/*
 * Shows favourite matches as a horizontal strip of sports above a pager of match pages, and tints
 * the toolbar and the strip with the selected sport's colours. The view model feeds two observed
 * streams. One carries page and sport-strip items, which go to the pager and strip adapters. The
 * other carries filter and delete button state, which is applied to the toolbar. The toolbar is
 * chosen by host activity type and kept in toolbarPresenter until onDestroyView clears it, and a
 * pending scroll flag set after a reload is consumed by the next state that has content.
 */
package com.welteza.app.ui.alreVo

import adapter.FlexibleItemAdapter
import adapter.FlexiblePageAdapter
import androidx.viewbinding.ViewBindings
import app.analytics2.PromoEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.repository.getUser
import app.uicore.DrawerColorFragment
import callbacks2.ActionListener
import callbacks2.EventListener
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.ViewPagerBinding
import model.Sport
import app.util.disableOverScrollBelowApi31
import app.util.notifyBackPressedFragments
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.args.favouritematches.DeleteFavouritesClickListener
import app.args.favouritematches.FavouriteMatchesFragmentArgs
import app.args.favouritematches.FavouriteMatchesViewModel
import app.args.favouritematches.FavouritesPageChangeListener
import app.args.favouritematches.FilterClickListener
import app.main2.DrawerHost
import app.main2.MainFlowHost
import kotlinx.coroutines.launch
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.args.favouritematches.wannaDeleteFavourites
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.stake.view.Reloadable
import favourites.SelectableItem
import toolbar2.BaseToolbar
import toolbar2.BottomMenuToolbar
import toolbar2.BurgerMenuToolbar
import toolbar2.FavouriteMatchesToolbar

class FavouriteMatchesFragment : DrawerColorFragment<ViewPagerBinding>(), NavActionHandler, Reloadable,
    EventListener, ActionListener, SelectableItem {
    
    /**
     * Parsed lazily on first use, so requireArguments() throws if the fragment was created without
     * an arguments bundle.
     */
    private val args: FavouriteMatchesFragmentArgs by lazy {
        FavouriteMatchesFragmentArgs.fromBundle(requireArguments())
    }
    
    /**
     * The view model is built with the sport id from the arguments, so the first read of viewModel
     * also parses args.
     */
    internal val viewModel: FavouriteMatchesViewModel by viewModel { parametersOf(args.sportId) }
    /**
     * Created once per fragment, not per view, so the same adapter is attached to each new
     * recycler view in onBindingCreated.
     */
    private val sportsAdapter = FlexibleItemAdapter(this)
    /**
     * Replaced with a new adapter each time the view binding is created.
     */
    private var pagerAdapter: FlexiblePageAdapter? = null
    /**
     * Set only by createNavigationController and cleared in onDestroyView; while it is null the
     * toolbar state observer does nothing.
     */
    private var toolbarPresenter: BaseToolbar? = null
    
    override fun getScreen() = Screen.FAVOURITES
    
    /**
     * When a sport is selected, its id is mapped to a UI model and the primary and dark colours
     * come from that model's theme; with no sport selected the default config is used.
     */
    override val colorConfig2: ColorConfig
        get() = viewModel.selectedSport.value?.let { sport ->
            sport.id.findSportUIModel().sportColor.theme.run {
                ColorConfig(
                    primaryColor = primaryColor,
                    primaryDarkColor = primaryDarkColor
                )
            }
        } ?: getDefaultColorConfig()
    
    override fun getRootComponent() = viewModel
    
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle
    
    /**
     * The delete is launched through the view model with the selection flag and the user's login,
     * and hideOrdinarUi runs in both the logged-in and the authorize case.
     */
    override fun setSelected(value: Boolean) {
        // Without a logged-in user the change can't be saved, so ask for authorization first
        viewModel.userRepository.getUser()?.info?.login?.let { login ->
            viewModel.launch {
                viewModel.wannaDeleteFavourites(value, login)
            }
        } ?: viewModel.postNavCommand(AuthorizeNavCmd())
        
        hideOrdinarUi()
    }
    
    /**
     * The sport is selected with a click source; when selectSport returns false, child fragments
     * are notified of a back press instead.
     */
    override fun onEvent(sport: Sport) {
        val selected = viewModel.selectSport(PromoEvent.Source.BY_CLICK, sport)
        hideOrdinarUi()
        if (!selected) {
            childFragmentManager.notifyBackPressedFragments()
        }
    }
    
    override fun onTap() {
        // Sports configuration is opened through a navigation command posted to the view model.
        viewModel.postNavCommand(ConfigureSportsNavCmd())
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The toolbar is dropped together with the view; the next view gets its toolbar from the
        // next createNavigationController call.
        toolbarPresenter = null
    }
    
    override fun bindComponents() {
        super.bindComponents()
        
        // Recycler visibility follows showToolbar, and both adapters receive the same one-time
        // scroll flag.
        viewModel.viewItemsLiveData?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            
            binding?.sportsRecyclerView?.setVisibleOrGone(viewState.showToolbar)
            
            // The scroll request is consumed only once content is shown
            var shouldScroll = false
            if (viewState.hasContent) {
                shouldScroll = viewModel.shouldScroll
                viewModel.shouldScroll = false
            }
            
            // Example: after onNavAction sets shouldScroll to true, a state without content
            // submits false and keeps the flag; the next state with content submits true and
            // clears it.
            viewState.pageViewItems.submit(pagerAdapter, shouldScroll, binding?.matchesViewPager)
            
            viewState.toolbarViewItems.submit(sportsAdapter, shouldScroll, binding?.sportsRecyclerView)
        }
        
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            // Filter and delete visibility and the filter icon update only while a toolbar exists.
            toolbarPresenter?.run {
                val filterVisible = viewState.isFilterVisible
                val deleteVisible = viewState.isDeleteVisible
                val filterActive = viewState.isFilterActive
                
                filterButton.setVisibleOrGone(filterVisible)
                deleteButton.setVisibleOrGone(deleteVisible)
                
                // The icon follows isFilterActive whether or not the button is visible, so a
                // hidden button already has the right image when it reappears.
                filterButton.setImageResource(
                    if (filterActive) R.drawable.ic_filter_active else R.drawable.ic_filter_not_active
                )
            }
        }
        
        // Every emission of selectedSport triggers animateColors, including the current value
        // LiveData delivers when observing starts.
        viewModel.selectedSport.observe(viewLifecycleOwner) { animateColors() }
    }
    
    override fun onBindingCreated(binding: ViewPagerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        
        with(binding) {
            sportsRecyclerView.run {
                disableOverScrollBelowApi31()
                layoutManager = WrappedLinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
                adapter = sportsAdapter
            }
            
            // The pager starts with the page items from the last state, or an empty list, so a
            // recreated view shows existing pages before the next emission.
            val list = viewModel.viewItemsLiveData.value?.pageViewItems?.items ?: emptyList()
            
            val pagerAdapter = FlexiblePageAdapter(this@FavouriteMatchesFragment, list)
            
            matchesViewPager.apply {
                this@apply.adapter = pagerAdapter
                disableOverScrollBelowApi31()
            }
            
            // Stored after the pager has it, so later submissions in bindComponents reach the
            // adapter that is on screen.
            this@FavouriteMatchesFragment.pagerAdapter = pagerAdapter
            
            // The listener receives the same adapter instance that the pager uses.
            matchesViewPager.registerOnPageChangeCallback(FavouritesPageChangeListener(pagerAdapter, this@FavouriteMatchesFragment))
            
            // These click actions depend on createNavigationController having stored
            // toolbarPresenter before this callback runs.
            toolbarPresenter?.deleteButton.setOnClickAction(DeleteFavouritesClickListener(this@FavouriteMatchesFragment))
            toolbarPresenter?.filterButton.setOnClickAction(FilterClickListener(this@FavouriteMatchesFragment))
        }
    }
    
    override fun reload() {
        // Reloading here only notifies child fragments of a back press; the repository reload
        // happens in onNavAction.
        childFragmentManager.notifyBackPressedFragments()
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewPagerBinding {
        val view = inflater.inflate(R.layout.fragment_favourite_matches, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.matches_view_pager
        // Example: if the pager and recycler are found but the container is not, missingId becomes
        // toolbar_container and the exception names that resource.
        val matchesViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.matches_view_pager)
        if (matchesViewPager != null) {
            // The cast requires the layout root to be a ConstraintLayout; any other root throws a
            // ClassCastException.
            val root = view as ConstraintLayout
            val sportsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sports_recycler_view)
            if (sportsRecyclerView != null) {
                val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                if (toolbarContainer != null) {
                    return ViewPagerBinding(root, matchesViewPager, sportsRecyclerView, toolbarContainer)
                }
                missingId = R.id.toolbar_container
            } else {
                missingId = R.id.sports_recycler_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    /**
     * The toolbar container and the sports strip both take the primary colour, so they change
     * together when the sport changes.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: ViewPagerBinding) = listOf(
        ColorChanger.Model.ViewBackground(binding.toolbarContainer, config.primaryColor),
        ColorChanger.Model.ViewBackground(binding.sportsRecyclerView, config.primaryColor)
    )
    
    override fun createNavigationController(activity: FragmentActivity, binding: ViewPagerBinding): ToolbarController {
        // DrawerHost is checked before MainFlowHost, so an activity that is both gets the burger
        // toolbar; any other activity gets the favourite matches toolbar.
        val toolbar: BaseToolbar = when (activity) {
            is DrawerHost -> BurgerMenuToolbar(
                binding.toolbarContainer,
                ixreRenBundle,
                activity
            )
            is MainFlowHost -> BottomMenuToolbar(
                binding.toolbarContainer, ixreRenBundle, activity
            )
            else -> FavouriteMatchesToolbar(
                activity,
                binding.toolbarContainer,
                ixreRenBundle,
            )
        }
        toolbarPresenter = toolbar
        return toolbar
    }
    
    override fun onNavAction(action: NavAction) {
        // The scroll flag is set before favourites reload, so the reloaded content scrolls once
        // when it arrives, as traced in bindComponents.
        action.handleNavAction(4100, this) {
            viewModel.shouldScroll = true
            viewModel.favouriteMatchesRepository.reload()
            hideOrdinarUi()
        }
    }
}
