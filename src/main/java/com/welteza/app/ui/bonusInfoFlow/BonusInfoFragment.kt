/*
 * Shows a bonus-info page in a WebView under a toolbar, and the toolbar's right text link appears
 * only when the loaded info carries a rules URL. The view model is created with the id from the
 * fragment arguments and publishes Loading, Error or Success states. bindComponents observes those
 * states and switches which of the web view, progress bar and error view is visible.
 * onBindingCreated sets up the WebView's JavaScript bridge, settings and clients.
 * createNavigationController stores the toolbar that the observer later updates, and onDestroyView
 * destroys the WebView and drops that toolbar reference.
 */
package com.welteza.app.ui.bonusInfoFlow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.bonusinfo2.BonusInfoActionHandler
import app.bonusinfo2.BonusInfoFragmentArgs
import app.bonusinfo2.BonusInfoWebChromeClient
import app.bonusinfo2.BonusInfoWebViewClient
import app.bonusinfo2.LaunchViewModelJobAction
import app.bonusinfo2.OpenLinkClickAction
import app.bonusinfo2.ShowPopupAction
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.WebStatesBinding
import app.error3.ErrorViewState
import app.support.chat.attachJsBridge
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toolbar6.ToolbarBase
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import com.welteza.app.model.ColorChanger
import app.util.normalizeUri
import app.util.setOnClickAction
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone

class BonusInfoFragment : DrawerColorFragment<WebStatesBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Arguments are parsed on first access, not at construction. Both ixreRenBundle and the view
     * model's id come from this one parsed instance.
     */
    val args by lazy { BonusInfoFragmentArgs.fromBundle(safeArguments) }

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    /**
     * args.id is handed to Koin as the construction parameter, so each fragment asks for the view
     * model of one specific bonus.
     */
    internal val viewModel: BonusInfoViewModel by viewModel { parametersOf(args.id) }

    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * Back first walks the WebView's own history. It returns true when a previous page existed and
     * false otherwise, so the caller handles back only on the first page.
     */
    override fun handleBack(): Boolean {
        val webView = binding?.webView
        return if (webView?.canGoBack() == true) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebStatesBinding = WebStatesBinding.inflate(inflater, container)

    override fun getScreen(): Screen = Screen.BONUS_RULES

    private var toolbar: ToolbarBase? = null

    /**
     * The WebView is destroyed before super runs, while the binding is still read here. Clearing
     * toolbar afterwards turns the observer's toolbar?.rightTextView calls into no-ops until a new
     * toolbar is created.
     */
    override fun onDestroyView() {
        binding?.webView?.destroy()
        super.onDestroyView()
        toolbar = null
    }

    /**
     * Pausing and resuming are forwarded so the WebView's own paused state follows the fragment's
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun bindComponents() {
        super.bindComponents()

        // The observer is bound to the view lifecycle. A null state, or a state that arrives when
        // the binding is already gone, is dropped without changing any view.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            val binding = this.binding ?: return@observe

            when (state) {
                is BonusInfoState.Loading -> {
                    binding.webView.setVisibleOrGone(false)
                    binding.progressBar.setVisibleOrGone(true)
                    binding.errorView.setVisibleOrGone(false)

                    // The rules link is hidden while loading, so a link left over from an earlier
                    // Success cannot be clicked.
                    setVisibilityIfChanged(View.GONE, toolbar?.rightTextView)
                }
                is BonusInfoState.Error -> {
                    binding.webView.setVisibleOrGone(false)
                    binding.progressBar.setVisibleOrGone(false)
                    binding.errorView.setVisibleOrGone(true)

                    binding.errorView.render(state.state)

                    // On error the rules link is hidden for the same reason as during loading.
                    setVisibilityIfChanged(View.GONE, toolbar?.rightTextView)
                }
                is BonusInfoState.Success -> {
                    // Both URLs are normalized and may come back null or blank, which is checked
                    // below.
                    val resultRules = state.info.rulesUrl.normalizeUri()
                    val resultInfoUri = state.info.pageUrl.normalizeUri()

                    // stopLoading cancels any page still loading from an earlier Success before
                    // the new URL is requested.
                    shouldReload = true
                    binding.webView.stopLoading()

                    if (resultInfoUri.isNullOrBlank().not()) {
                        binding.webView.loadUrl(resultInfoUri!!)
                    }

                    // If pageUrl normalizes to blank, nothing is loaded and all three views end up
                    // hidden, leaving only the toolbar.
                    binding.webView.setVisibleOrGone(resultInfoUri.isNullOrBlank().not())
                    binding.progressBar.setVisibleOrGone(false)
                    binding.errorView.setVisibleOrGone(false)

                    // The click listener is removed as well as hidden, so the view holds no action
                    // for an older rules URL.
                    if (resultRules.isNullOrBlank()) {
                        toolbar?.rightTextView?.setOnClickListener(null)
                        setVisibilityIfChanged(View.GONE, toolbar?.rightTextView)
                    } else {
                        toolbar?.rightTextView.setOnClickAction(OpenLinkClickAction(this, resultRules))
                        setVisibilityIfChanged(View.VISIBLE, toolbar?.rightTextView)
                    }
                }
            }
        }
    }

    /**
     * Reset to true on every Success state.
     */
    var shouldReload = true

    /**
     * The lint warning is suppressed because JavaScript is deliberately enabled below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindingCreated(binding: WebStatesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The bridge receives the logger, the host activity and two actions, each constructed with
        // this fragment.
        binding.webView.attachJsBridge(
            logger,
            activity,
            ShowPopupAction(this),
            LaunchViewModelJobAction(this),
        )
        // JavaScript, DOM storage and automatic window opening are turned on for the loaded page,
        // and images load without a separate request.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.requestFocus(View.FOCUS_DOWN)

        // The WebView client gets the fragment, while the chrome client gets only the binding.
        binding.webView.webViewClient = BonusInfoWebViewClient(this)
        binding.webView.webChromeClient = BonusInfoWebChromeClient(binding)

        // The error view is filled with an all-empty state up front, so it has defined content
        // until an Error state renders real data.
        binding.errorView.render(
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
                false,
            )
        )
        // Actions from the error view are routed through a handler built on this fragment.
        binding.errorView.actionListener = BonusInfoActionHandler(this)
    }

    override fun createNavigationController(activity: FragmentActivity, binding: WebStatesBinding): ToolbarController {
        // The right text comes from rules_underline and the title from the arguments. The created
        // toolbar is stored so that state changes can show or hide its rightTextView.
        return ToolbarBase.ToolbarFactory.create(
            rightTW = R.string.rules_underline.toTextWrapper(),
            titleTW = args.title.toTextWrapper(),
            activity,
            binding.toolbarContainer,
            ixreRenBundle,
        ).also { toolbar = it }
    }

    /**
     * Only the toolbar container gets a color-configured background.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: WebStatesBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig = config)
    }
}
