/*
 * Hosts the main flow behind a bottom navigation bar. createBinding inflates the layout by hand,
 * checks each required child view and builds an ActivityMainWithBottomMenuBinding. The base-class
 * getters cast that binding back to reach the coupon button, ordinar view, lock view and not-auth
 * buttons. Once the binding exists, onBindingCreated wraps six bar entries in a BottomMenuHolder,
 * each pairing its views with a navigation command, and only then handles the intent URI.
 * setupObservers uses the bottom view model's view state to swap the history and sport games tv
 * entries and toggle the menu dot; the holder is null before onBindingCreated and again after
 * onDestroy.
 */
package com.welteza.app.ui.mainFlow.mainWithBottomMenu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.profile.header.BottomMenuButton
import app.profile.header.BottomMenuHolder
import com.google.android.material.bottomappbar.BottomAppBar
import com.welteza.app.bet.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.BrireMexNavCmd
import com.welteza.app.model.navCmd.MenuNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView
import databinding.ActivityMainWithBottomMenuBinding
import app.main2.MainFlowHost
import app.main2.MainViewModelBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import app.util.setVisibleOrGone
import ui.mainflow.MainWithBottomMenuViewModel

class MainWithBottomMenuActivity : MainActivity<ViewBinding>(), MainFlowHost {

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // becomes the binding root.
        val view = inflater.inflate(R.layout.activity_main_with_bottom_menu, null, false)

        // Reports the first view the layout lacks, by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws at once if its ID is absent, so a layout that lacks a view fails here
        // rather than later with a null dereference.
        val btmBottomAppBar = ViewBindings.findChildViewById<BottomAppBar>(view, R.id.btm_bottom_app_bar)
            ?: throw missingView(R.id.btm_bottom_app_bar)
        // This result is not kept and is not passed to the binding; the lookup only makes
        // inflation fail when the bar content view is missing.
        ViewBindings.findChildViewById(view, R.id.btm_bottom_app_bar_content) as ConstraintLayout?
            ?: throw missingView(R.id.btm_bottom_app_bar_content)
        // Also checked only for presence; createNavController finds this container through the
        // fragment manager, not through the binding.
        ViewBindings.findChildViewById(view, R.id.btm_fragment_container_view) as FragmentContainerView?
            ?: throw missingView(R.id.btm_fragment_container_view)
        val btmHistoryButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_history_button)
            ?: throw missingView(R.id.btm_history_button)
        val btmHistoryButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_history_button_image_view)
            ?: throw missingView(R.id.btm_history_button_image_view)
        val btmHistoryButtonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_history_button_text_view)
            ?: throw missingView(R.id.btm_history_button_text_view)
        val btmLineButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_line_button)
            ?: throw missingView(R.id.btm_line_button)
        val btmLineButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_line_button_image_view)
            ?: throw missingView(R.id.btm_line_button_image_view)
        val btmLineButtonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_line_button_text_view)
            ?: throw missingView(R.id.btm_line_button_text_view)
        val btmLiveButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_live_button)
            ?: throw missingView(R.id.btm_live_button)
        val btmLiveButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_live_button_image_view)
            ?: throw missingView(R.id.btm_live_button_image_view)
        val btmLiveButtonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_live_button_text_view)
            ?: throw missingView(R.id.btm_live_button_text_view)
        val btmMainButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_main_button)
            ?: throw missingView(R.id.btm_main_button)
        val btmMainButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_main_button_image_view)
            ?: throw missingView(R.id.btm_main_button_image_view)
        val btmMainButtonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_main_button_text_view)
            ?: throw missingView(R.id.btm_main_button_text_view)
        val btmMenuButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_menu_button)
            ?: throw missingView(R.id.btm_menu_button)
        // Only the menu entry has a dot view; it is later given to the MENU button as its dotView.
        val btmMenuButtonDotView: View = ViewBindings.findChildViewById<View>(view, R.id.btm_menu_button_dot_view)
            ?: throw missingView(R.id.btm_menu_button_dot_view)
        val btmMenuButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_menu_button_image_view)
            ?: throw missingView(R.id.btm_menu_button_image_view)
        val btmMenuButtonTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_menu_button_text_view)
            ?: throw missingView(R.id.btm_menu_button_text_view)
        // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
        val root = view as CoordinatorLayout
        val btmSportGamesTvButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btm_sport_games_tv_button)
            ?: throw missingView(R.id.btm_sport_games_tv_button)
        val btmSportGamesTvImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btm_sport_games_tv_image_view)
            ?: throw missingView(R.id.btm_sport_games_tv_image_view)
        val btmSportGamesTvTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btm_sport_games_tv_text_view)
            ?: throw missingView(R.id.btm_sport_games_tv_text_view)
        val couponButton = ViewBindings.findChildViewById<CouponButton>(view, R.id.coupon_button)
            ?: throw missingView(R.id.coupon_button)
        val lockView: View = ViewBindings.findChildViewById<View>(view, R.id.lock_view)
            ?: throw missingView(R.id.lock_view)
        val notAuthButtons = ViewBindings.findChildViewById<NotAuthButtons>(view, R.id.not_auth_buttons)
            ?: throw missingView(R.id.not_auth_buttons)
        val ordinarView = ViewBindings.findChildViewById<OrdinarView>(view, R.id.ordinar_view)
            ?: throw missingView(R.id.ordinar_view)
        val topDividerView: View = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
            ?: throw missingView(R.id.top_divider_view)

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        return ActivityMainWithBottomMenuBinding(
            root, btmBottomAppBar, btmHistoryButton,
            btmHistoryButtonImageView, btmHistoryButtonTextView, btmLineButton, btmLineButtonImageView, btmLineButtonTextView,
            btmLiveButton, btmLiveButtonImageView, btmLiveButtonTextView, btmMainButton, btmMainButtonImageView,
            btmMainButtonTextView, btmMenuButton, btmMenuButtonDotView, btmMenuButtonImageView, btmMenuButtonTextView,
            btmSportGamesTvButton, btmSportGamesTvImageView, btmSportGamesTvTextView, couponButton, lockView,
            notAuthButtons, ordinarView, topDividerView
        )
    }

    /**
     * Exposes this activity itself to callers that see it only as a MainFlowHost.
     */
    override val activity: Activity
        get() = this

    /**
     * Koin creates the view model on the first read of value, which can come from
     * getBottomViewModel, setupObservers or onFinish.
     */
    private val bottomViewModelLazy = viewModel<MainWithBottomMenuViewModel>()

    /**
     * Stays null until onBindingCreated builds the bar and is reset in onDestroy, so navigator can
     * return null at either end of the lifecycle.
     */
    private var bottomMenuHolder: BottomMenuHolder? = null
    override val navigator: BottomMenuHolder?
        get() = bottomMenuHolder

    /**
     * Returns null when the container holds no fragment or holds something other than a
     * NavHostFragment.
     */
    override fun createNavController(): NavController? =
        (supportFragmentManager.findFragmentById(R.id.btm_fragment_container_view) as? NavHostFragment)?.navController

    /**
     * Always reports true to the base class for this activity.
     */
    override fun isProtectionEnabled(): Boolean = true

    /**
     * These getters expect the binding that createBinding returned; any other ViewBinding makes
     * the cast throw ClassCastException.
     */
    override fun getCouponButton(binding: ViewBinding): CouponButton =
        (binding as ActivityMainWithBottomMenuBinding).couponButton

    override fun getOrdinarView(binding: ViewBinding): OrdinarView =
        (binding as ActivityMainWithBottomMenuBinding).ordinarView

    /**
     * The content view handed to the base class is lockView, not the root layout.
     */
    override fun getContentView(binding: ViewBinding): View = (binding as ActivityMainWithBottomMenuBinding).lockView

    override fun getNotAuthButtons(binding: ViewBinding): NotAuthButtons =
        (binding as ActivityMainWithBottomMenuBinding).notAuthButtons

    override fun getBottomViewModel(): MainViewModelBase = bottomViewModelLazy.value

    /**
     * Only the top divider is listed as a secondary view.
     */
    override fun getSecondaryViews(binding: ViewBinding): List<View> =
        listOf((binding as ActivityMainWithBottomMenuBinding).topDividerView)

    override fun setupObservers() {
        // The base observers are registered first, then this class adds its own on the bottom view
        // model.
        super.setupObservers()

        // The activity is the lifecycle owner, so updates stop when it is destroyed; a null view
        // state is ignored.
        bottomViewModelLazy.value.viewStateLiveData.observe(this) { viewState ->
            if (viewState != null) {
                // The safe cast below skips the update when the binding is not yet set.
                val ma = this
                (ma.binding as ActivityMainWithBottomMenuBinding?)?.let { binding ->
                    binding.btmHistoryButton.setVisibleOrGone(!viewState.isSportGamesTvVisible)
                    binding.btmSportGamesTvButton.setVisibleOrGone(viewState.isSportGamesTvVisible)

                    // It does nothing until onBindingCreated has built the holder.
                    ma.bottomMenuHolder?.let { bn ->
                        with(BottomMenuButton.BottomMenuEntry.MENU) {
                            // The dot flag shows or hides the MENU entry's dot; every button stays
                            // in the bar.
                            for (button in bn.buttons) {
                                // Each entry is compared with MENU, the receiver of the enclosing
                                // with block, so only that entry is changed.
                                val entry = button.entry
                                val isMenuDotShow = viewState.isMenuDotVisible
                                if (entry == this) {
                                    // The flag and the view are set together, so the button's
                                    // stored state matches what is drawn; with isMenuDotVisible
                                    // false both are off.
                                    button.indicatorVisible = isMenuDotShow
                                    // The safe call skips the view when the button has no
                                    // indicator.
                                    button.indicator?.setVisibleOrGone(isMenuDotShow)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the bar from the binding's views; it must run before setupObservers can update any
     * bar button.
     */
    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Smart-casts the binding for the rest of the method; any other binding type throws here.
        binding as ActivityMainWithBottomMenuBinding

        // The base setup runs before the holder is built, so navigator is still null during it.
        super.onBindingCreated(binding, savedInstanceState)

        // Entries are listed in bar order.
        bottomMenuHolder = BottomMenuHolder(
            buttons = listOf(
                // main
                BottomMenuButton(
                    buttonContainer = binding.btmMainButton,
                    clickNavCmd = BrireMexNavCmd(
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.MAIN,
                    dotView = null,
                    imageView = binding.btmMainButtonImageView,
                    textView = binding.btmMainButtonTextView,
                ),
                // live
                BottomMenuButton(
                    buttonContainer = binding.btmLiveButton,
                    clickNavCmd = LiveMatchesNavCmd(
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.LIVE,
                    dotView = null,
                    imageView = binding.btmLiveButtonImageView,
                    textView = binding.btmLiveButtonTextView,
                ),
                // line
                BottomMenuButton(
                    buttonContainer = binding.btmLineButton,
                    clickNavCmd = LineNavCmd(
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.LINE,
                    dotView = null,
                    imageView = binding.btmLineButtonImageView,
                    textView = binding.btmLineButtonTextView,
                ),
                // history
                BottomMenuButton(
                    buttonContainer = binding.btmHistoryButton,
                    clickNavCmd = HistoryNavCmd(
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.HISTORY,
                    dotView = null,
                    imageView = binding.btmHistoryButtonImageView,
                    textView = binding.btmHistoryButtonTextView,
                ),
                // sport games tv
                BottomMenuButton(
                    buttonContainer = binding.btmSportGamesTvButton,
                    clickNavCmd = SportGamesTvNavCmd(
                        null,
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.SPORT_GAMES_TV,
                    dotView = null,
                    imageView = binding.btmSportGamesTvImageView,
                    textView = binding.btmSportGamesTvTextView,
                ),
                // menu
                BottomMenuButton(
                    buttonContainer = binding.btmMenuButton,
                    clickNavCmd = MenuNavCmd(
                        toolbarConfig = ToolbarConfig()
                    ),
                    activity = this,
                    buttonType = BottomMenuButton.BottomMenuEntry.MENU,
                    dotView = binding.btmMenuButtonDotView,
                    imageView = binding.btmMenuButtonImageView,
                    textView = binding.btmMenuButtonTextView,
                ),
            ),
            bottomAppBar = binding.btmBottomAppBar,
        )

        // Handled after the holder is assigned, so navigator already returns the bar while the
        // intent URI is processed.
        handleIntentUri(intent)
    }

    /**
     * Runs a new BrireMexNavCmd with its default arguments, the same command type the main entry
     * uses, executed against this activity.
     */
    override fun goToLive() {
        BrireMexNavCmd().execute(this)
    }

    /**
     * Calls userRepository.loadUser from a coroutine started with launch inside run, with the
     * bottom view model as receiver, so this method returns without waiting for the load.
     */
    override fun onFinish() {
        // The balance refresh is delegated to the bottom view model, which reloads the user's balance.
        bottomViewModelLazy.value.run { launch { userRepository.loadUser() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base teardown, so later view-state updates skip the dot logic and
        // navigator returns null.
        bottomMenuHolder = null
    }
}
