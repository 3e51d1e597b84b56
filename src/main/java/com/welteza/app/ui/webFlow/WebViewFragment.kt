/*
 * Shows a web page screen whose settings come from navigation arguments, parsed lazily from
 * safeArguments on first use. The title, the web view bundle and the IxreRenBundle are all read
 * from those arguments. The view model is built by a ScopedViewModels factory in the fragment's
 * scope, with parameters made from the web view bundle. Creating the view model therefore forces
 * the arguments to be parsed.
 */
package com.welteza.app.ui.webFlow

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.balance.AbstractWebViewModel
import app.ui.webview.NavArgs
import app.ui.webview.WebViewFeature as WebViewViewModel
import app.viewmodel2.ScopedViewModels
import app.webview.WebViewBaseFragment
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import scope.FragmentScopeProvider
import params.ParamsFactory

class WebViewFragment : WebViewBaseFragment() {
    companion object {
        const val DEFAULT_KEY2 = 0
    }

    /**
     * This can be declared before args because the lazy block only reads args when it first runs.
     */
    val webViewDataLazy = lazy {
        args.value.webViewBundle
    }
    private val args = lazy { NavArgs.fromBundle(safeArguments) }

    /**
     * Falls back to IxreRenBundle.webView when the arguments carry no bundle.
     */
    override val ixreRenBundle: IxreRenBundle get() = args.value.ixreRenBundle ?: IxreRenBundle.webView

    override fun getScreen(): Screen = Screen.WEB_VIEW

    /**
     * Reads the title from the parsed arguments, which parses them if that has not happened yet.
     */
    override fun getTitleWrapper(): TextWrapper = args.value.webViewBundle.title

    override val viewModel: AbstractWebViewModel get() = webViewModel
    private val webViewModel: WebViewViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // Not evaluated when this line runs; the factory calls it when the view model is first
        // created.
        val parametersProducer = { ParamsFactory.create(webViewDataLazy.value) }
        createViewModelLazy(
            WebViewViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createFactory(
                    ownerProducer(),
                    WebViewViewModel::class,
                    parametersProducer,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

}
