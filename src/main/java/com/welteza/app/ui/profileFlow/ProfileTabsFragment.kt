/*
 * Hosts a profile screen: a toolbar chosen by the host activity's type, over a tab strip linked to
 * a ViewPager2 whose pages come from the view model's state. createBinding inflates and checks the
 * layout. createNavigationController builds the toolbar and stores it in a field. onBindingCreated
 * attaches copy click actions, the pager adapter and the tab listeners. bindComponents then
 * observes the view state to update the pages, the tab strip and the toolbar text. The
 * toolbarController and pagerAdapter fields carry objects from the earlier steps to the later
 * ones, and the null-safe calls skip toolbar work while toolbarController is still null.
 */
package com.welteza.app.ui.profileFlow

import adapter.FlexiblePageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ConstraintTabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import app.main2.DrawerHost
import app.main2.MainFlowHost
import params.ParamsFactory.of as paramsOf
import profiletabs.CopyLoginAltClick
import profiletabs.CopyLoginClick
import profiletabs.CopyLoginRetryClick
import profiletabs.ProfileTabsFragmentArgs
import profiletabs.ProfileTabsViewModel
import profiletabs.TabSelectionListener
import profiletabs.TabTextConfigurator
import toolbar5.FragmentProfileToolbar
import toolbar5.MenuProfileToolbar
import toolbar5.ProfileToolbar
import toolbar5.SimpleProfileToolbar
import scope.FragmentScopeProvider.getScope as fragmentScope
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.viewmodel2.ScopedViewModels.createScopedViewModel as createViewModelFactory

class ProfileTabsFragment : DrawerColorFragment<ConstraintTabPagerBinding>() {

    companion object {
        public const val INITIAL_INDEX: Int = 0
    }

    /**
     * Parsed from safeArguments only on first access, then reused. It supplies profileTab to the
     * view model factory and the ixreRenBundle override.
     */
    private val navArgs by lazy {
        ProfileTabsFragmentArgs.fromBundle(safeArguments)
    }
     /**
      * Uses this fragment's own viewModelStore, so the view model is tied to this fragment and not
      * to the activity. The factory passes the profileTab argument and the fragment scope.
      */
     val viewModel: ProfileTabsViewModel by createViewModelLazy(
        ProfileTabsViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            createViewModelFactory(
                this,
                ProfileTabsViewModel::class,
                { paramsOf(navArgs.profileTab) },
                fragmentScope(this)
            )
        }
    )
    /**
     * Assigned only in createNavigationController and read by the click wiring and the state
     * observer.
     */
    private var toolbarController: ProfileToolbar? = null
    /**
     * Kept so the observer submits later page lists to the same adapter the pager uses.
     */
    private var pagerAdapter: FlexiblePageAdapter? = null

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null
    override val ixreRenBundle: IxreRenBundle get() = navArgs.ixreRenBundle

    /**
     * Views are checked in the order lock_view, tab_layout, toolbar_container, view_pager, and
     * missingId moves forward before each lookup. For example, if tab_layout is absent, missingId
     * is still R.id.tab_layout when the exception is built.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintTabPagerBinding {
        val view = inflater.inflate(R.layout.fragment_profile_tabs, container, false)
        // Tracks the id reported when a required child view is missing
        var missingId = R.id.lock_view
        val lockView = ViewBindings.findChildViewById<View>(view, R.id.lock_view)
        if (lockView != null) {
            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (tabLayout != null) {
                missingId = R.id.toolbar_container
                val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                if (toolbarContainer != null) {
                    missingId = R.id.view_pager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                    if (viewPager != null) {
                        return ConstraintTabPagerBinding(
                            rootLayout,
                            lockView,
                            rootLayout,
                            tabLayout,
                            toolbarContainer,
                            viewPager
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createNavigationController(
        parentActivity: FragmentActivity,
        binding: ConstraintTabPagerBinding
    ): ToolbarController {
        val frame = binding.frame

        // DrawerHost is tested first, so an activity that is both a DrawerHost and a MainFlowHost
        // gets MenuProfileToolbar.
        val toolbarController = when (parentActivity) {
            is DrawerHost -> MenuProfileToolbar(frame, ixreRenBundle, parentActivity)
            is MainFlowHost -> SimpleProfileToolbar(frame, ixreRenBundle, parentActivity)
            else -> FragmentProfileToolbar(parentActivity, frame, ixreRenBundle)
        }

        this.toolbarController = toolbarController

        return toolbarController
    }

    override fun onBindingCreated(binding: ConstraintTabPagerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Each of the three copy buttons gets its own click action bound to this fragment.
        toolbarController?.apply {
            copyView.setOnClickAction(CopyLoginClick(this@ProfileTabsFragment))
            titleCopyButton.setOnClickAction(CopyLoginAltClick(this@ProfileTabsFragment))
            subtitleCopyButton.setOnClickAction(CopyLoginRetryClick(this@ProfileTabsFragment))
        }

        // Falls back to an empty list if no state has been posted yet. The observer later fills
        // the adapter through submit.
        val pageViewItems = viewModel.viewState.value?.pageViewItems?.items ?: emptyList()
        val adapter = FlexiblePageAdapter(this, pageViewItems)
        pagerAdapter = adapter

        val pager = binding.viewPager
        pager.disableOverScrollBelowApi31()
        pager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        pager.offscreenPageLimit = 1

        // The mediator keeps the selected tab and the pager position in step. TabTextConfigurator
        // sets each tab's label from the adapter.
        TabLayoutMediator(
            binding.tabLayout,
            pager,
            TabTextConfigurator(adapter, this@ProfileTabsFragment)
        ).attach()

        binding.tabLayout.addOnTabSelectedListener(
            TabSelectionListener(adapter, this@ProfileTabsFragment)
        )
    }

    override fun bindComponents() {
        super.bindComponents()

        // Bound to viewLifecycleOwner, so updates stop with the view. Null states are ignored.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                binding?.apply {
                    val pageViewItems = viewState.pageViewItems

                    // The tab strip is shown only when there are at least two pages. A single page
                    // hides it.
                    tabLayout.setVisibleOrGone(pageViewItems.items.size > 1)

                    // The initial-load flag is consumed only once, and only for such states
                    var firstInitial = false
                    // firstInitial is true only for the first such state while isInitialLoad is
                    // still true. Every later state passes false.
                    if (viewState.isSubtitleVisible) {
                        firstInitial = viewModel.isInitialLoad
                        viewModel.isInitialLoad = false
                    }
                    pageViewItems.submit(
                        pagerAdapter,
                        firstInitial,
                        viewPager
                    )
                }

                toolbarController?.apply {
                    copyView.setVisibleOrGone(viewState.isTitleVisible)

                    titleTextView.setTextIfChanged(viewState.titleText)
                    // Text that is empty or only whitespace, such as "  ", hides the view, even
                    // though that text is still set on it.
                    val isTitleTextViewVisible = viewState.titleText.isNotBlank()
                    titleTextView.setVisibleOrGone(isTitleTextViewVisible)
                    // Each copy button's visibility follows its own flag, isCopyEnabled here and
                    // isEditable below, regardless of whether its text view is visible.
                    titleCopyButton.setVisibleOrGone(viewState.isCopyEnabled)

                    subtitleTextView.setTextIfChanged(viewState.subtitleText)
                    val isSubtitleTextViewVisible = viewState.subtitleText.isNotBlank()
                    subtitleTextView.setVisibleOrGone(isSubtitleTextViewVisible)
                    subtitleCopyButton.setVisibleOrGone(viewState.isEditable)
                }
            }
        }
    }

    /**
     * Only the tab strip and the toolbar frame are recoloured from the given config.
     */
    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: ConstraintTabPagerBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf(binding.tabLayout,
            binding.frame),
            colorConfig = config
        )
    }
}
