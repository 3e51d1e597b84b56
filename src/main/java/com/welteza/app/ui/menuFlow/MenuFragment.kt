/*
 * Runs the menu screen: a swipe-to-refresh root holding an app bar with profile and balance
 * headers above a recycler list of menu items. onBindingCreated builds the header helpers, list
 * and refresh wiring. bindComponents observes the view model's LiveData streams and pushes items
 * into the adapter and state into the headers. The header helpers live only between
 * onBindingCreated and onDestroyView, so every observer reaches them through safe calls.
 */
package com.welteza.app.ui.menuFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SecretWithPasswordNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.uicore.DrawerColorFragment
import app.ui.toolbar.ToolbarController
import databinding.FragmentMenuBinding
import app.main2.DrawerHost
import app.main2.MainFlowHost
import adapter.FlexibleItemAdapter
import ixreren.IxreRenFragmentArgs
import app.menu.flow.MenuViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.header.AuthButtonsView
import app.profile.header.BalanceHeader
import app.profile.header.ProfileHeaderHolder
import app.stake.view.Reloadable
import app.toolbar4.ActivityToolbarMenu
import app.toolbar4.BaseToolbarMenu
import app.toolbar4.DrawerToolbarMenu
import app.toolbar4.SimpleToolbarMenu
import callbacks2.UpdateListener
import app.util.applyListDefaults
import app.menu.flow.refreshAll
import app.uicore.BaseViewModel
import kotlinx.coroutines.launch
import app.util.applyRefreshColors
import app.util.scrollToTopIfNotEmpty
import app.util.setEnabledIfChanged
import app.util.setVisibleOrGone

class MenuFragment : DrawerColorFragment<FragmentMenuBinding>(), Reloadable,
    UpdateListener, BalanceHeader.BalanceHeaderListener {

    override val colorConfig2: ColorConfig
        get() = SpecialTheme.colorConfig

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    /**
     * Parsed lazily on first access, which is the first read of ixreRenBundle, and then kept for
     * the fragment's lifetime.
     */
    private val args by lazy { IxreRenFragmentArgs.fromBundle(safeArguments) }
    /**
     * These point into the current view hierarchy and are nulled in onDestroyView so no destroyed
     * view is kept alive. userHeader also stays null when the toolbar controller is not a
     * BaseToolbarMenu.
     */
    private var userHeader: ProfileHeaderHolder? = null
    private var loggedOutPanel: AuthButtonsView? = null
    private var sideMenu: BalanceHeader? = null

    private val adapter = FlexibleItemAdapter(this)
    /**
     * The JVM name keeps this getter from clashing with the private getViewModel() below, which
     * would otherwise compile to the same signature.
     */
    @get:JvmName("menuViewModel")
    val viewModel: MenuViewModel by viewModel()

    private fun getViewModel() = viewModel

    override fun getRootComponent(): BaseViewModel = getViewModel()

    override fun onStrategy(strategy: UpdateStrategy) {
        getViewModel().menuReporter.handleUpdateStrategy(strategy)
    }

    /**
     * A reset goes to the password-protected secret screen through the reporter's own view model.
     */
    override fun onReset() {
        val r = getViewModel().menuReporter
        r.viewModel.navigate(SecretWithPasswordNavCmd())
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(inflater, root, false)
    }

    override fun getScreen(): Screen = menuScreen

    override fun onDestroyView() {
        super.onDestroyView()
        userHeader = null
        loggedOutPanel = null
        sideMenu = null
    }

    override fun bindComponents() {
        super.bindComponents()
        getViewModel().menuItemsState?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
        getViewModel().viewStateLiveData?.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            // State can arrive after the view is gone, so it is dropped when there is no binding.
            val b = binding ?: return@observe
            b.root.also { view ->
                view.isRefreshing = state.isRefreshing
                view.setEnabledIfChanged(state.refreshEnabled)
            }

            userHeader?.bind(state.user)
            // The logged-out buttons show only when state.user is null and are gone otherwise.
            loggedOutPanel?.let { loggedOutPanel ->
                val visible = state.user == null
                loggedOutPanel.rootView.setVisibleOrGone(visible)
            }
            sideMenu?.renderBalance(state.user, state.isBalanceHidden)
        }
        // Each non-null value is passed to the balance header as its refreshing flag.
        getViewModel().userState?.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing != null) {
                sideMenu?.setRefreshing(isRefreshing)
            }
        }

        // The value drives the notification badge's visibility directly.
        getViewModel().notReadCountState?.observe(viewLifecycleOwner) {
            if (it != null) {
                sideMenu?.notificationBadge?.setVisibleOrGone(it)
            }
        }
    }

    override fun onBindingCreated(vb: FragmentMenuBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(vb, savedInstanceState)

        // Only a BaseToolbarMenu exposes a content view for the profile header; with any other
        // controller, user binding is skipped.
        val header = (statusBarController as? BaseToolbarMenu)?.contentView
        if (header != null) {
            userHeader = ProfileHeaderHolder(menuScreen, header, this)
        }
        loggedOutPanel = AuthButtonsView(menuScreen, vb.notLoggedGroup.root, this)
        sideMenu = BalanceHeader(menuScreen, vb.loggedGroup.root, this)

        vb.contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
        vb.contentRecyclerView.adapter = adapter
        vb.contentRecyclerView.applyListDefaults()

        vb.root.applyRefreshColors(activity)
        // The refresh runs in a coroutine started by the view model's launch, not tied to the
        // view.
        vb.root.setOnRefreshListener { getViewModel().launch { getViewModel().refreshAll() } }
        // Swipe-to-refresh only starts when the app bar allows it
        var c = false
        // c is true while the app bar is offset. Returning true tells SwipeRefreshLayout the child
        // can still scroll up, so a pull is ignored. With the bar collapsed by 120 px, the offset
        // is -120 and a pull does nothing; at offset 0 the refresh starts.
        vb.root.setOnChildScrollUpCallback { _, _ -> c }
        vb.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            c = verticalOffset != 0
        })
    }

    /**
     * Expands the app bar with animation and scrolls the list to the top. Without a view it does
     * nothing.
     */
    override fun reload() {
        val b = binding ?: return
        b.appBarLayout.setExpanded(true, true)
        b.contentRecyclerView.scrollToTopIfNotEmpty()
    }

    /**
     * If the host activity is not a MainFlowHost, the request is ignored.
     */
    override fun onBalanceRefresh() {
        val toolbar = activity as? MainFlowHost
        toolbar?.onFinish()
    }

    /**
     * The title becomes the menu item key, and the screen key is added so the target knows the
     * command came from the menu.
     */
    override fun navigate(title: String?, navCmd: NavCmd) {
        val args = IxreRen.wrapArguments(menuItemKey = title)
        args["screen_key"] = menuScreen
        navCmd.execute(this, args)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentMenuBinding,
    ): ToolbarController {
        // DrawerHost is checked first, so an activity that also implements MainFlowHost still gets
        // the drawer menu. Any other activity falls back to ActivityToolbarMenu.
        return when {
            activity is DrawerHost -> {
                DrawerToolbarMenu(
                    toolbarContainer = binding.toolbarContainer,
                    ixreRenBundle = ixreRenBundle,
                    activity = activity,
                )
            }
            activity is MainFlowHost -> {
                SimpleToolbarMenu(
                    toolbarContainer = binding.toolbarContainer,
                    ixreRenBundle = ixreRenBundle,
                    activity = activity,
                )
            }
            else -> ActivityToolbarMenu(activity, binding.toolbarContainer, ixreRenBundle)
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentMenuBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only toolbar2 and toolbarContainer are recolored with the given config.
        return binding.run { createViewBackgrounds(arrayOf(toolbar2, toolbarContainer), colorConfig = config) }
    }

    companion object {
        /**
         * The same screen value is passed to the header helpers, returned by getScreen, and
         * written into navigation arguments.
         */
        val menuScreen = Screen.MENU
    }
}
