/*
 * Base for web view screens built on the progress-bar layout, which ties the shared web view model
 * to that binding. The view model carries web view state across view recreation. On save, that
 * state is written into a bundle held by the view model, and on binding creation the bundle is
 * posted back as a state to restore. The observed state stream then drives the web view: it loads
 * a URL, restores a bundle or renders HTML.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.ui.balance.AbstractWebViewModel
import app.ui.binding.WebProgressBinding
import app.uicore.BaseWebViewModel
import com.welteza.app.model.ColorChanger
import app.uicore.WebViewFragment2
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.WebViewState

abstract class WebViewBaseFragment : WebViewFragment2<WebProgressBinding>() {

    final override fun getWebView(): WebView? = binding?.webView

    final override fun getProgressBar(): ProgressBar? = binding?.progressBar

    final override fun getWebViewModel(): BaseWebViewModel = viewModel

    abstract val viewModel: AbstractWebViewModel

    final override fun createToolbarContainer(viewBinding: ViewBinding): FrameLayout {
        return (viewBinding as WebProgressBinding).toolbarContainer
    }

    final override fun getViewBackgrounds(
        config: ColorConfig, viewBinding: WebProgressBinding
    ): List<ColorChanger.Model.ViewBackground> = createViewBackgrounds(
        arrayOf<View>((viewBinding as WebProgressBinding).toolbarContainer), config
    )

    final override fun initWebView() {}

    override fun onBindingCreated(binding: WebProgressBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Restore the web view state saved before the view was recreated
        viewModel.run {
            // checkJs is cleared after posting, so the same saved state is restored only once.
            checkJs?.let {
                stateLiveData.postValue(WebViewState.StateBundle(it))
                checkJs = null
            }
        }
    }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebProgressBinding {
        return WebProgressBinding.inflate(inflater, container, false)
    }

    final override fun onRefresh() {
        viewModel.refresh()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A new bundle copies outState and then receives the web view state, so saveState never
        // writes into the framework's own bundle.
        val data = Bundle()
        data.putAll(outState)
        binding?.webView?.saveState(data)
        viewModel.checkJs = data
    }

    override fun bindComponents() {
        super.bindComponents()
        viewModel.state?.observe(viewLifecycleOwner) { data ->
            data?.let {
                val webView = binding?.webView ?: return@let
                when {
                    it is WebViewState.StateUrl -> webView.run {
                        // Marks the next load as a first page load and halts any page in progress
                        // before switching URL.
                        firstPageLoad = true
                        stopLoading()
                        loadUrl(it.url)
                    }
                    // A failed restore, signalled by a null result, falls back to reloading
                    // through the view model.
                    it is WebViewState.StateBundle -> if (webView.restoreState(it.state) == null) viewModel.refresh()
                    // HTML is loaded as UTF-8 text/html with no base URL and no history URL.
                    it is WebViewState.StateHtml -> webView.loadDataWithBaseURL(null, it.html, "text/html", "utf-8", null)
                }
            }
        }
    }
}
