/*
 * Shows an identification web page in a WebView and reacts when that page navigates to a redirect
 * URL supplied by IdentWebViewModel. The state observer in bindComponents switches between
 * loading, error and web content; a Success state stores the redirect prefix and loads the page
 * URL. Once a request matching that prefix is intercepted, the order is submitted through the view
 * model's repository and the outcome becomes navigation, an error dialog or an Error state.
 * Interception depends on call order: redirectUrl is set only after a Success state is observed,
 * and Loading or Error clears it.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.ui.binding.WebStatesBinding
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.error3.ErrorViewState
import app.identification.actions.IdentWebActionHandler
import app.identification.actions.IdentWebFragmentArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.createErrorViewState as buildErrorState
import app.util.setVisibleOrGone
import app.uicore.WebViewFragment2
import app.uicore.BaseWebViewModel
import java.util.concurrent.CancellationException

class IdentWebFragment : WebViewFragment2<WebStatesBinding>() {

    /**
     * Arguments are parsed on first access, and both ixreRenBundle and the view model parameters
     * read from this one instance.
     */
    private val bundleProvider by lazy {
        IdentWebFragmentArgs.fromBundle(safeArguments)
    }

    override val ixreRenBundle: IxreRenBundle get() = bundleProvider.ixreRenBundle

    /**
     * Koin builds the view model with identV2WebBundle as its constructor parameter.
     */
    private val webViewModel: IdentWebViewModel by viewModel {
        parametersOf(bundleProvider.identV2WebBundle)
    }

    /**
     * While this is null no URL is intercepted, so the WebView follows every link itself.
     */
    private var redirectUrl: String? = null

    override fun getProgressBar(): ProgressBar? = binding?.progressBar

    override fun createToolbarContainer(binding: ViewBinding): FrameLayout = (binding as WebStatesBinding).toolbarContainer

    override fun getTitleWrapper(): TextWrapper =
        R.string.identification.toTextWrapper()

    override fun getWebView(): WebView? = binding?.webView

    override fun initWebView() {
    }

    /**
     * Returns true to stop the WebView from loading a URL that starts with redirectUrl, ignoring
     * case. For example, redirect "abc/done" matches "ABC/done?x=1" and starts the order
     * submission, while "abc/other" returns false.
     */
    override fun handleRequestOverride(request: WebResourceRequest?): Boolean {
        logger.log("shouldOverrideUrlLoading request?.url = ${request?.url?.toString()}", "CPS_DEBUG_TAG")
        // A null request or URL falls through to normal loading.
        val url = request?.url?.toString() ?: return false
        logger.log("redirectUrl = $redirectUrl, url = $url", "CPS_DEBUG_TAG")
        // The field is copied once so the null check and the prefix test use the same value.
        val redirect = redirectUrl
        return if (redirect != null && url.startsWith(redirect, true)) {
            val viewModel = webViewModel
            viewModel.launch {
                runCatching {
                    viewModel.bottomModel.log("handleSuccess start", "CPS_DEBUG_TAG")
                    // Loading is set inside runCatching, before the submit call, so any failure
                    // from this point still ends in the onFailure branch.
                    viewModel.stateFlow.value = IdentWebViewState.Loading
                    viewModel.repository.submitOrder(viewModel.identWebBundle.method, false)
                }.onSuccess { identInfoV2 ->
                    viewModel.bottomModel.log("handleSuccess onSuccess identInfoV2 = $identInfoV2", "CPS_DEBUG_TAG")
                    // The next screen comes from the submit result and the bundle's method. It is
                    // passed with a delay of 400, while PopupNavCmd is posted directly.
                    val afterOrderNavCmd = identInfoV2.getAfterOrderNavCmd(viewModel.identWebBundle.method)
                    viewModel.navCmdPipeline.navigateDelayed(afterOrderNavCmd, 400L, null)
                    viewModel.postNavCommand(PopupNavCmd)
                }.onFailure { e ->
                    // A cancellation is handled only through its cause
                    val t = if (e is CancellationException) e.cause ?: return@onFailure else e
                    viewModel.bottomModel.log("onFailureWithoutCancellationException = $t", "CPS_DEBUG_TAG")
                    // Only NeedCloseIdentException leads to an error dialog with code
                    // Int.MIN_VALUE plus the popup command. Every other failure stays on this
                    // screen as an Error state with code 4100.
                    if (t is NeedCloseIdentException) {
                        viewModel.bottomModel.log("NeedCloseIdentException", "CPS_DEBUG_TAG")
                        val errorDialogNavCmd = ErrorDialogNavCmd(
                            buildErrorState(Int.MIN_VALUE, t, viewModel.errorMessageHandler)
                        )
                        viewModel.navCmdPipeline.navigateDelayed(errorDialogNavCmd, 400L, null)
                        viewModel.postNavCommand(PopupNavCmd)
                    } else {
                        viewModel.bottomModel.log("else", "CPS_DEBUG_TAG")
                        viewModel.stateFlow.value = IdentWebViewState.Error(
                            buildErrorState(DEFAULT_ERROR_CODE, t, viewModel.errorMessageHandler)
                        )
                    }
                }
            }
            // The coroutine runs on its own, so the WebView is told at once that the URL was
            // handled.
            return true
        } else {
            false
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebStatesBinding =
        WebStatesBinding.inflate(inflater, container)

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_WEB

    /**
     * Refresh asks the view model for the URL again, and the result arrives through the state
     * observer.
     */
    override fun onRefresh() {
        webViewModel.loadWebUrl()
    }

    override fun getWebViewModel(): BaseWebViewModel = webViewModel

    override fun bindComponents() {
        super.bindComponents()

        // The observer is tied to the view lifecycle; if the binding is already gone, the state is
        // skipped.
        webViewModel.stateLiveData.observe(viewLifecycleOwner) { identWebViewState ->
            val b = binding ?: return@observe
            val successGroup = b.successGroup
            val circleProgress = b.circleProgress
            val errorView = b.errorView
            when (identWebViewState) {
                IdentWebViewState.Loading -> {
                    redirectUrl = null
                    successGroup.setVisibleOrGone(false)
                    circleProgress.setVisibleOrGone(true)
                    errorView.setVisibleOrGone(false)
                }
                is IdentWebViewState.Error -> {
                    redirectUrl = null
                    successGroup.setVisibleOrGone(false)
                    circleProgress.setVisibleOrGone(false)
                    errorView.setVisibleOrGone(true)

                    errorView.render(identWebViewState.errorViewState)
                }
                is IdentWebViewState.Success -> {
                    // redirectUrl is stored before loadUrl, so even the first navigation of the
                    // new page can be intercepted.
                    firstPageLoad = true
                    redirectUrl = identWebViewState.redirectUrl
                    b.webView.loadUrl(identWebViewState.url)
                    successGroup.setVisibleOrGone(true)
                    circleProgress.setVisibleOrGone(false)
                    errorView.setVisibleOrGone(false)
                }
            }
        }
    }

    override fun onBindingCreated(binding: WebStatesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The error view gets a blank state with empty texts and all flags false before any real
        // error arrives. Its actions are handled by IdentWebActionHandler, which is given this
        // fragment.
        with(binding.errorView) {
            render(
                ErrorViewState(
                    EmptyTextWrapper,
                    "",
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false
                )
            )
            actionListener = IdentWebActionHandler(this@IdentWebFragment)
        }
    }

    /**
     * Only the toolbar container receives a background from the colour config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: WebStatesBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            colorConfig = config
        )

    companion object {
        // Code for failures shown inline. Dialogs raised by NeedCloseIdentException use
        // Int.MIN_VALUE instead.
        const val DEFAULT_ERROR_CODE = 4100
    }
}
