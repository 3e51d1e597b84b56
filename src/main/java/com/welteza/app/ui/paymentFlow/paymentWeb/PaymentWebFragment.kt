/*
 * Hosts a payment page in a web view and leaves the payment flow once the page navigates to one of
 * the payment request's result URLs. The payment request comes from the navigation arguments. It
 * feeds the view model, picks the screen and the toolbar title by payment direction, and supplies
 * the URLs that handleRequestOverride compares against. The toolbar's right image opens a popup
 * list filled from the view model's menu items. A tapped item returns through accept, which
 * dismisses the popup and then either opens the payment URL externally or refreshes the page.
 * Every exit route calls goToLive on the host activity when it is a MainActivity.
 */
package com.welteza.app.ui.paymentFlow.paymentWeb

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebResourceRequest
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewMenuItem
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import callbacks2.Consumer
import app.ui.toolbar.ToolbarController
import app.ui.binding.WebProgressBinding
import model.PaymentDirection
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentViewModel
import payment.PaymentWebFragmentArgs
import toolbar7.AbstractToolbar
import app.util.disableOverScrollBelowApi31
import app.util.normalizeUri
import app.util.openLink
import app.util.setOnClickAction
import app.ui.balance.AbstractWebViewModel
import app.webview.WebViewBaseFragment

class PaymentWebFragment : WebViewBaseFragment(), Consumer {

    // region Params

    private val args by lazy { PaymentWebFragmentArgs.fromBundle(safeArguments) }
    /**
     * The view model is built from the payment request in the arguments, so the arguments must be
     * readable on first access.
     */
    override val viewModel: PaymentViewModel by viewModel {
        parametersOf(args.paymentRequest)
    }
    /**
     * The adapter takes this fragment as its Consumer, so item taps arrive in accept.
     */
    private val adapter = FlexibleItemAdapter(this)

    /**
     * This stays null unless onBindingCreated ran with an attached activity. While it is null, the
     * toolbar click and the dismiss calls do nothing.
     */
    private var popupWindow: PopupWindow? = null

    // endregion Params

    // region Lifecycle

    override fun bindComponents() {
        super.bindComponents()

        // If menuItems is null, nothing is observed and the popup list stays empty. Null emissions
        // are skipped, so the previous items stay shown.
        viewModel.menuItems?.observe(viewLifecycleOwner) {
            if (it != null) adapter.setItems(it)
        }
    }

    override fun accept(value: Any?) {
        // Any value that is not a WebViewMenuItem is ignored.
        val menuItem = value as? WebViewMenuItem ?: return

        // The popup is dismissed before acting so it doesn't stay over the browser or the
        // reloading page.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }

        when (menuItem) {
            WebViewMenuItem.OPEN_IN_BROWSER -> {
                // This opens the request's original URL, not the page currently shown in the web
                // view.
                val link = args.paymentRequest.url.normalizeUri()
                openLink(activity, link)
            }
            WebViewMenuItem.REFRESH_PAGE -> onRefresh()
        }
    }

    override fun onBindingCreated(binding: WebProgressBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val activity = activity
        val toolbar = statusBarController as? AbstractToolbar

        if (activity != null) {
            val popupWidth = activity.resources.getDimensionPixelSize(R.dimen.popup_window_web_view_menu)

            val popupView = LayoutInflater.from(activity).inflate(R.layout.popup_window_list, null)
            val popup_window_list = popupView.findViewById<RecyclerView>(R.id.popup_window_list)
            popup_window_list.adapter = adapter
            popup_window_list.layoutManager = WrappedLinearLayoutManager(activity)
            popup_window_list.disableOverScrollBelowApi31()

            popupWindow = PopupWindow(popupView, popupWidth, WRAP_CONTENT)
                .apply { isFocusable = true }
        }

        // If statusBarController is not an AbstractToolbar, no click is wired and the menu cannot
        // be opened.
        toolbar?.rightImage?.setOnClickAction {
            popupWindow?.showAsDropDown(toolbar.rightImage)
        }
    }

    // WebViewFragment2 keeps onDestroyView final, so the popup is dismissed with the fragment.
    override fun onDestroy() {
        popupWindow?.dismiss()
        // Clearing the reference means a later accept or toolbar click finds no popup.
        popupWindow = null
        super.onDestroy()
    }

    // endregion Lifecycle

    // region Overrides

    override fun getTitleWrapper(): TextWrapper  = EmptyTextWrapper
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle
    override fun getScreen(): Screen {
        // Exhaustive over PaymentDirection; a new direction must be added here and in
        // createNavigationController.
        return when (args.paymentRequest.paymentDirection) {
            PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENT_WEB
            PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENT_WEB
        }
    }

    /**
     * Instead of showing anything, this hides through the events sender and then leaves the flow.
     */
    override fun openPopup() {
        viewModel.eventsSender.onHide()

        finishMainActivity()
    }

    override fun handleRequestOverride(request: WebResourceRequest?): Boolean {
        // With no request or URL, it returns false, so the web view loads the page itself.
        val url = request?.url?.toString() ?: return false

        val paymentRequest = args.paymentRequest

        when {
            url.equals(paymentRequest.successUrl, ignoreCase = true) -> {
                viewModel.onScreenShown()
                finishMainActivity()
                return true
            }
            url.equals(paymentRequest.postponedUrl, ignoreCase = true) -> {
                viewModel.onScreenShown()
                finishMainActivity()
                return true
            }
            // Return and fail hide through the events sender instead of calling onScreenShown as
            // success and postponed do.
            url.equals(paymentRequest.returnUrl, ignoreCase = true) -> {
                viewModel.eventsSender.onHide()
                finishMainActivity()
                return true
            }
            url.equals(paymentRequest.failUrl, ignoreCase = true) -> {
                viewModel.eventsSender.onHide()
                finishMainActivity()
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun createNavigationController(activity: FragmentActivity, binding: WebProgressBinding): ToolbarController {
        // The title is chosen by direction; for example, WITHDRAWAL gives R.string.withdrawal.
        val title = when (args.paymentRequest.paymentDirection) {
            PaymentDirection.DEPOSIT -> R.string.deposit.toTextWrapper()
            PaymentDirection.WITHDRAWAL -> R.string.withdrawal.toTextWrapper()
        }
        // The dots icon set here is the right image whose click, wired in onBindingCreated, opens
        // the menu popup.
        return AbstractToolbar.ToolbarFactory.create(
            titleTW = title,
            activity = activity,
            rightImageRes = R.drawable.ic_dots,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle
        )
    }

    // endregion Overrides

    // region Other

    private fun finishMainActivity() {
        (activity as? MainActivity<*>)?.goToLive()
    }

    // endregion Other

}
