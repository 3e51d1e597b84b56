/*
 * Plays a match video by loading its URL in a WebView, and moves the page's full-screen video view
 * into a separate container. The arguments carry a MatchResult2.Success. onBindingCreated
 * configures the WebView, installs the clients and loads or restores the page, while the lifecycle
 * overrides forward pause, resume, save and destroy to the WebView. The inner chrome client and
 * handleBackPressed share customViewCallback: it is set when a custom view is shown and cleared
 * when it is hidden. The grandparent ToggleListener is told about this fragment on entering full
 * screen and receives null on leaving it.
 */
package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.events3.ToggleListener
import app.events3.Toggleable
import app.match2.MatchResult2
import app.match2.VideoSourceType
import scope.FragmentScopeProvider
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.WebContainerBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.normalizeUri
import app.viewmodel2.ScopedViewModels
import com.welteza.app.bet.R
import com.welteza.app.model.Screen

class VideoWebFragment : BaseFragment<WebContainerBinding>(), Toggleable {

    private val viewModel by createViewModelLazy(
        PlaceholderViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                PlaceholderViewModel::class,
                null,
                FragmentScopeProvider.getScope(this)
            )
        }
    )
    /**
     * Read lazily on first use; a missing or differently typed argument makes the cast throw at
     * that point.
     */
    private val videoInfo by lazy { requireArguments().getSerializable("matchVideoInfo") as MatchResult2.Success }
    /**
     * Set by onShowCustomView and cleared by onHideCustomView, so it is non-null while a custom
     * view is shown.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    override val videoType: VideoSourceType = VideoSourceType.WEB

    // Leaves the full-screen custom view if one is shown
    override fun handleBackPressed(): Boolean {
        if (customViewCallback != null) {
            customViewCallback?.onCustomViewHidden()
            // Returning true consumes the back press; false lets the caller handle it.
            return true
        }
        return false
    }

    /**
     * custom_view is checked first, so missingId starts there and moves to web_view only after the
     * container is found and the WebView lookup fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebContainerBinding {
        val view = inflater.inflate(R.layout.fragment_inner_header_tab_video_web, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.custom_view
        val secondContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.custom_view)
        if (secondContainer != null) {
            val root = view as FrameLayout
            val wv = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
            if (wv != null) {
                return WebContainerBinding(
                    root,
                    secondContainer,
                    wv
                )
            }
            missingId = R.id.web_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun onDestroyView() {
        // The binding is nullable here, so a view that was never created is skipped.
        binding?.webView?.destroy()
        super.onDestroyView()
    }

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
        // Writes the WebView state into the same bundle that a non-null savedInstanceState later
        // carries into restoreState.
        binding?.webView?.saveState(outState)
    }

    override fun onBindingCreated(binding: WebContainerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val webView = binding.webView
        val webSettings = webView.settings
        webSettings.builtInZoomControls = false
        // JavaScript, DOM storage and script-opened windows are enabled for the embedded player
        // page.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.pluginState = WebSettings.PluginState.ON
        // Third-party cookies are accepted only for this WebView.
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(webView, true)
        // Only provider ids 4 and 5 allow media playback without a user gesture; any other id
        // keeps the WebView default.
        if (videoInfo.provider.providerId == 4) {
            webView.settings.mediaPlaybackRequiresUserGesture = false
        }
        if (videoInfo.provider.providerId == 5) {
            webView.settings.mediaPlaybackRequiresUserGesture = false
        }
        val videoInfoCompositeViewChromeClient = VideoChromeClient()
        // Installing any WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = EmptyWebViewClient()
        webView.webChromeClient = videoInfoCompositeViewChromeClient
        // normalizeUri can return null, which the branches below handle.
        val url = videoInfo.url.normalizeUri()
        // A fresh start loads the URL, while recreation restores the saved state instead of
        // reloading, unless none was saved. A null normalized URL leaves the page blank.
        if (savedInstanceState == null) {
            if (url != null) {
                webView.loadUrl(url)
            }
        } else {
            // restoreState returns null when nothing could be restored, and the URL is then loaded
            // afresh.
            if (webView.restoreState(savedInstanceState) == null && url != null) {
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Being inner, it reads the fragment's binding and writes the shared customViewCallback.
     */
    private inner class VideoChromeClient : WebChromeClient() {
        private var loadingView: View? = null

        // Inflated once and reused while the video is buffering
        override fun getVideoLoadingProgressView(): View? {
            // Returns null while the fragment has no context, and the WebView then falls back to
            // its own progress view.
            val context = context ?: return null
            if (loadingView == null) {
                loadingView = LayoutInflater.from(context).inflate(R.layout.item_load_max, null)
            }
            return loadingView
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?
        ) {
            // A null view is ignored and no callback is stored, so back presses stay unaffected.
            if (view == null) {
                return
            }
            val binding = binding ?: return
            val secondContainer = binding.secondContainer ?: return
            secondContainer.visibility = View.VISIBLE
            // addView throws for a view that already has a parent, so a view that is already
            // attached is not added again.
            if (secondContainer.indexOfChild(view) == -1) {
                secondContainer.addView(view)
            }
            // The callback is stored so handleBackPressed can end full screen, and the grandparent
            // listener then receives this fragment.
            customViewCallback = callback
            (parentFragment?.parentFragment as? ToggleListener)?.onToggle(this@VideoWebFragment)
        }

        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?
        ) {
            // The requested orientation is ignored; the two-argument overload does all the work.
            onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            val binding = binding ?: return
            val secondContainer = binding.secondContainer ?: return
            secondContainer.visibility = View.GONE
            // Removing the children drops the full-screen view, so the next show adds it afresh.
            secondContainer.removeAllViews()
            // Clearing the callback makes handleBackPressed return false again, and the
            // grandparent listener then receives null.
            customViewCallback = null
            (parentFragment?.parentFragment as? ToggleListener)?.onToggle(null)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Every request is granted the protected-media resource, whatever resources it listed;
            // a null request is ignored.
            request?.grant(arrayOf("android.webkit.resource.PROTECTED_MEDIA_ID"))
        }
    }

}
