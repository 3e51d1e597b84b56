/*
 * Shared base for the main screen activities, in the burger-menu and bottom-menu variants. It
 * starts the right variant, builds the coupon and sign-in-button controllers once the view binding
 * exists, and answers header and bottom-model streams with anchored popups. Subclasses supply the
 * view parts, the bottom view model and goToLive. The user-state observer only acts after
 * onBindingCreated has made its controller, and onDestroy drops both controllers again. A back
 * press goes to the coupon controller first, and a few event keys and request codes turn into
 * navigation commands.
 */
package com.welteza.app.ui.mainFlow

import app.analytics2.FontScaleSetEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.Global
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.mainStyleResId
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView
import app.coupon5.CouponViewModel
import app.coupon5.OrdinarCouponController
import deeplink.DeepLinkHandler
import app.util.getDeepLink
import app.util.setOnClickAction
import lansavo.component.LansaVoComponent
import lansavo.component.LansaVoComponentViewModel
import deeplink.DeepLinkHandler2
import app.main2.ClearPendingDialogAction
import app.main2.CloseClickListener
import app.main2.DismissClickListener
import app.main2.FavouriteMatchNavAction as FavouriteDeletedClickAction
import app.main2.FavouriteMatchNavigator
import app.main2.FavouriteSubscriptionClickAction
import app.main2.FavouriteTypeClickAction
import app.main2.MainViewModelBase
import app.contract.HeaderStateProvider
import app.main2.SavePinCodeClickListener
import app.profile.header.NotAuthButtonsController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.popup.AnchoredPopup
import app.analytics.AnalyticsListener
import shared.FontScaleCache
import app.contract.NavCmdPipelineAlias
import app.uicore.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

abstract class MainActivity<T : ViewBinding> : BaseActivity<T>() {

    /**
     * Chooses the concrete activity from Global.uiNavigationStyle. Because the when is used as a
     * value, it must cover every UINavigationStyle, so a new style needs its own branch here.
     */
    object Launcher {
        fun startMainScreen(activity: Activity, uri: Uri?) {
            val intent = when (Global.uiNavigationStyle) {
                UINavigationStyle.BURGER_MENU -> {
                    Intent(activity, MainWithBurgerMenuActivity::class.java)
                }
                UINavigationStyle.BOTTOM_MENU -> {
                    Intent(activity, MainWithBottomMenuActivity::class.java)
                }
            }
            intent.apply {
                // With CLEAR_TOP, activities above an existing instance of the target in the task
                // are closed rather than a second copy being stacked on top.
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            // A null uri leaves the intent without data. Otherwise the deep link travels as the
            // intent data, which handleIntentUri later reads through getDeepLink.
            uri?.let { intent.data = uri }

            activity.startActivity(intent)
        }
    }

    val appReport: AnalyticsListener by inject()

    private val mainViewModel: CouponViewModel by viewModel()

    private val screenHelper: NavCmdPipelineAlias by inject()

    private val headerStateProvider: HeaderStateProvider by inject()

    protected val menuViewModel: LansaVoComponentViewModel by viewModel()

    private var ordinarCouponController: OrdinarCouponController? = null
    /**
     * These read-only views of the private controllers are null before onBindingCreated and again
     * after onDestroy.
     */
    val hideOrdinarController: OrdinarCouponController? get() = ordinarCouponController
    val bannerController: NotAuthButtonsController? get() = notAuthButtonsController
    /**
     * The JvmName is needed because the default getter name, getBottomViewModel, would clash on
     * the JVM with the abstract function of that name.
     */
    val bottomViewModel: MainViewModelBase @JvmName("bottomViewModelOf") get() = getBottomViewModel()

    /** The screen the nav host shows now, or null before the host has one. */
    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }?.childFragmentManager?.primaryNavigationFragment
    private var notAuthButtonsController: NotAuthButtonsController? = null

    protected abstract fun isProtectionEnabled(): Boolean

    abstract fun goToLive()

    /**
     * The list is rebuilt on every read and calls getBottomViewModel each time.
     */
    final override val menuItems: List<BaseViewModel>
        get() = listOf(mainViewModel, menuViewModel, getBottomViewModel())

    abstract fun getBottomViewModel(): MainViewModelBase
    abstract fun getContentView(binding: T): View
    abstract fun getOrdinarView(binding: T): OrdinarView
    abstract fun getCouponButton(binding: T): CouponButton
    abstract fun getNotAuthButtons(binding: T): NotAuthButtons

    final override fun openMainScreen() {
        goToLive()
    }

    /**
     * Always returns true, whatever the navigation style.
     */
    fun isBottomMenuEnabled(): Boolean {
        return true
    }

    override fun setupObservers() {
        super.setupObservers()

        screenHelper.getFlow().observe(this)

        // Each non-null emission shows the additional-protection popup, but only while
        // isProtectionEnabled() returns true. Null emissions, or emissions while protection is
        // off, show nothing.
        headerStateProvider.bannerFlow.observe(this) {
            it?.let {
                if (isProtectionEnabled()) {
                    val view = LayoutInflater.from(this).inflate(R.layout.popup_message_additional_protection, null)
                    val positiveButton = view.findViewById<View>(R.id.popup_message_ap_positive_button)
                    val negativeButton = view.findViewById<View>(R.id.popup_message_ap_negative_button)

                    val builder = AnchoredPopup.Builder(view).apply {
                        dismissOnClick = true
                    }

                    val popup = AnchoredPopup(builder)

                    positiveButton.setOnClickAction(SavePinCodeClickListener(this, popup))

                    negativeButton.setOnClickAction(DismissClickListener(popup))

                    // The popup is anchored to the binding root; if the binding is null, null is
                    // passed.
                    popup.show(binding?.root)
                }
            }
        }

        // Any earlier favourites popup is dismissed first, so only the newest one stays tracked in
        // favouritesPopup. The popup from the protection banner is not tracked here.
        headerStateProvider.ticker.observe(this) {
            it?.let { favAction ->
                favouritesPopup?.dismiss()
                favouritesPopup = null

                // Both vals are assigned in every branch below, which the compiler requires before
                // they can be used.
                val onClickAction: () -> Unit
                val layoutResId: Int
                // For Add, each favourite type gets its own click action and layout. For Delete,
                // only the layout depends on the type, and one action class serves all three.
                when (favAction) {
                    is FavouriteMatchesAction.Add -> {
                        when (favAction.type) {
                            FavouriteType.FAVOURITE -> {
                                onClickAction = FavouriteMatchNavigator(
                                    this,
                                    favAction
                                )
                                layoutResId = R.layout.popup_message_favourites_action_added_type_favourite
                            }
                            FavouriteType.LITE -> {
                                onClickAction = FavouriteSubscriptionClickAction(
                                    this,
                                    favAction
                                )
                                layoutResId = R.layout.popup_message_favourites_action_added_type_lite
                            }
                            FavouriteType.FULL -> {
                                onClickAction = FavouriteTypeClickAction(
                                    this,
                                    favAction
                                )
                                layoutResId = R.layout.popup_message_favourites_action_added_type_full
                            }
                        }
                    }
                    is FavouriteMatchesAction.Delete -> {
                        layoutResId = when (favAction.type) {
                            FavouriteType.FAVOURITE -> R.layout.popup_message_favourites_action_deleted_type_favourite
                            FavouriteType.LITE -> R.layout.popup_message_favourites_action_deleted_type_lite
                            FavouriteType.FULL -> R.layout.popup_message_favourites_action_deleted_type_full
                        }
                        onClickAction = FavouriteDeletedClickAction(
                            this,
                            favAction
                        )
                    }
                }

                val view = LayoutInflater.from(this).inflate(layoutResId, null)

                val builder = AnchoredPopup.Builder(view).apply {
                    dismissOnClick = true
                    // Inside apply, this is the builder, so the activity has to be named as
                    // this@MainActivity.
                    onDismissAction = ClearPendingDialogAction(this@MainActivity)
                    // The left side is the builder property and the right side is the local val of
                    // the same name.
                    this.onClickAction = onClickAction
                }

                val popup = AnchoredPopup(builder)

                // Each of the six favourites layouts must contain a view with id close_button.
                view.findViewById<View>(R.id.close_button).setOnClickAction(CloseClickListener(popup))
                popup.show(binding?.root)
                // Kept so that the next favourite action can dismiss this popup.
                favouritesPopup = popup
            }
        }

        // No-op observer
        getBottomViewModel().helpLiveData.observe(this) {
        }

        // Null values are ignored, and nothing happens until the controller exists.
        // updateVisibility runs only when the wanted state differs from the current one, so
        // repeated equal values cause no redraw.
        getBottomViewModel().userStateLiveData.observe(this) {
            it?.let { need ->
                notAuthButtonsController?.let { notAuthButtonsController ->
                    if (need != notAuthButtonsController.visible) {
                        notAuthButtonsController.visible = need
                        notAuthButtonsController.updateVisibility()
                    }
                }
            }
        }
    }

    /**
     * True only for the first binding of this instance. It is handed to OrdinarCouponController
     * and then cleared, so a later rebinding passes false.
     */
    protected var isFirstLaunch = true

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        // The component is built for its side effects; no reference to it is kept.
        LansaVoComponent(preferencesLazy.value, this, menuViewModel)
        ordinarCouponController = OrdinarCouponController(
            this,
            isFirstLaunch,
            getContentView(binding),
            appReport,
            getOrdinarView(binding),
            getCouponButton(binding),
            mainViewModel
        )

        // The authorization state is read once, here. Later changes reach the controller through
        // userStateLiveData.
        notAuthButtonsController = NotAuthButtonsController(
            appReport,
            getSecondaryViews(binding),
            bottomMenuFeature.isAuthorized(),
            this,
            getNotAuthButtons(binding)
        )

        isFirstLaunch = false
    }

    var favouritesPopup: AnchoredPopup? = null

    final override fun createRouter(): DeepLinkHandler {
        return DeepLinkHandler2(this, bottomMenuFeature, router)
    }

    final override fun getThemeResId(uiTheme: UITheme): Int {
        return uiTheme.mainStyleResId
    }

    /**
     * By default there are no secondary views; subclasses override this to pass theirs to
     * NotAuthButtonsController.
     */
    protected open fun getSecondaryViews(binding: T): List<View> {
        return listOf()
    }

    /**
     * A null intent is ignored. Otherwise the deep link taken from the intent goes to the
     * navigator.
     */
    protected fun handleIntentUri(intent: Intent?) {
        if (intent == null) return

        navigatorLazy.value.handle(getDeepLink(intent))
    }

    /**
     * Only these three keys lead anywhere. Any other key, and the parameters map, are ignored.
     */
    final override fun trackEvent(eventKey: Int, parameters: Map<String, Any>) {
        when (eventKey) {
            4556 -> {
                LiveMatchesNavCmd(fromBackStack = true).execute(this)
            }
            2331 -> {
                ProfileNavCmd(fromBackStack = true).execute(this)
            }
            7233 -> {
                AuthorizeNavCmd().execute(this)
            }
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            8465 -> {
                // goToLive runs only for RESULT_OK with key_go_to_live set to true. If the data or
                // the extra is missing, the check defaults to false and nothing happens.
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("key_go_to_live", false) == true) {
                    goToLive()
                }
            }
        }
    }

    override fun onBackPressed() {
        val couponController = ordinarCouponController
        if (couponController != null) {
            // A visible overlay swallows the back press
            val overlayView = couponController.lockView
            if (overlayView != null && overlayView.visibility != View.GONE) {
                return
            }
            // Hide the ordinar only while its sheet is not in state 5
            if (couponController.bottomSheetBehavior.state != 5) {
                // A result of UI_HIDDEN or UI_AND_DATA_HIDDEN consumes the press. Any other result
                // falls through to the default back handling.
                when (couponController.hide(HideOrdinarStrategy.UI_AND_DATA_AND_DELETE)) {
                    HideOrdinarResult.UI_HIDDEN,
                    HideOrdinarResult.UI_AND_DATA_HIDDEN -> {
                        return
                    }
                    else -> {}
                }
            }
        }
        // Reached when there is no controller, or when neither the overlay nor the ordinar handled
        // the press.
        super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scale = resources?.configuration?.fontScale
        if (scale != null) {
            // The comparison is against a shared cached value, so an activity recreated at the
            // same font scale does not report again. Only a changed scale is stored and reported.
            if (scale != FontScaleCache.lastFontScale) {
                FontScaleCache.lastFontScale = scale

                // The Float is widened to Double before rounding. For example, 1.15f becomes
                // 1.1499999761581… and HALF_UP to one decimal gives 1.1, while 1.3f becomes
                // 1.2999999523… and rounds to 1.3.
                val fontScale = BigDecimal(scale.toDouble()).setScale(1, RoundingMode.HALF_UP)

                KoinHelper.appReport.onReportReady(FontScaleSetEvent(fontScale))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this, hideOrdinarController and bannerController return null, back presses skip
        // the coupon checks, and the user-state observer does nothing.
        ordinarCouponController = null
        notAuthButtonsController = null
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A deep link that arrives at an already running instance is handled here, using the same
        // path as handleIntentUri.
        handleIntentUri(intent)
    }
}
