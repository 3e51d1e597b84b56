/*
 * Hosts the main flow inside a drawer layout. It checks the inflated layout and turns it into a
 * DrawerMenuBinding, then connects a navigation host, a menu list and a pull-to-refresh control,
 * and fills them from a BurgerMenuViewModel resolved through Koin. Every navigation request goes
 * through navigate, which stores the command in pendingNavCmd. If the drawer is open, navigate
 * closes it and the drawer listener runs the command once closing ends; otherwise the command runs
 * at once. executePendingNavCmd adds the menu arguments and then clears the stored command, so
 * each request runs once. Balance refresh, update strategy and reset callbacks are passed on to
 * the view model or its coordinator.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.mainFlow.mainWithBurgerMenu

import adapter.FlexibleItemAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.burgermenu.BurgerMenuViewModel
import app.burgermenu.MenuDestinationListener
import app.burgermenu.RefreshAllCoroutine
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import callbacks2.UpdateListener
import com.google.android.material.navigation.NavigationView
import com.welteza.app.bet.R
import com.welteza.app.model.NavCmdWithKey
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.navCmd.BrireMexNavCmd
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SecretWithPasswordNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView
import app.ui.binding.DrawerMenuBinding
import app.profile.header.BalanceHeader
import app.main2.DrawerHost
import app.main2.MainViewModelBase
import refresh.PrepareRefreshListener
import app.uicore.SimpleDrawerListener
import app.util.applyRefreshColors
import app.util.getScreenSize
import app.util.setEnabledIfChanged
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

/**
 * The accessors below cast the generic binding to DrawerMenuBinding. The cast holds for bindings
 * from createBinding, which either returns that type or throws.
 */
class MainWithBurgerMenuActivity : MainActivity<ViewBinding>(), DrawerHost, BalanceHeader.BalanceHeaderListener, UpdateListener {

    /**
     * Created lazily on first access. The factory resolves the view model from this activity's
     * Koin scope, and viewModelStore keeps the instance.
     */
    val viewModel: BurgerMenuViewModel by ViewModelLazy(
        BurgerMenuViewModel::class,
        { viewModelStore },
        {
            val scope = getKoinScope()
            KoinViewModelFactory(BurgerMenuViewModel::class, scope)
        }
    )

    /**
     * Created once with the activity and attached to the menu list in onBindingCreated.
     * setupObservers replaces its items whenever a non-null list is emitted.
     */
    private val adapter = FlexibleItemAdapter(this)

    /**
     * navigate closes an open drawer and relies on this callback to run the stored command.
     * Without it, a command issued while the drawer is open would stay pending.
     */
    private val drawerListener = object : SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            executePendingNavCmd()
        }
    }

    /**
     * Registered on the navigation controller in onBindingCreated, so it is told of each
     * destination change.
     */
    private val destinationListener = MenuDestinationListener(this)

    /**
     * Holds at most one command. A second navigate before the drawer closes overwrites the first,
     * and executePendingNavCmd sets this back to null after running it.
     */
    private var pendingNavCmd: NavCmdWithKey? = null

    override fun createNavController(): NavController? {
        // Gives null when the container fragment is missing or is not a NavHostFragment, so uses
        // of navController in this class go through safe calls.
        return (supportFragmentManager.findFragmentById(R.id.brg_fragment_container_view) as? NavHostFragment)?.navController
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached; the root is later cast to DrawerLayout.
        val view = inflater.inflate(R.layout.activity_main_with_burger_menu, null, false)
        // Id of the view that is checked; reported if it is missing
        var id = R.id.brg_content_container
        // Before each lookup, id is set to the view about to be checked. When a view is missing,
        // control falls out of the nesting and the message names the first missing view; for
        // example, if the menu list is absent, id is R.id.menu when the exception is thrown.
        if (ViewBindings.findChildViewById(view, R.id.brg_content_container) as CoordinatorLayout? != null) {
            // The root itself is passed as the first two constructor arguments.
            val drawerLayout = view as DrawerLayout
            id = R.id.brg_fragment_container_view
            // Only checked for presence; this container is not passed into the binding.
            if (ViewBindings.findChildViewById(view, R.id.brg_fragment_container_view) as FragmentContainerView? != null) {
                id = R.id.brg_navigation_view
                val navigationView = ViewBindings.findChildViewById<NavigationView>(view, R.id.brg_navigation_view)
                if (navigationView != null) {
                    id = R.id.coupon_button
                    val couponButton = ViewBindings.findChildViewById<CouponButton>(view, R.id.coupon_button)
                    if (couponButton != null) {
                        id = R.id.lock_view
                        val lockView = ViewBindings.findChildViewById<View>(view, R.id.lock_view)
                        if (lockView != null) {
                            id = R.id.menu
                            val menu = ViewBindings.findChildViewById<RecyclerView>(view, R.id.menu)
                            if (menu != null) {
                                id = R.id.not_auth_buttons
                                val notAuthButtons = ViewBindings.findChildViewById<NotAuthButtons>(view, R.id.not_auth_buttons)
                                if (notAuthButtons != null) {
                                    id = R.id.ordinar_view
                                    val ordinarView = ViewBindings.findChildViewById<OrdinarView>(view, R.id.ordinar_view)
                                    if (ordinarView != null) {
                                        id = R.id.swipe_refresh_layout
                                        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                                        if (swipeRefreshLayout != null) {
                                            return DrawerMenuBinding(
                                                drawerLayout,
                                                drawerLayout,
                                                navigationView,
                                                couponButton,
                                                lockView,
                                                menu,
                                                notAuthButtons,
                                                ordinarView,
                                                swipeRefreshLayout
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the id into a readable name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isProtectionEnabled(): Boolean {
        return true
    }

    override val activity: Activity get() {
        return this
    }

    /**
     * The burger-menu view model serves as the base view model the parent class works with.
     */
    override fun getBottomViewModel(): MainViewModelBase {
        return viewModel
    }

    override fun getCouponButton(binding: ViewBinding): CouponButton {
        return (binding as DrawerMenuBinding).couponButton
    }

    override fun getContentView(binding: ViewBinding): View {
        return (binding as DrawerMenuBinding).divider
    }

    override fun getOrdinarView(binding: ViewBinding): OrdinarView {
        return (binding as DrawerMenuBinding).ordinarView
    }

    override fun getNotAuthButtons(binding: ViewBinding): NotAuthButtons {
        return (binding as DrawerMenuBinding).notAuthButtons
    }

    /**
     * Read through getDrawerLayout, so it is null while no binding exists yet.
     */
    override val drawerLayout: DrawerLayout? get() = getDrawerLayout()

    /**
     * The JVM name is changed so this method does not clash with the getter generated for the
     * drawerLayout property.
     */
    @JvmName("drawerLayoutOrNull")
    fun getDrawerLayout(): DrawerLayout? {
        return (binding as DrawerMenuBinding?)?.drawerLayout
    }

    override fun setupObservers() {
        // The parent observers are set up first. Because of the ?. calls, no observer is added
        // when a live data is null.
        super.setupObservers()

        viewModel.menuItemsLiveData?.observe(this) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
        // Null states and a missing binding are ignored. Otherwise isLoading drives the spinner
        // and isEnabled controls whether the pull gesture is allowed.
        viewModel.viewStateLiveData?.observe(this) { viewState ->
            if (viewState != null) {
                (binding as DrawerMenuBinding?)?.run {
                    swipeRefresh.isRefreshing = viewState.isLoading
                    swipeRefresh.setEnabledIfChanged(viewState.isEnabled)
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val drawerMenuBinding = binding as DrawerMenuBinding
        // The parent receives the binding before any drawer wiring below.
        super.onBindingCreated(drawerMenuBinding, savedInstanceState)

        // Set navigation view width: screen width minus the offset, unless that is not above the minimum width
        val navigationView = (binding as DrawerMenuBinding?)?.navigationView
        if (navigationView != null) {
            val layoutParams = navigationView.layoutParams
            if (layoutParams != null) {
                val offset = resources.getDimensionPixelSize(R.dimen.navViewOffset)
                val minWidth = resources.getDimensionPixelSize(R.dimen.navViewMinWidth)
                val screenWidth = getScreenSize(this).x
                val width = screenWidth - offset
                // For example, a 1080 px screen with an offset of 160 and a minimum of 600 gives
                // 920, which is above 600, so the drawer is 920 wide. On a 700 px screen the
                // result 540 is not above 600, so the drawer takes the full 700.
                layoutParams.width = if (screenWidth > minWidth && width > minWidth) width else screenWidth
                navigationView.layoutParams = layoutParams
            }
        }

        // Attaching this listener lets a drawer close trigger any pending command.
        getDrawerLayout()?.addDrawerListener(drawerListener)

        navController?.addOnDestinationChangedListener(destinationListener)

        // Runs after the drawer and destination listeners are in place.
        handleIntentUri(intent)

        with(drawerMenuBinding) {
            recyclerView.run {
                val mLayoutManager = WrappedLinearLayoutManager(context)

                layoutManager = mLayoutManager
                adapter = this@MainWithBurgerMenuActivity.adapter
            }

            swipeRefresh.run {
                setOnRefreshListener(PrepareRefreshListener(this@MainWithBurgerMenuActivity))
                applyRefreshColors(this@MainWithBurgerMenuActivity)
                // Returning true blocks the pull, so refresh starts only when the child cannot
                // scroll further up. A null child counts as not scrollable.
                setOnChildScrollUpCallback { _, child -> child?.canScrollVertically(-1) == true }
            }
        }
    }

    override fun onBalanceRefresh() {
        // Launches RefreshAllCoroutine through the view model and passes it the scope it runs in.
        viewModel.launch { RefreshAllCoroutine(viewModel).invoke(this) }
    }

    override fun onStrategy(strategy: UpdateStrategy) {
        viewModel.burgerMenuCoordinator.handleUpdateStrategy(strategy)
    }

    override fun onReset() {
        val coordinator = viewModel.burgerMenuCoordinator
        // A reset does not navigate directly. It posts SecretWithPasswordNavCmd through the
        // coordinator's view model.
        coordinator.viewModel.postNavCommand(SecretWithPasswordNavCmd())
    }

    // ***** LOGIC *****

    override fun closeDrawer() {
        // Does nothing if there is no binding or no navigation view.
        val drawerLayout = getDrawerLayout() ?: return
        val drawerMenu = (binding as DrawerMenuBinding?)?.navigationView ?: return

        drawerLayout.closeDrawer(drawerMenu)
    }

    override fun navigate(key: String?, navCmd: NavCmd) {
        // Stored first so the drawer-closed callback can find it if the drawer has to close.
        pendingNavCmd = NavCmdWithKey(key, navCmd)

        val drawerLayout = getDrawerLayout()
        val drawerMenu = (binding as DrawerMenuBinding?)?.navigationView

        // With the drawer open, the command waits for onDrawerClosed; otherwise it runs now.
        if (drawerLayout != null && drawerMenu != null && drawerLayout.isDrawerOpen(drawerMenu)) {
            // закрываем меню, когда пользователь перешел на другую страницу
            drawerLayout.closeDrawer(drawerMenu, true)
        } else {
            executePendingNavCmd()
        }
    }

    private fun executePendingNavCmd() {
        val navCmdWithKey = pendingNavCmd ?: return
        // These arguments are the same for every command; only the menu item key changes.
        val arguments = IxreRen.wrapArguments(
            fromBackStack = true,
            menuItemKey = navCmdWithKey.key,
            toolbarConfig = ToolbarConfig(true),
            scrollIfCurrent = true,
            noAnim = false
        )

        // Added after wrapping, so every executed command carries the burger-menu screen key.
        arguments["screen_key"] = Screen.BURGER_MENU
        navCmdWithKey.navCmd?.execute(this, arguments)
        // Cleared after execute, so a later drawer close with no new navigate does nothing.
        pendingNavCmd = null
    }

    override fun onBackPressed() {
        val drawerLayout = getDrawerLayout()
        val drawerMenu = (binding as DrawerMenuBinding?)?.navigationView

        // Back first closes an open drawer; the default back handling runs only when the drawer is
        // closed.
        if (drawerLayout != null && drawerMenu != null && drawerLayout.isDrawerOpen(drawerMenu)) {
            // закрываем меню
            drawerLayout.closeDrawer(drawerMenu, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Uses the key main and goes through the same pending-command path as any other navigate call.
     */
    override fun goToLive() {
        navigate(
            "main",
            LiveMatchesNavCmd()
        )
    }
}
