/*
 * Shows one statistics web page whose URL and cookie consent come from the fragment arguments. The
 * inflated layout root is itself the web view, and it fills both slots of the dual binding.
 * onBindingCreated configures that web view, applies the cookie and cache rules, loads the URL and
 * attaches the logging clients. The fragment's pause, resume and view-destroy callbacks are passed
 * on to the same web view, so it stops work while hidden and is released along with the view.
 */
@file:OptIn(KoinInternalApi::class)

package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.fragment.app.createViewModelLazy
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.DualWebViewBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.CustomWebView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class StatisticsWebFragment : BaseFragment<DualWebViewBinding>() {

    companion object {
        const val zeroIndex = 0
    }

    /**
     * Read lazily on first use. It is null when the argument was never set, and in that case no
     * page is loaded.
     */
    private val url by lazy { requireArguments().getString(BundleKeys.url)  }

    // View model created through the factory bound to this fragment's scope
    override fun getRootComponent(): BaseViewModel = rootViewModel
    private val rootViewModel: BaseViewModel by createViewModelLazy(
        PlaceholderViewModel::class,
        { viewModelStore },
        factoryProducer = { KoinViewModelFactory(PlaceholderViewModel::class, getKoinScope()) }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualWebViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_inner_header_tab_statistics_web, container, false)
            ?: throw NullPointerException("rootView")
        // If the layout root is any other kind of view, this cast fails with a ClassCastException.
        val webView = rootView as CustomWebView
        return DualWebViewBinding(webView, webView)
    }

    private val cookieAccepted by lazy { requireArguments().getBoolean(BundleKeys.isCookieAccepted) }

    override fun getScreen(): Screen? = null

    private object BundleKeys {
        const val url = "InnerHeaderTabStatisticsWebFragment_url"
        const val isCookieAccepted = "InnerHeaderTabStatisticsWebFragment_isCookieAccepted"
    }

    override fun onDestroyView() {
        // Destroyed before the base teardown runs, so the web view stops loading and frees its
        // resources along with the fragment's view.
        binding?.secondWebView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding?.secondWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.secondWebView?.onResume()
    }

    override fun onBindingCreated(binding: DualWebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.secondWebView) {

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.javaScriptCanOpenWindowsAutomatically = true

            // CookieManager is shared by the whole process, so this choice also affects every
            // other web view. Only the third-party cookie setting applies to this one view.
            // Without consent, the cache is also bypassed.
            if (cookieAccepted) {
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                settings.cacheMode = WebSettings.LOAD_DEFAULT
            } else {
                CookieManager.getInstance().setAcceptCookie(false)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }

            requestFocus(View.FOCUS_DOWN)

            // Loads on every creation, including when the fragment is recreated from saved state,
            // since the new web view starts empty.
            if (url != null) {
                loadUrl(url!!)
            }
            // Both clients receive this fragment so they can log through its logger.
            webViewClient = StatisticsWebViewClient(this@StatisticsWebFragment)
            webChromeClient = StatisticsWebChromeClient(this@StatisticsWebFragment)
        }
    }
}
