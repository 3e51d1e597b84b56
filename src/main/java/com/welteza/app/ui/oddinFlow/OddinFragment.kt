/*
 * Hosts the Oddin web game screen on the shared web game fragment, supplying its arguments bundle,
 * default title, view model and screen id. The arguments are parsed lazily once, and setupWebView
 * has an empty body, so this screen adds no web view setup of its own.
 */
package com.welteza.app.ui.oddinFlow

import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import ixreren.IxreRenFragmentArgs
import ixreren.OddinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.webcontent.WebGameFragment
import app.webcontent.WgViewModel

class OddinFragment : WebGameFragment() {

    private val bundleArgs by lazy {
        IxreRenFragmentArgs.fromBundle(safeArguments)
    }

    override val ixreRenBundle: IxreRenBundle get() {
        return bundleArgs.ixreRenBundle
    }

    override val defaultTitle: TextWrapper get() {
        return R.string.oddin.toTextWrapper()
    }

    private val viewModel by viewModel<OddinViewModel>()

    /**
     * The base fragment reaches the Oddin view model only through this getter.
     */
    override val webGameViewModel: WgViewModel get() {
        return viewModel
    }

    override fun setupWebView() {
        // do nothing
    }

    override fun getScreen(): Screen
        = Screen.ODDIN
}
