/*
 * Hosts a WebView supplied by a subclass inside the drawer-aware colored fragment.
 * onBindingCreated attaches a JS bridge, enables JavaScript and DOM storage, calls initWebView,
 * then installs a WebViewClient. That client blocks requests matching the view model's restriction
 * regexes and routes each navigation first to handleRequestOverride, then to the app router, then
 * to external apps through a chooser. The WebChromeClient drives the progress bar and stores a
 * pending file chooser callback in fileCallback, which FileChooserResultListener answers.
 * Lifecycle overrides forward pause, resume and destroy to the WebView, and back presses to its
 * history.
 */
package app.uicore

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieSyncManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.main2.DrawerHost
import app.main2.MainFlowHost
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import app.support.chat.WebViewHost
import app.support.chat.attachJsBridge
import app.toolbar8.ActivityToolbarWebView
import app.toolbar8.DrawerToolbarWebView
import app.toolbar8.FragmentToolbarWebView
import app.toolbar8.OnRefreshListener
import app.ui.toolbar.ToolbarController
import com.welteza.app.uiCore.BaseActivity
import app.util.parseUri
import app.util.setProgressAnimated
import app.util.setVisibleOrGone
import kotlinx.coroutines.launch

abstract class WebViewFragment2<T : ViewBinding> : DrawerColorFragment<T>(), OnRefreshListener {

    /**
     * Set by onShowFileChooser, then answered and cleared by FileChooserResultListener; public so
     * the listener can reach it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a property initializer, so the registration happens during construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileChooserResultListener(this)
    )

    /**
     * Created in onBindingCreated; while it is null, shouldOverrideUrlLoading skips the router and
     * external-app step.
     */
    private var linkHandler: WebViewHost? = null

    /**
     * True until the first onPageFinished, which then clears the history so handleBack cannot step
     * back to entries from before that first finished load.
     */
    protected var firstPageLoad = true

    companion object {

        const val defaultFlags = 0
    }

    abstract fun getWebViewModel(): BaseWebViewModel

    abstract fun getWebView(): WebView?

    abstract fun getProgressBar(): ProgressBar?

    abstract fun getTitleWrapper(): TextWrapper

    abstract fun createToolbarContainer(binding: ViewBinding): FrameLayout

    abstract fun initWebView()

    /**
     * Returning true makes shouldOverrideUrlLoading stop loading and consume the URL before any
     * other handler runs.
     */
    open fun handleRequestOverride(request: WebResourceRequest?) = false

    open fun openPopup() {
        getWebViewModel().navigate(PopupNavCmd)
    }
    /**
     * Returns true when it consumes the back press by stepping back in the WebView history, and
     * false when there is no WebView or no history, leaving the press to the caller.
     */
    final override fun handleBack(): Boolean {
        val webView = getWebView()
        return if (webView?.canGoBack() == true) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    final override fun getRootComponent(): BaseViewModel {
        return getWebViewModel()
    }

    final override fun onDestroyView() {
        // The WebView is destroyed before the base class tears down the view.
        getWebView()?.destroy()
        super.onDestroyView()
    }

    final override fun onPause() {
        super.onPause()
        getWebView()?.onPause()
    }

    final override fun onResume() {
        super.onResume()
        getWebView()?.onResume()
    }

    /**
     * Uses the same host-type order as createToolbarController and passes this fragment as the
     * refresh listener.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: T): ToolbarController {
        val titleWrapper = getTitleWrapper()
        val toolbarContainer = createToolbarContainer(binding)
        val navCmdBundle = ixreRenBundle
        return when (activity) {
            is DrawerHost -> {
                DrawerToolbarWebView(titleWrapper, activity, this, toolbarContainer, navCmdBundle)
            }

            is MainFlowHost -> {
                ActivityToolbarWebView(titleWrapper, activity, this, toolbarContainer, navCmdBundle)
            }

            else -> {
                FragmentToolbarWebView(activity, toolbarContainer, navCmdBundle, titleWrapper, this)
            }
        }
    }

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Both views are required; if either is missing, nothing is configured and linkHandler
        // stays null.
        val webView = getWebView() ?: return
        val progressBar = getProgressBar() ?: return
        linkHandler = WebViewHost(
            logger,
            activity
        )

        // Bridge callbacks from page scripts open the popup or trigger onRefresh.
        webView.attachJsBridge(logger, activity, { openPopup() }, { onRefresh() })

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Runs after the settings are applied, so a subclass can adjust them. Any client it sets
        // is replaced by the clients assigned below.
        initWebView()

        webView.requestFocus(View.FOCUS_DOWN)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                if (firstPageLoad) {
                    // Clearing the history once, after the first page finishes, makes that page
                    // the root of back navigation.
                    view?.clearHistory()
                    firstPageLoad = false
                }

                super.onPageFinished(view, url)
                CookieSyncManager.getInstance().sync()
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val requestUrl = request?.url?.toString()
                logger.logWithTag("url = $requestUrl", "WEB_VIEW_DEBUG_TAG")

                val vm = getWebViewModel()

                if (!requestUrl.isNullOrBlank()) {
                    // The URL log is handed to vm.launch instead of being awaited, so it does not
                    // delay the request.
                    vm.launch { vm.wannaLogUrl(requestUrl) }
                }

                val checkInfo = vm.getJsCheckInfo()

                // The first restriction whose regex matches anywhere in the URL wins, and the
                // request is answered with an HTML body that is the literal text about:blank. A
                // null URL is never denied, and with no check info every request passes.
                checkInfo?.restrictions?.forEach {
                    val isDenied = requestUrl?.let { url -> it.regex.containsMatchIn(url) } ?: false
                    if (isDenied) {
                        val deniedUrl = "about:blank"
                        logger.logWithTag("denied url = $requestUrl, make response: $deniedUrl", "WEB_VIEW_DEBUG_TAG")
                        return WebResourceResponse("text/html", "UTF-8", deniedUrl.byteInputStream())
                    }
                }

                // The default returns null, so the WebView fetches the resource itself.
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                logger.logWithTag("url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")

                if (handleRequestOverride(request)) {
                    logger.logWithTag("handled1 url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
                    view?.stopLoading()
                    return true
                }

                val host = linkHandler
                // handled is null when linkHandler is not yet set, false when no step handled the
                // URL, and true when one did.
                val handled: Boolean? = if (host != null) {
                    val url = request?.url?.toString()
                    val hostLogger = host.logger
                    hostLogger.logWithTag("try handle url = $url", "WEB_VIEW_DEBUG_TAG")
                    run handle@{
                        if (url == null || url.isBlank()) return@handle false
                        val hostActivity = host.activity ?: return@handle false

                        // In-app deep links are opened through the navigation commands
                        if (hostActivity is BaseActivity<*>) {
                            // Only a non-null command from the router is executed and consumed;
                            // otherwise the URL goes on to the external-app check.
                            val cmd = hostActivity.router.analyze(url.parseUri())
                            if (cmd != null) {
                                cmd.execute(hostActivity)
                                return@handle true
                            }
                        }

                        // Non-http(s) links are handed over to external apps
                        if (!URLUtil.isNetworkUrl(url)) {
                            try {
                                hostLogger.logWithTag("try create intent for $url", "WEB_VIEW_DEBUG_TAG")
                                // Parsing tries URI_INTENT_SCHEME first. On API 22 and above it
                                // falls back to URI_ALLOW_UNSAFE and then URI_ANDROID_APP_SCHEME.
                                // If every attempt fails, the URL is left unhandled.
                                var intent: Intent? = try {
                                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                } catch (e: Throwable) {
                                    hostLogger.logWithTag(e, "WEB_VIEW_DEBUG_TAG")
                                    null
                                }
                                if (intent == null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                        intent = try {
                                            Intent.parseUri(url, Intent.URI_ALLOW_UNSAFE)
                                        } catch (e: Throwable) {
                                            hostLogger.logWithTag(e, "WEB_VIEW_DEBUG_TAG")
                                            null
                                        }
                                        if (intent == null) {
                                            intent = try {
                                                Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                                            } catch (e: Throwable) {
                                                hostLogger.logWithTag(e, "WEB_VIEW_DEBUG_TAG")
                                                null
                                            }
                                        }
                                    }
                                    if (intent == null) return@handle false
                                }
                                // Adding the browsable category and clearing the component and
                                // selector keep the intent to activities that accept browser
                                // links, so it cannot name a specific component.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                // Masks out the four URI-grant bits and keeps every other flag, so
                                // the launched app receives no URI permissions from this intent.
                                intent.flags = intent.flags and (
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                    ).inv()
                                hostLogger.logWithTag(intent, "WEB_VIEW_DEBUG_TAG")
                                val chooser = Intent.createChooser(intent, null)
                                // When no activity resolves the chooser, the URL falls through as
                                // unhandled; any exception is logged and ends the same way.
                                if (chooser.resolveActivity(hostActivity.packageManager) != null) {
                                    hostActivity.startActivity(chooser)
                                    return@handle true
                                }
                            } catch (e: Throwable) {
                                hostLogger.logWithTag(e, "WEB_VIEW_DEBUG_TAG")
                            }
                        }
                        false
                    }
                } else {
                    null
                }

                // A handled URL stops the current load and is consumed; otherwise the default lets
                // the WebView load it.
                if (handled == true) {
                    logger.logWithTag("handled2 url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
                    view?.stopLoading()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    logger.logWithTag(
                        "level = ${it.messageLevel()}, message = ${it.message()}, source_id = ${it.sourceId()}",
                        "WEB_VIEW_DEBUG_TAG"
                    )
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Example: progress 40 shows the bar at 40; progress 100 hides it.
                val isVisible = newProgress != 100
                progressBar.setVisibleOrGone(isVisible)
                progressBar.setProgressAnimated(newProgress, true)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Without params no chooser intent can be built, so the default implementation
                // runs.
                if (fileChooserParams == null) {
                    return super.onShowFileChooser(webView, filePathCallback, null)
                }
                // The callback is stored before launching so the result listener can answer it.
                // Returning true tells the WebView that the callback will be invoked.
                fileCallback = filePathCallback
                fileChooserLauncher.launch(fileChooserParams.createIntent())
                return true
            }
        }
    }
}
