/*
 * Hosts a web game in a WebView that follows the view model's state, showing the page, an error
 * view, a sign-in view or nothing, and driving two progress bars. Subclasses supply the view
 * model, a default title and extra WebView setup in setupWebView. The matching remote game entry
 * decides whether the screen may rotate to landscape and whether a balance button shows. When
 * rotation is allowed, the code hides the toolbar, the drawer and the bottom bar in landscape and
 * restores them in portrait. Page state is saved into the view model when the view is destroyed,
 * so a recreated view can restore it.
 */
package app.webcontent

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.profile.header.BottomBarHideRunnable
import app.profile.header.BottomBarShowRunnable
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.NeedAuthView
import com.welteza.app.uiCore.widget.errorView.ErrorView
import app.ui.binding.WebViewBinding
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.support.chat.attachJsBridge
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.settings.RemoteWebGameModel
import app.ui.toolbar.ToolbarController
import ui.ActivityToolbar
import ui.BaseToolbar
import ui.BottomMenuToolbar
import ui.BurgerMenuToolbar
import app.util.equalsIgnoreCase
import app.util.lockPortrait
import app.util.setBottomMargin
import app.util.setLightSystemBars
import app.util.setOnClickAction
import app.util.setProgressAnimated
import app.util.setTopMargin
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone

abstract class WebGameFragment : DrawerColorFragment<ViewBinding>(), NavActionHandler {

    companion object {
        const val ZERO_CODE = 0

        /**
         * Runs only while a binding exists. Blanking the page and clearing history before
         * updateState leaves no old page to go back to, and needsReload is set so the next content
         * is treated as a fresh load.
         */
        fun WebGameFragment.resetWebGame() {
            val webBinding = binding as WebViewBinding?
            if (webBinding != null) {
                needsReload = true

                val webView = webBinding.webView
                webView.stopLoading()
                webView.loadUrl("about:blank")
                // Clearing after loading about:blank keeps the blank page out of the back history.
                webView.clearHistory()

                webGameViewModel.updateState()
            }
        }
    }

    // ui
    private var toolbarDecor: BaseToolbar? = null

    // vars
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Starts true and is set true again each time a URL or HTML content is loaded or the game is
     * reset; restoring a Saved bundle and Empty content leave it unchanged.
     */
    var needsReload = true
    /**
     * Read lazily because resources are only available once the fragment is attached; it is used
     * as the top and bottom margin in portrait layout.
     */
    private val toolbarSizePx by lazy { resources.getDimensionPixelSize(R.dimen.toolbarSize) }

    // funcs
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FileChooserResultCallback(this)
    )

    // abstract vars
    abstract val defaultTitle: TextWrapper
    /**
     * Gives the state, progress and balance streams observed in bindComponents, and is also the
     * root component returned by getRootComponent.
     */
    abstract val webGameViewModel: WgViewModel

    // lazy vars
    val selectedMenuItem: RemoteWebGameModel? by lazy {
        // Computed once per fragment instance. It takes the first remote game whose screenName
        // matches the screen's analytics value, ignoring case, and is null when there is no
        // screen, no analytics value or no match.
        val items: Iterable<RemoteWebGameModel> = settings.localeConfig.webGamesSettings.remoteWebGameModels
        items.find {
            val analyticsValue = getScreen()?.analyticsValue
            analyticsValue != null && it.screenName.equalsIgnoreCase(analyticsValue)
        }
    }

    /**
     * False when no menu item matched, so rotation handling stays off for unknown screens.
     */
    private val fullscreenFlag: Boolean by lazy { selectedMenuItem?.isAnyOrientation ?: false }

    private val balanceVisibleFlag: Boolean by lazy { selectedMenuItem?.isBalanceVisible ?: false }

    // abstract funcs
    abstract fun setupWebView()

    // open/override funcs
    override val colorConfig2: ColorConfig
        get() {
            // Returns black only when rotation is allowed and the device is in landscape at that
            // moment, for example while the fullscreen game is shown; otherwise it uses the
            // default colours.
            if (isLandscapeEnabled) {
                val currentOrientation = activity?.resources?.configuration?.orientation
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return ColorConfig.black
                }
            }

            return getDefaultColorConfig()
        }

    // override funcs
    override fun getRootComponent(): BaseViewModel
        = webGameViewModel

    /**
     * Looks up each required child in a fixed order. missingId always holds the id of the lookup
     * being tried, so the first missing view is the one named in the exception. For example, if
     * error_view is found but indeterminate_progress_bar is not, the message names
     * indeterminate_progress_bar and the later views are never checked.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_web_game, container, false)
        // id of the child view that is checked last, reported when it is missing
        var missingId = R.id.error_view
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.error_view)
        if (errorView != null) {
            missingId = R.id.indeterminate_progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.indeterminate_progress_bar)
            if (progressBar != null) {
                missingId = R.id.need_auth_view
                val needAuthView = ViewBindings.findChildViewById<NeedAuthView>(view, R.id.need_auth_view)
                if (needAuthView != null) {
                    missingId = R.id.progress_bar
                    val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                    if (loadingBar != null) {
                        // The layout root must be a FrameLayout; this cast fails on any other root
                        // type.
                        val root = view as FrameLayout
                        missingId = R.id.toolbar_container
                        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                        if (toolbarContainer != null) {
                            missingId = R.id.web_view
                            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                            if (webView != null) {
                                return WebViewBinding(
                                    root,
                                    errorView,
                                    progressBar,
                                    needAuthView,
                                    loadingBar,
                                    toolbarContainer,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires the JavaScript bridge, where a close message posts a popup navigation command and a
     * refresh message resets the game. It also enables scripts, DOM storage, automatic image
     * loading and script-opened windows, then hands the WebView to the subclass.
     */
    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val self = binding as WebViewBinding
        super.onBindingCreated(self, savedInstanceState)

        val webView = self.webView

        webView.attachJsBridge(
            logger = logger,
            activity = activity,
            onCloseMessage = {
                webGameViewModel.postNavCommand(PopupNavCmd)
            },
            onRefreshMessage = {
                resetWebGame()
            }
        )

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Runs after the shared settings so a subclass can change them. It runs before the clients
        // are set, so any client the subclass assigns here is replaced by the two set below.
        setupWebView()
        webView.requestFocus(View.FOCUS_DOWN)
        webView.webViewClient = FlowWebViewClient(this)
        webView.webChromeClient = FlowChromeClient(this)

        self.errorView.actionListener = this
        self.needAuthView.activity = activity

        // toolbarDecor is only set by createNavigationController; while it is null the reload and
        // balance buttons get no click handlers.
        toolbarDecor?.let { toolbarDecor ->
            toolbarDecor.reloadButton.setOnClickAction(ViewClickHandler(this))
            toolbarDecor.balanceButton.setOnClickAction(HideStrategyClickHandler(this))
        }
    }

    /**
     * The title comes from the user menu item whose key matches the bundle's menuItemKey. A
     * missing item or an empty label falls back to defaultTitle.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: ViewBinding): ToolbarController {
        val self = binding as WebViewBinding

        logger.log(selectedMenuItem)

        val menuItemKey = ixreRenBundle.menuItemKey
        val title =
                (settings.userConfig.menuItems.find { it.key == menuItemKey }
                        ?.getLabelTW() ?: EmptyTextWrapper).let { if (it is EmptyTextWrapper) defaultTitle else it }

        val bundle = ixreRenBundle
        val balanceVisible = balanceVisibleFlag
        val decorContainer = self.webFrame

        // DrawerHost is tested first, so an activity that is both a DrawerHost and a MainFlowHost
        // gets the burger toolbar. Any other activity gets the plain activity toolbar.
        return when (activity) {
            is DrawerHost -> {
                BurgerMenuToolbar(title, decorContainer, bundle, activity, balanceVisible)
            }
            is MainFlowHost -> {
                BottomMenuToolbar(decorContainer, bundle, title, activity, balanceVisible)
            }
            else -> {
                ActivityToolbar(title, activity, decorContainer, bundle, balanceVisible)
            }
        }.also {
            toolbarDecor = it
        }
    }

    /**
     * WebView state is written into a Bundle before the WebView is destroyed, because it cannot be
     * read afterwards.
     */
    override fun onDestroyView() {
        val self = binding as WebViewBinding?
        if (self != null) {
            val bundle = Bundle()
            val webView = self.webView
            webView.saveState(bundle)

            val viewModel = webGameViewModel
            // Only a content state is replaced, so an error, loading or empty state survives the
            // view being destroyed; the new Saved content is restored by the content observer.
            if (viewModel.viewStateFlow.value is ViewState.ContentState) {
                viewModel.viewStateFlow.value = ViewState.ContentState(
                    WebContent2.Saved(bundle)
                )
            }

            webView.destroy()
        }

        // Leaves the host in portrait with its toolbar, drawer and bottom bar back, so the next
        // screen does not inherit the landscape layout.
        if (isLandscapeEnabled) {
            activity.lockPortrait()
            restorePortraitLayout()
        }

        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isLandscapeEnabled) {
            // Landscape turns the game fullscreen: light system bars, the frame hidden, zero top
            // margins and the drawer locked closed. The bottom bar is hidden and bottom margins
            // cleared only when the toolbar config shows the bottom menu.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val drawerLayout = (activity as? DrawerHost)?.drawerLayout
                val bottomMenuHolder = (activity as? MainFlowHost)?.navigator

                activity.setLightSystemBars(true)

                val self = binding as WebViewBinding?
                self?.webFrame.setVisibleOrGone(false)
                setViewsForeground(ZERO_CODE)
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                if (!ixreRenBundle.toolbarConfig.menuBottomHidden) {
                    setViewsBackground(ZERO_CODE)

                    bottomMenuHolder?.apply {
                        // Posting to the bar defers hiding until the bar's pending layout work has
                        // run.
                        this.bottomAppBar.post(BottomBarHideRunnable(this))
                    }
                }
            } else {
                restorePortraitLayout()
            }

            // Reapplies colours, which now resolve through colorConfig2 to black in landscape or
            // to the defaults in portrait.
            animateColors()
        }
    }

    override fun onPause() {
        super.onPause()
        (binding as WebViewBinding?)?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as WebViewBinding?)?.webView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val viewModel = webGameViewModel
        // Swaps saved content for Empty, which the observer renders as a no-op, so a re-emitted
        // content state does not load the page again.
        if (viewModel.viewStateFlow.value is ViewState.ContentState) {
            viewModel.viewStateFlow.value = ViewState.ContentState(WebContent2.Empty)
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // Each state shows at most one of the WebView, the error view and the sign-in view.
        // Loading hides all three and leaves the progress bars to show activity.
        webGameViewModel.viewStateLiveData?.observe(viewLifecycleOwner, { state ->
            if (state == null) return@observe

            val self = binding as WebViewBinding?
            if (self != null) {
                when (state) {
                    is ViewState.ErrorState -> {
                        val errorView = self.errorView
                        errorView.render(state.error)

                        self.webView.setVisibleOrGone(false)
                        errorView.setVisibleOrGone(true)
                        self.needAuthView.setVisibleOrGone(false)
                    }
                    is ViewState.LoadingState -> {
                        self.webView.setVisibleOrGone(false)
                        self.errorView.setVisibleOrGone(false)
                        self.needAuthView.setVisibleOrGone(false)
                    }
                    is ViewState.ContentState -> {
                        val webView = self.webView

                        webView.setVisibleOrGone(true)
                        self.errorView.setVisibleOrGone(false)
                        self.needAuthView.setVisibleOrGone(false)

                        when (val content = state.content) {
                            is WebContent2.Url -> webView.loadUrl(content.url)

                            is WebContent2.Html2 -> webView.loadDataWithBaseURL(null, content.html, "text/html", "utf-8", null)

                            is WebContent2.Saved -> webView.restoreState(content.bundle)

                            is WebContent2.Empty -> {
                                // nop
                            }

                            is WebContent2.HtmlWithBaseUrl -> {
                                webView.loadDataWithBaseURL(
                                    content.baseUrl,
                                    content.html,
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                            }
                        }

                        // Marks a fresh load only for content that fetches or renders a page;
                        // restoring a saved bundle does not count.
                        when (state.content) {
                            is WebContent2.Html2,
                            is WebContent2.HtmlWithBaseUrl,
                            is WebContent2.Url -> needsReload = true
                            is WebContent2.Saved -> {
                                // nop
                            }
                            is WebContent2.Empty -> {
                                // nop
                            }
                        }
                    }
                    is ViewState.EmptyState -> {
                        self.webView.setVisibleOrGone(false)
                        self.errorView.setVisibleOrGone(false)
                        self.needAuthView.setVisibleOrGone(true)
                    }
                }
            }

            // Rotation is only unlocked while content is shown. Error, loading and empty states
            // force portrait and bring back the toolbar layout.
            if (isLandscapeEnabled) {
                when (state) {
                    is ViewState.ErrorState,
                    is ViewState.LoadingState,
                    is ViewState.EmptyState -> {
                        activity.lockPortrait()
                        restorePortraitLayout()
                    }
                    is ViewState.ContentState -> {
                        val activity = activity
                        // The check avoids setting the same orientation request again when it is
                        // already unspecified.
                        if (activity != null &&
                            activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        ) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    }
                }

                animateColors()
            }
        })

        // The determinate bar becomes INVISIBLE rather than GONE when hidden, so it keeps its
        // space in the layout. The indeterminate bar is shown or removed according to
        // state.indeterminate.
        webGameViewModel.progressViewStateLiveData?.observe(viewLifecycleOwner, { state ->
            if (state == null) return@observe

            val self = binding as WebViewBinding? ?: return@observe

            val loadingBar = self.loadingBar
            loadingBar.setProgressAnimated(state.percent, true)
            setVisibilityIfChanged(
                if (state.visible) View.VISIBLE else View.INVISIBLE,
                loadingBar
            )

            self.progressBar.setVisibleOrGone(state.indeterminate)
        })

        // The balance is always updated, but the button shows only when the state enables it and
        // the matching menu item allows a visible balance.
        webGameViewModel.wgHelper.viewState?.observe(viewLifecycleOwner, { state ->
            if (state == null) return@observe

            toolbarDecor?.let { toolbarDecor ->
                toolbarDecor.balanceButton.apply {
                    setBalance(state.balanceButtonText)

                    setVisibleOrGone(state.isEnabled && balanceVisibleFlag)
                }
            }
        })
    }

    /**
     * After the shared handler deals with the action, the callback asks the view model to rebuild
     * its state.
     */
    override fun onNavAction(action: NavAction) {
        handleNavAction(action, 4100, this) {
            webGameViewModel.updateState()
        }
    }

    /**
     * Only the frame gets a colour-driven background.
     */
    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: ViewBinding): List<ColorChanger.Model.ViewBackground> {
        val self = binding as WebViewBinding
        return createViewBackgrounds(arrayOf<View>(self.webFrame), colorConfig)
    }

    // private funcs

    private fun setViewsBackground(px: Int) {
        val self = binding as WebViewBinding? ?: return

        self.webView.setBottomMargin(px)
        self.errorView.setBottomMargin(px)
        self.loadingBar.setBottomMargin(px)
        self.needAuthView.setBottomMargin(px)
        self.progressBar.setBottomMargin(px)
    }

    /**
     * Applies the same top margin to all five content views so they sit below the toolbar in
     * portrait and start at the top edge with zero in landscape.
     */
    private fun setViewsForeground(px: Int) {
        val self = binding as WebViewBinding? ?: return

        self.webView.setTopMargin(px)
        self.errorView.setTopMargin(px)
        self.loadingBar.setTopMargin(px)
        self.needAuthView.setTopMargin(px)
        self.progressBar.setTopMargin(px)
    }

    /**
     * Undoes the landscape branch of onConfigurationChanged: dark system bars, the frame visible,
     * toolbar-sized margins and the drawer unlocked. The bottom bar is shown only when the bottom
     * menu is not hidden.
     */
    private fun restorePortraitLayout() {
        val drawerLayout = (activity as? DrawerHost)?.drawerLayout
        val bottomMenuHolder = (activity as? MainFlowHost)?.navigator

        activity.setLightSystemBars(false)
        (binding as WebViewBinding?)?.webFrame.setVisibleOrGone(true)
        setViewsForeground(toolbarSizePx)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        if (!ixreRenBundle.toolbarConfig.menuBottomHidden) {
            setViewsBackground(toolbarSizePx)

            bottomMenuHolder?.apply {
                this.bottomAppBar.post(BottomBarShowRunnable(this))
            }
        }
    }

    // protected funcs

    val isLandscapeEnabled: Boolean
        get() = fullscreenFlag

}
