/*
 * Routes a payment request for the current user to the right place, after first checking whether
 * the user's problems bundle supplies a different command for that payment direction. Both entry
 * points, one for MainActivity with its NavController and one for any other activity, share that
 * gate and then branch on webDisplayType. createBundle packs the request and the IxreRenBundle
 * into an Android Bundle for the payment web fragment, reusing the argument names that
 * PaymentWebFragmentArgs is built from.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.PaymentRequest
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.mainFlow.MainActivity
import payment.PaymentWebFragmentArgs
import app.navigation.actions.ActionGlobalPaymentWebFragment
import app.navigation.actions.PaymentWebFragmentNoAnimAction
import model.PaymentDirection
import java.io.Serializable

/**
 * Opens the payment page for a deposit or withdrawal as a web view, an external browser or a
 * Chrome tab, chosen by the request's webDisplayType. The constructor flags only fill the
 * IxreRenBundle.
 */
class PaymentWebNavCmd(
        private val paymentRequest: PaymentRequest,
        noAnim: Boolean = false,
        forceOther: Boolean = false,
        menuItemKey: String? = null,
        fromBackStack: Boolean = false,
        toolbarConfig: ToolbarConfig = ToolbarConfig(true, true, true),
        scrollIfCurrent: Boolean = false,
        bottomMenuEntry: String? = null,
        isCouponAllowed: Boolean = false,
        initialColorConfig: ColorConfig? = null,
        hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI,
        isNotAuthButtonsAllowed: Boolean = false,
) : IxreRen(
        IxreRenBundle(
                noAnim,
                forceOther,
                menuItemKey,
                toolbarConfig,
                fromBackStack,
                scrollIfCurrent,
                bottomMenuEntry,
                isCouponAllowed,
                initialColorConfig,
                hideOrdinarStrategy,
                isNotAuthButtonsAllowed,
        )
) {
    /**
     * Maps the payment direction to a fixed key; the when is an exhaustive expression over the
     * enum, so adding a PaymentDirection value stops compilation here until it gets a key.
     */
    override val emergencyKey: String
        get() = when (paymentRequest.paymentDirection) {
            PaymentDirection.DEPOSIT -> "deposit"
            PaymentDirection.WITHDRAWAL -> "withdrawal"
        }

    override val uniqueLabel: String = "Payment Web"

    /**
     * Marked as an AUTH command; both execute paths also return early when there is no current
     * user.
     */
    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.paymentWebFragment

    override fun description(): String = "With payment request = $paymentRequest"

    override fun executeWithMainActivity(
            args: Map<String, Any?>,
            bundle: IxreRenBundle,
            mainActivity: MainActivity<*>,
            navController: NavController,
    ) {
        // Without a current user nothing opens, and the caller gets no signal because the method
        // returns Unit.
        val user = userRepository.getCurrentUser() ?: return
        // When the problems bundle returns a command for this direction, that command runs in
        // place of the payment page and the display-type branch is skipped.
        val paymentProcessNavCmd = user.toUserProblemsBundle().problemPaymentProcessNavCmd(paymentRequest.paymentDirection)
        if (paymentProcessNavCmd != null) {
            paymentProcessNavCmd.execute(mainActivity)
            return
        }

        when (paymentRequest.webDisplayType) {
            WebDisplayType.WEB_VIEW -> {
                // noAnim selects between the two navigation actions; both carry the same request
                // and bundle arguments.
                val dir = if (bundle.noAnim) {
                    PaymentWebFragmentNoAnimAction(paymentRequest, bundle)
                } else {
                    ActionGlobalPaymentWebFragment(paymentRequest, bundle)
                }
                navController.navigate(dir)
            }
            // BROWSER and CHROME_TAB use only the request URL, so IxreRenBundle flags such as
            // noAnim or toolbarConfig have no effect in these branches.
            WebDisplayType.BROWSER -> {
                ExternalLinkNavCmd(paymentRequest.url)
                        .execute(mainActivity)
            }
            WebDisplayType.CHROME_TAB -> {
                ChromeTabNavCmd(paymentRequest.url)
                        .execute(mainActivity)
            }
        }
    }

    /**
     * Applies the same user and problem gate as executeWithMainActivity, for activities that come
     * without a NavController.
     */
    override fun executeWithOtherActivity(bundle: IxreRenBundle, activity: Activity) {
        val user = userRepository.getCurrentUser() ?: return
        val paymentProcessNavCmd = user.toUserProblemsBundle().problemPaymentProcessNavCmd(paymentRequest.paymentDirection)
        if (paymentProcessNavCmd != null) {
            paymentProcessNavCmd.execute(activity)
            return
        }

        when (paymentRequest.webDisplayType) {
            WebDisplayType.WEB_VIEW -> {
                // The web view case is left to IxreRen's default handling for other activities,
                // which receives the same bundle.
                super.executeWithOtherActivity(bundle, activity)
            }
            WebDisplayType.BROWSER -> {
                ExternalLinkNavCmd(paymentRequest.url)
                        .execute(activity)
            }
            WebDisplayType.CHROME_TAB -> {
                ChromeTabNavCmd(paymentRequest.url)
                        .execute(activity)
            }
        }
    }

    /**
     * Builds the fragment arguments by hand: both values go into a map keyed by argument name,
     * pass through PaymentWebFragmentArgs, and are read back from its values to be written into
     * the Bundle under the same keys.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val paymentRequest = this.paymentRequest
        val map = HashMap<String, Any>()
        if (paymentRequest == null) {
            throw IllegalArgumentException("Argument \"paymentRequest\" is marked as non-null but was passed a null value.")
        }
        map["paymentRequest"] = paymentRequest
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        val fragmentArgs = PaymentWebFragmentArgs(map)
        val result = Bundle()
        val arguments = fragmentArgs.values
        // Each argument goes in as Parcelable when possible, otherwise as Serializable
        if (arguments.containsKey("paymentRequest")) {
            // The check is made on the class, not the value: if PaymentRequest implements
            // Parcelable, putParcelable is used even when the value is null; otherwise the class
            // must be Serializable or UnsupportedOperationException is thrown.
            val request = arguments["paymentRequest"] as PaymentRequest?
            if (!Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java) && request != null) {
                if (!Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                    throw UnsupportedOperationException(
                            PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("paymentRequest", Serializable::class.java.cast(request))
            } else {
                result.putParcelable("paymentRequest", Parcelable::class.java.cast(request))
            }
        }
        // Same rule for the IxreRenBundle under the key ixreRenBundle.
        if (arguments.containsKey("ixreRenBundle")) {
            val navCmdBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navCmdBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                            IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navCmdBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navCmdBundle))
            }
        }
        return result
    }
}
