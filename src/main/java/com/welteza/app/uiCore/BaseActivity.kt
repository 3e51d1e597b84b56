/*
 * Abstract base activity that applies the theme, inflates a view binding supplied by the subclass,
 * and wires up shared dialogs, observers, back and key handling, and deep-link intents. onCreate
 * fixes the order: the theme is set before super.onCreate, then the binding and content view are
 * created, then the nav controller, then the onBindingCreated hook, and finally setupObservers.
 * Registered BackKeyHandlers and IntentHandlers are kept in lists and consulted in registration
 * order. onDestroy drops the binding, the nav controller and the references held by the dialog
 * helpers.
 */
package com.welteza.app.uiCore

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.callbacks5.Callback
import app.support.chat.SupportChatViewModel
import com.welteza.app.model.Global
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.livechatFlow.LivechatActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import locale.Lingver
import app.config.ApiSettings
import app.contract.AppLogger
import app.contract.HeaderStateProvider
import app.contract.MessagePipeline
import app.contract.NavCmdSink
import app.contract.ScreenSizer
import app.uicore.BaseViewModel
import app.uicore.FeatureFlags
import deeplink.DeepLinkAnalyzer
import deeplink.DeepLinkHandler
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.MessageDispatcher
import app.ui.dialogs.UiHost
import app.stake.view.BackKeyHandler
import app.stake.view.BackKeyHandlerRegistry
import app.stake.view.IntentHandler
import app.stake.view.IntentListenerRegistry
import app.stake.view.NavControllerProvider
import keyboard.KeyboardVisibilityHandler
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import app.profile.header.NavCmdEvents
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import koin.KoinComponent
import org.koin.core.component.get
import app.repository.UserRepository2
import deeplink.NoOpDeepLinkHandler
import app.util.emailRegex
import app.util.getDeepLink

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),
    BackKeyHandlerRegistry, IntentListenerRegistry,
    NavControllerProvider, KoinComponent, UiHost, Callback, NavCmdEvents {

    /**
     * Non-null only between onCreate and onDestroy, so code running outside that window must
     * handle null.
     */
    protected var binding: T? = null
    /**
     * Assigned in onCreate before onBindingCreated runs, so the hook can already use it; it
     * becomes null again in onDestroy.
     */
    final override var navController: NavController? = null
        private set
    private var startTimeMillis: Long = 0L
    /**
     * Each dependency here is resolved from Koin with get() on first access, not when the activity
     * is constructed.
     */
    private val routerLazy: Lazy<DeepLinkAnalyzer> = lazy(SYNCHRONIZED) { get() }
    /**
     * Built by the overridable createRouter on first use, which in this class is the first link
     * the analyzer recognizes in onNewIntent; the default is NoOpDeepLinkHandler.
     */
    internal val navigatorLazy: Lazy<DeepLinkHandler> = lazy { createRouter() }
    protected val preferencesLazy: Lazy<AppLogger> = lazy(SYNCHRONIZED) { get() }
    private val sessionLazy: Lazy<HeaderStateProvider> = lazy(SYNCHRONIZED) { get() }
    private val bottomMenuLazy: Lazy<UserRepository2> = lazy(SYNCHRONIZED) { get() }
    private val analyticsLazy: Lazy<ApiSettings> = lazy(SYNCHRONIZED) { get() }
    private val lifecycleHelperLazy: Lazy<ScreenSizer> = lazy(SYNCHRONIZED) { get() }
    /**
     * Observed together with menuItems in setupObservers, and used by onAction to open the support
     * chat.
     */
    private val viewModel: SupportChatViewModel by viewModel()
    private val navHelperLazy: Lazy<NavCmdSink> = lazy(SYNCHRONIZED) { get() }
    private val messagePipelineLazy: Lazy<MessagePipeline> = lazy(SYNCHRONIZED) { get() }

    /**
     * Plain lists: adding the same listener twice registers it twice, and remove drops only one
     * occurrence.
     */
    private val intentListeners = arrayListOf<IntentHandler>()
    private val fragmentHelper = MessageDispatcher()
    private val keyListeners = arrayListOf<BackKeyHandler>()
    private val backHandler = LoadingDialog()
    final override val viewLifecycleOwner2: LifecycleOwner get() = this

    protected abstract fun createNavController(): NavController?
    protected abstract fun createBinding(layoutInflater: LayoutInflater): T
    protected abstract val menuItems: List<BaseViewModel>
    protected open fun createRouter(): DeepLinkHandler = NoOpDeepLinkHandler
    protected open fun needActiveSessionToLoggedOut(): Boolean = false
    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}
    val router: DeepLinkAnalyzer get() = routerLazy.value
    protected val bottomMenuFeature: UserRepository2 get() = bottomMenuLazy.value
    protected abstract fun getThemeResId(uiTheme: UITheme): Int

    /**
     * Picks the main activity from Global.uiNavigationStyle; CLEAR_TOP closes any activities above
     * an existing instance of it.
     */
    open fun openMainScreen() {
        val intent = when (Global.uiNavigationStyle) {
            UINavigationStyle.BURGER_MENU -> Intent(this, MainWithBurgerMenuActivity::class.java)
            UINavigationStyle.BOTTOM_MENU -> Intent(this, MainWithBottomMenuActivity::class.java)
        }
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    /**
     * Defaults to true only for LivechatActivity; when true, setupObservers also observes the
     * NavCmdSink flow.
     */
    protected open val isLivechat: Boolean get() = this is LivechatActivity

    protected open fun setupObservers() {
        // The splash screen skips every observer, including the session one that would open the
        // main screen.
        if (this is SplashActivity) return
        (menuItems + viewModel).forEach {
            it.navCommands.observe(this)
            fragmentHelper.observe(it.messages)
            backHandler.observeLoading(it.loading)
        }
        // Every non-null value from counterFlow opens the main screen; null values are ignored.
        sessionLazy.value.counterFlow.observe(this) {
            if (it != null) {
                openMainScreen()
            }
        }
        if (isLivechat) {
            navHelperLazy.value.getFlow().observe(this)
        }
    }

    final override fun unregister(listener: BackKeyHandler) {
        keyListeners.remove(listener)
    }

    final override fun register(listener: BackKeyHandler) {
        keyListeners.add(listener)
    }

    /**
     * Forwards the result to the top-level fragments and to the children of nav host fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A NavHostFragment itself does not receive the result; only its direct children do, and
        // fragments nested deeper are not reached.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is NavHostFragment)
                fragment.childFragmentManager.fragments.forEach { childFragment ->
                    childFragment.onActivityResult(requestCode, resultCode, data)
                }
            else fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The first handler that returns true consumes the back press; the default back behaviour
        // runs only if none does.
        for (handler in keyListeners) {
            if (handler.handleBack()) return
        }
        super.onBackPressed()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key events follow the same first-wins rule; returning true tells the system the event
        // was consumed.
        for (handler in keyListeners) {
            if (handler.dispatchKeyEvent(event)) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    final override fun addIntentListener(listener: IntentHandler) {
        intentListeners.add(listener)
    }

    final override fun removeIntentListener(listener: IntentHandler) {
        intentListeners.remove(listener)
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
    }

    final override fun trackData(data: Map<*, *>) {
    }

    override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {

    }

    final override val activity2: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window and inflated views pick it up.
        setTheme(getThemeResId(Global.uiTheme))
        super.onCreate(savedInstanceState)
        val binding = createBinding(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        delegate.applyDayNight()
        emailRegex // touched so that the regex gets initialized here

        startTimeMillis = System.currentTimeMillis()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This runs only on API 24 and above and only while both flags are set; runCatching
            // swallows any failure, so if the WebView constructor throws, the pending flag stays
            // true and the step is tried again on the next onCreate.
            if (FeatureFlags.webViewLocaleFixEnabled && FeatureFlags.webViewLocaleFixPending) {
                // Re-applies the stored locale once the first WebView has been created
                runCatching {
                    WebView(this).destroy()
                    FeatureFlags.webViewLocaleFixPending = false
                    val lingver = Lingver.getInstance()
                    lingver.setLocale(this, lingver.getLocale())
                }
            }
        }

        lifecycleHelperLazy.value.applySize(this)

        // Both dialog helpers are bound to this activity here; onDestroy resets the references set
        // by these calls.
        fragmentHelper.attachHandler(this)
        backHandler.show(this, this)
        navController = createNavController()
        // The subclass hook runs after the nav controller exists and before setupObservers
        // registers any observers.
        onBindingCreated(binding, savedInstanceState)
        setupObservers()
        KeyboardVisibilityEvent.setEventListener(this, KeyboardVisibilityHandler(this))
    }

    /**
     * The tag is ignored; every command runs directly against this activity.
     */
    override fun navigate(tag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    final override fun onAction() {
        viewModel.openSupportChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        navController = null
        fragmentHelper.handler = null
        fragmentHelper.handlers = emptyList()
        backHandler.dialog = null
        backHandler.lifecycleOwner = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extractedDeepLink = getDeepLink(intent)
        // A link the analyzer recognizes (a non-null result) goes only to the deep-link handler
        // and no intent listener is called; otherwise every listener receives the raw intent.
        if (router.analyze(extractedDeepLink) != null)
            navigatorLazy.value.handle(extractedDeepLink)
        else for (handler in intentListeners)
            handler.handleIntent(intent)
    }
}
