/*
 * Lets the user pick a previously used payment account to pay a given amount with. The amount and
 * payment from the navigation arguments go to the view model when it is created, and its
 * paymentUsedLiveData fills the list. The toolbar's right image gets a support click action. When
 * an account comes back through onResultReceived, the view model's paymentDelegate is asked to pay
 * with it. A fee dialog tracked as event 2334 then either agrees to the fee through trackEvent,
 * or, through trackTimedEvent, clears the delegate's pending payment fields and stops loading.
 */
package com.welteza.app.ui.solvaVanFlow

import toolbar7.AbstractToolbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentSelectPaymentUsedBinding
import java.math.BigDecimal
import adapter.FlexibleItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.verification3.PaymentAccount
import callbacks.SmsDataListener
import solvavan.SolvaVanNavCmdArgs
import solvaVan.SolvaVanViewModel
import solvaVan.SupportClickAction
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31
import app.util.setOnClickAction
import app.util.toDecimal

class SolvaVanFragment : DrawerColorFragment<FragmentSelectPaymentUsedBinding>(), SmsDataListener {

    private val navArgs by lazy {
        SolvaVanNavCmdArgs.fromBundle(safeArguments)
    }

    /**
     * Koin hands amount and payment over as positional parameters, so this order must match the
     * order the view model's definition reads them in.
     */
    private val viewModel: SolvaVanViewModel by viewModel {
        parametersOf(navArgs.amount, navArgs.payment)
    }

    private val adapter = FlexibleItemAdapter(this)

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    override fun getRootComponent(): BaseViewModel =
        viewModel

    override fun getScreen(): Screen =
        OtherScreens.CHOOSE_USED_PAYMENT

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectPaymentUsedBinding {
        return FragmentSelectPaymentUsedBinding.inflate(inflater, container, false)
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null emissions leave the current rows untouched.
        viewModel.paymentUsedLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) adapter.setItems(it)
        })
    }

    override fun onBindingCreated(binding: FragmentSelectPaymentUsedBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val linearLayoutManager =
            WrappedLinearLayoutManager(context)

        with(binding.contentList) {
            adapter = this@SolvaVanFragment.adapter
            layoutManager = linearLayoutManager

            disableOverScrollBelowApi31()
        }

        // The safe cast makes toolbar null when statusBarController is not an AbstractToolbar.
        // setOnClickAction is called without a safe call on a nullable receiver, which the
        // language only allows if the extension is declared on a nullable type.
        val toolbar = (statusBarController as? AbstractToolbar)
        (toolbar?.rightImage).setOnClickAction(SupportClickAction(this))
    }

    override fun onResultReceived(paymentUsed: PaymentAccount) {
        with(viewModel) {
            // When toDecimal returns null, amountBd is sent as zero while the raw amount still
            // goes through unchanged. For example, an amount that toDecimal turns into null gives
            // amountBd = 0 alongside the original amount.
            val amountD = amount.toDecimal() ?: BigDecimal.ZERO

            // The argument names match the delegate fields that trackTimedEvent clears when the
            // fee is declined.
            paymentDelegate.wannaPay(
                amount = amount,
                payment = viewModel.payment,
                amountBd = amountD,
                pendingRequest = paymentUsed
            )
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentSelectPaymentUsedBinding
    ): ToolbarController {
        // No title text is shown. The right image is the support icon that onBindingCreated binds
        // to SupportClickAction.
        return AbstractToolbar.ToolbarFactory.create(
            EmptyTextWrapper,
            activity,
            rightImageRes = R.drawable.ic_support,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentSelectPaymentUsedBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            colorConfig = config
        )
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)

        when (eventId) {
            // Fee dialog accepted
            2334 -> {
                viewModel.paymentDelegate.wannaAgreeFee()
            }
        }
    }

    override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {
        when (eventId) {
            // Fee dialog declined: drop the pending payment
            2334 -> {
                with(viewModel.paymentDelegate) {
                    // Every pending field is reset before stopLoading: fee to zero and the rest to
                    // null. This way nothing from the declined payment stays in the delegate.
                    fee = 0f
                    amount = null
                    payment = null
                    amountBd = null
                    pendingRequest = null
                    stopLoading()
                }
            }
        }
    }

}
