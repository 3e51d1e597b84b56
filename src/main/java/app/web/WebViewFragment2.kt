/*
 * Hosts a WebView that loads the "url" argument and forwards the fragment's pause, resume, destroy
 * and state saving to it. Its inner CustomViewChromeClient shows full-screen content inside
 * webFrame and supplies a cached loading view. It also grants protected-media requests. When full
 * screen is entered or left, the grandparent fragment is told through ToggleListener, receiving
 * this fragment or null.
 */
package app.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.events3.ToggleListener
import app.events3.Toggleable
import app.match2.VideoSourceType
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.WebViewBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.normalizeUri
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Stores the callback of a full-screen custom view, so handleBackPressed can report and close it;
 * onHideCustomView clears it again.
 */
class WebViewFragment2 : BaseFragment<WebViewBinding>(), Toggleable {
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    // Hides the full-screen custom view if one is shown; returns whether it was shown.
    override fun handleBackPressed() = customViewCallback?.let {
        it.onCustomViewHidden()
        true
    } ?: false

    private val url by lazy {
        // Read lazily on first use in onBindingCreated; the !! throws if the "url" argument is
        // absent.
        requireArguments().getString("url")!!
    }
    override fun getScreen(): Screen? = null
    override val videoType = VideoSourceType.WEB

    private val viewModel: PlaceholderViewModel by viewModel()
    override fun getRootComponent(): BaseViewModel = viewModel

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the WebView is destroyed while the binding is
        // still reachable.
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebViewBinding  = WebViewBinding.inflate(inflater, container, false)

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward history into the bundle; onBindingCreated reads it
        // back with restoreState.
        binding?.webView?.saveState(outState)
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val webView = binding.webView
        val webSettings = webView.getSettings()

        webSettings.setBuiltInZoomControls(false)
        // JavaScript, DOM storage and script-opened windows are enabled so that script-driven
        // pages and players can run.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)


        webSettings.setAllowFileAccess(true)
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        val mWebClient = WebViewClientImpl()
        val mWebChromeClient =  CustomViewChromeClient()

        webView.setWebViewClient(mWebClient)
        webView.setWebChromeClient(mWebChromeClient)



        val stringUrl = url.normalizeUri()
        // On recreation the saved history is restored instead of reloading, unless none was saved;
        // if normalizeUri gives null, nothing is loaded.
        if (savedInstanceState == null){
            if (stringUrl != null) {
                webView.loadUrl(stringUrl)
            }
        } else {
           // restoreState returns null when the bundle holds no WebView history, and then the page
           // is loaded fresh.
           if (webView.restoreState(savedInstanceState) == null && stringUrl != null) {
               webView.loadUrl(stringUrl)
           }
        }
    }

    /**
     * Inner class, so it can reach the outer fragment's binding, customViewCallback and
     * parentFragment.
     */
    inner class CustomViewChromeClient : WebChromeClient() {
        /**
         * Inflated on the first request and then reused for later progress requests.
         */
        internal var loadingView: View? = null

        override fun getVideoLoadingProgressView(): View? {

            val ctx: Context? = getContext()

            // Returns null while the fragment has no context, so no progress view is shown.
            if (ctx == null) {
                return null
            }

            if (loadingView == null) {
                val inflater = LayoutInflater.from(ctx)
                loadingView = inflater.inflate(R.layout.item_load_max, null)
            }

            return loadingView
        }

        // Allows playback of protected (DRM) media.
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Ignores a null request and grants only the protected-media resource.
            request?.grant(arrayOf<String>(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }


        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            if (view == null) {
                return
            }
            val container = binding?.webFrame ?: return

            container.visibility = View.VISIBLE

            // Adding a view that is already a child would throw, so a repeated show of the same
            // view is skipped.
            if (container.indexOfChild(view) == -1) {
                container.addView(view)
            }
            // Stores the callback for handleBackPressed, then notifies the grandparent fragment if
            // it is a ToggleListener, passing this fragment.
            customViewCallback = callback
            (parentFragment?.parentFragment as? ToggleListener)?.onToggle(this@WebViewFragment2)
        }

        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?,
        ) {
            // The requested orientation is ignored; handling is the same as in the two-argument
            // overload.
            onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            val container = binding?.webFrame ?: return

            container.visibility = View.GONE
            // Removes every child of webFrame, not only the custom view; clearing the callback
            // makes handleBackPressed return false again.
            container.removeAllViews()
            customViewCallback = null
            (parentFragment?.parentFragment as? ToggleListener)?.onToggle(null)
        }
    }

}
