/*
 * Shows the deposit or withdrawal screen: a list of payment methods, an amount form with preset
 * chips and plus and minus buttons, and an action button. createBinding builds the binding by
 * hand, and createNavigationController picks the toolbar kind from the host activity.
 * bindComponents ties the view model's streams to views for the lifetime of the fragment's view.
 * Chip and payment picks write into the view model's amountState, selectedPayment and
 * selectedPaymentId. validateAndPay reads them back and then shows an amount error, navigates, or
 * hands the payment to paymentExecutor. The toolbar reference lives from
 * createNavigationController until onDestroyView.
 */
package com.welteza.app.ui.paymentFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.FragmentPaymentsBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.CropType
import com.welteza.app.model.Event
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Payment
import com.welteza.app.model.Screen
import com.welteza.app.model.betCurrency
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.SolvaVanNavCmd
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.paymentFlow.PaymentsViewModel.ValidationResult
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.errorView.ErrorView
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.analytics2.PaymentMethodClickEvent
import analyticsevents.InitiatePaymentErrorEvent
import app.main2.DrawerHost
import app.main2.MainFlowHost
import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.callback.PaymentCallbacks
import app.payment.flow.AmountTextWatcher
import app.payment.flow.DisplayBalanceClickFunction
import app.payment.flow.DecrementAmountClickListener
import app.payment.flow.IncrementAmountClickListener
import app.payment.flow.PaymentsFragmentActionFunction
import app.payment.flow.PaymentsFragmentArgs
import app.payment.flow.PaymentsFragmentClickFunction
import app.payment.list.AmountChipItem
import model.PaymentDirection
import app.ui.toolbar.ToolbarController
import app.toolbar9.BaseToolbar
import app.toolbar9.BottomMenuToolbar
import app.toolbar9.BurgerMenuToolbar
import app.toolbar9.FragmentToolbar
import app.util.DecimalStrings
import app.util.disableOverScrollBelowApi31 as allowRippleOverScroll
import app.util.animateAlpha
import app.util.booleanToFloat
import app.util.loadImage
import app.util.parseDecimal as parseAmountOrNull
import app.util.performHapticEffect
import app.util.playAnimationIfVisible as playViewAnimation
import app.util.setActivatedIfChanged
import app.util.setAnimationProgress
import app.util.setAnimationSpeed
import app.util.setCursorPosition
import app.util.setEditTextWithCursorAtEnd
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setInputEnabled
import app.util.setOnClickAction
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import app.util.showKeyboard
import app.util.vibrate
import java.math.BigDecimal
import kotlin.math.roundToInt

class PaymentsFragment : DrawerColorFragment<FragmentPaymentsBinding>(), PaymentCallbacks, NavActionHandler {

    /**
     * Parsed once, on first use. requireArguments throws IllegalStateException if the fragment has
     * no arguments bundle.
     */
    val args by lazy { PaymentsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The screen bundle is passed to the view model as a Koin parameter, so the first access to
     * viewModel also forces args to be parsed.
     */
    val viewModel by viewModel<PaymentsViewModel> { parametersOf(args.paymentsScreenBundle) }
    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * Public because PaymentScrollHandler reads its currentList to find the row index of a payment
     * id.
     */
    val paymentsAdapter = FlexibleItemAdapter(this)

    /**
     * Set in createNavigationController and cleared in onDestroyView. Every use goes through a
     * safe call, so balance updates and the balance click are skipped while it is null.
     */
    private var toolbar: BaseToolbar? = null

    /**
     * The when has no else branch, so a new PaymentDirection value would stop this compiling until
     * it is mapped to a Screen.
     */
    override fun getScreen(): Screen =
        when (args.paymentsScreenBundle.paymentDirection) {
            PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENTS
            PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENTS
        }

    override fun onVisibilityChanged2(isVisible: Boolean) {
        viewModel.loading.setValue(isVisible)
    }

    /**
     * Separate adapter for the amount chips, filled from itemsLiveData. paymentsAdapter holds only
     * the payment rows.
     */
    private val chipsAdapter = FlexibleItemAdapter(this@PaymentsFragment)

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        // super runs first for every id, so the fee branch below only adds to the base tracking.
        super.trackEvent(eventId, data)
        // 2334 is the request code of the fee dialog: agreeing to the fee goes on with the payment.
        if (eventId == 2334) {
            viewModel.paymentExecutor.wannaAgreeFee()
        }
    }

    override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {
        // Declining the fee (dialog 2334) ends the attempt; the next wannaPay stores new data.
        if (eventId == 2334) {
            viewModel.paymentExecutor.stopLoading()
        }
    }

    override fun onProviderSelected(item: AmountChipItem) {
        with(viewModel) {
            val presetAmountValue = item.amount
            // Clamps the chip value into the range 0 to MAX_AMOUNT before it becomes amount text.
            // For example, a chip of -5 gives "0", a chip above MAX_AMOUNT gives MAX_AMOUNT, and
            // anything in between is formatted unchanged.
            val presetAmount = if (presetAmountValue <= BigDecimal.ZERO) {
                "0"
            } else if (presetAmountValue >= PaymentsViewModel.MAX_AMOUNT) {
                DecimalStrings.formatPlain(PaymentsViewModel.MAX_AMOUNT)
            } else {
                DecimalStrings.formatPlain(presetAmountValue)
            }

            createAmountState(presetAmount)
        }
    }

    override fun onPaymentSelected(payment: Payment) {
        with(viewModel) {
            val amountState = this.amountState

            val oldPayment = selectedPayment.value
            // Picking the payment that is already selected does nothing, so the amount state,
            // analytics and selectedPaymentId are left untouched.
            if (oldPayment != payment) {
                // The state is rebuilt from the current text alone, unlike createAmountErrorState,
                // so the newly picked payment starts without the previous validation message.
                amountState.value = stateFactory.createAmountState(amountState.value.amountText)

                analyticsListener.onReportReady(
                    PaymentMethodClickEvent(payment)
                )

                selectedPayment.value = payment

                // selectedPayment is assigned directly, but selectedPaymentId goes through
                // postValue, so observers of the id see it later on the main thread.
                selectedPaymentId.postValue(payment.paymentId)
            }
        }
    }

    companion object {
        /**
         * Runs the checks in order: signed-in user, selected payment, account problems, then the
         * amount. The first failing check ends the run block. Only an amount error yields
         * VALIDATION_EFFECT, which triggers the shake and vibration at the end. Every other exit
         * navigates or just returns DO_NOTHING.
         */
        fun PaymentsFragment.validateAndPay() {
            val result = run validation@{
                val user = viewModel.userRepository.user
                // Without a user nothing else is checked; the screen only navigates to
                // authorization.
                if (user == null) {
                    viewModel.navigate(AuthorizeNavCmd())
                    return@validation ValidationResult.DO_NOTHING
                }
                val amountState = viewModel.amountState
                val amountText = amountState.value.amountText
                // A null parse result counts as zero, so unreadable text falls into the
                // empty-amount message further down.
                val amount = amountState.value.amountText.parseAmountOrNull() ?: BigDecimal.ZERO
                val payment = viewModel.selectedPayment.value
                    ?: return@validation ValidationResult.DO_NOTHING
                val betCurrency = user.betCurrency
                // Built once and reused. Amount errors report it as it is, and account problems
                // report a copy with OTHER_ERROR.
                val validationEvent = InitiatePaymentErrorEvent(
                    InitiatePaymentErrorEvent.ErrorType.VALIDATION_ERROR,
                    amount,
                    payment,
                    betCurrency.code
                )
                val problemNavCmd = user.toUserProblemsBundle()
                    .problemPaymentProcessNavCmd(payment.paymentDirection)
                val analyticsListener = viewModel.analyticsListener
                // A non-null command means the user's problem bundle blocks this payment
                // direction, so the screen reports the event and navigates there instead of
                // paying.
                if (problemNavCmd != null) {
                    analyticsListener.onReportReady(
                        validationEvent.copy(errorType = InitiatePaymentErrorEvent.ErrorType.OTHER_ERROR)
                    )
                    viewModel.navigate(problemNavCmd)
                    return@validation ValidationResult.DO_NOTHING
                }
                val focusEventSource = viewModel.focusEventSource
                val stateFactory = viewModel.stateFactory
                // An exhausted limit is checked first, so it wins even over an empty amount.
                val validationTW: TextWrapper? = if (payment.isLimitExhausted) {
                    R.string.limits_is_exhausted.toTextWrapper()
                } else if (!amountText.isBlank() && amount.compareTo(BigDecimal.ZERO) != 0) {
                    val minAmount = payment.minAmount
                    // Example: with a minimum of 10 and an amount of 5, the message joins the
                    // minimum text, the formatted 10 and the currency symbol with single spaces.
                    if (minAmount != null && amount < minAmount) {
                        MultiTextWrapper(
                            separator = " ".toTextWrapper(),
                            textWrappers = listOf(
                                R.string.validation_minimum_amount.toTextWrapper(),
                                (DecimalStrings.formatPlain(minAmount) + " " + betCurrency.symbol).toTextWrapper()
                            )
                        )
                    } else {
                        // Reached only when the minimum check passes. The maximum is checked
                        // before the withdrawal balance, so an amount of 600 against a maximum of
                        // 500 shows the maximum message even if the balance covers it. Deposits
                        // are never compared with the balance.
                        val maxAmount = payment.maxAmount
                        if (maxAmount != null && amount > maxAmount) {
                            MultiTextWrapper(
                                separator = " ".toTextWrapper(),
                                textWrappers = listOf(
                                    R.string.validation_maximum_amount.toTextWrapper(),
                                    (DecimalStrings.formatPlain(maxAmount) + " " + betCurrency.symbol).toTextWrapper()
                                )
                            )
                        } else if (viewModel.paymentsScreenBundle.paymentDirection == PaymentDirection.WITHDRAWAL &&
                            amount > user.balance.value
                        ) {
                            R.string.validation_bet_insufficient_funds.toTextWrapper()
                        } else {
                            null
                        }
                    }
                } else {
                    R.string.validation_amount_is_empty.toTextWrapper()
                }

                // The error state keeps the typed text and adds the message, and a focus Event is
                // posted so the amount field can take focus again.
                if (validationTW != null) {
                    analyticsListener.onReportReady(validationEvent)
                    amountState.value = stateFactory.createAmountErrorState(
                        amountState.value.amountText,
                        validationTW
                    )
                    focusEventSource.postValue(Event)
                    return@validation ValidationResult.VALIDATION_EFFECT
                }

                // A single saved account is used directly, several accounts need a choice
                if (payment.accounts.isEmpty()) {
                    // With no saved account the executor is called with a null account.
                    viewModel.paymentExecutor.wannaPay(amountText, payment, amount, null)
                } else if (payment.accounts.size != 1) {
                    // Several accounts send the text and payment on through SolvaVanNavCmd instead
                    // of paying here.
                    viewModel.navigate(SolvaVanNavCmd(amountText, payment))
                } else {
                    viewModel.paymentExecutor.wannaPay(amountText, payment, amount, payment.accounts.first())
                }
                // Passed validation also returns DO_NOTHING, because only an amount error should
                // shake the form.
                ValidationResult.DO_NOTHING
            }

            if (result == ValidationResult.VALIDATION_EFFECT) {
                // Skipped when the view is already gone. Otherwise the six amount-row views shake
                // together and the device vibrates.
                binding?.apply {
                    playViewAnimation(R.anim.shake_error_8dp, bottomDividerView)
                    playViewAnimation(R.anim.shake_error_8dp, paymentPlusImageView)
                    playViewAnimation(R.anim.shake_error_8dp, paymentMinusImageView)
                    playViewAnimation(R.anim.shake_error_8dp, paymentAmountEditText)
                    playViewAnimation(R.anim.shake_error_8dp, paymentValidationTextView)
                    playViewAnimation(R.anim.shake_error_8dp, paymentAmountCurrencyTextView)
                    vibrate(context, 2, 50L)
                }
            }
        }

        /**
         * Hides the twelve amount-form views that the Success branch turns on. Error and Loading
         * call it after setting their own views.
         */
        fun FragmentPaymentsBinding.hideStateViews() {
            actionButton.setVisibleOrGone(false)
            paymentImageView.setVisibleOrGone(false)
            chipsRecyclerView.setVisibleOrGone(false)
            bottomDividerView.setVisibleOrGone(false)
            paymentTitleTextView.setVisibleOrGone(false)
            paymentPlusImageView.setVisibleOrGone(false)
            paymentMinusImageView.setVisibleOrGone(false)
            paymentAmountEditText.setVisibleOrGone(false)
            paymentSubtitleTextView.setVisibleOrGone(false)
            paymentValidationTextView.setVisibleOrGone(false)
            paymentAmountEditTextCopy.setVisibleOrGone(false)
            paymentAmountCurrencyTextView.setVisibleOrGone(false)
        }
    }

    /**
     * Inflates without attaching to the container, then checks each required child in turn. The
     * first absent id becomes a NullPointerException naming its resource. For example, a layout
     * without error_view fails with "Missing required view with ID: " followed by that id's
     * resource name.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentsBinding {
        val view = inflater.inflate(R.layout.fragment_payments, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.action_button
        // Any missing view ends the run block with null, which leaves missingId holding the id
        // that failed.
        val inflated = run bind@{
            val actionButton = ViewBindings.findChildViewById<LoadingButton>(view, missingId) ?: return@bind null
            missingId = R.id.bottom_divider_view
            val bottomDividerView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.chips_recycler_view
            val chipsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = com.appsflyer.R.id.content
            // Checked for presence only: content, the nested scroll view and loading views 1 to 8
            // are never passed to the binding.
            ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@bind null
            missingId = R.id.error_view
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_bottom_divider_view
            val loadingBottomDividerView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_content
            val loadingContent = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_1
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_2
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_3
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_4
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_5
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_6
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_7
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.loading_view_8
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = R.id.nested_scroll_view
            ViewBindings.findChildViewById(view, missingId) as NestedScrollView? ?: return@bind null
            missingId = R.id.payment_amount_currency_text_view
            val paymentAmountCurrencyTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_amount_edit_text
            val paymentAmountEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@bind null
            missingId = R.id.payment_amount_edit_text_copy
            val paymentAmountEditTextCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_image_view
            val paymentImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_minus_image_view
            val paymentMinusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_plus_image_view
            val paymentPlusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_subtitle_text_view
            val paymentSubtitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_title_text_view
            val paymentTitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.payment_validation_text_view
            val paymentValidationTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.payments_recycler_view
            val paymentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            // The inflated root itself must be a FrameLayout, otherwise this cast throws before
            // the remaining lookups run.
            val root = view as FrameLayout
            missingId = R.id.toolbar_container
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.top_divider_view
            val topDividerView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // The arguments are positional, so their order has to follow FragmentPaymentsBinding's
            // constructor.
            FragmentPaymentsBinding(
                root,
                actionButton,
                bottomDividerView,
                chipsRecyclerView,
                errorView,
                loadingBottomDividerView,
                loadingContent,
                paymentAmountCurrencyTextView,
                paymentAmountEditText,
                paymentAmountEditTextCopy,
                paymentImageView,
                paymentMinusImageView,
                paymentPlusImageView,
                paymentSubtitleTextView,
                paymentTitleTextView,
                paymentValidationTextView,
                paymentsRecyclerView,
                toolbarContainer,
                topDividerView
            )
        }
        if (inflated != null) {
            return inflated
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Receives the new binding. The returned controller is also kept in toolbar for the balance
     * observer and onBindingCreated.
     */
    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentPaymentsBinding
    ): ToolbarController {
        val title = when (args.paymentsScreenBundle.paymentDirection) {
            PaymentDirection.DEPOSIT -> R.string.depositing
            PaymentDirection.WITHDRAWAL -> R.string.withdrawal
        }.toTextWrapper()

        val toolbarContainer = binding.toolbarContainer
        val navCmdBundle = args.ixreRenBundle

        // DrawerHost is tested before MainFlowHost, so an activity that is both gets the burger
        // toolbar. Any other activity gets FragmentToolbar.
        val controller = when (activity) {
            is DrawerHost -> BurgerMenuToolbar(toolbarContainer, navCmdBundle, title, activity)
            is MainFlowHost -> BottomMenuToolbar(toolbarContainer, navCmdBundle, title, activity)
            else -> FragmentToolbar(title, activity, toolbarContainer, navCmdBundle)
        }

        toolbar = controller

        return controller
    }

    /**
     * The toolbar was built around the old binding's toolbarContainer, so it is dropped together
     * with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed with the view and added again
     * for a new one. A stream reached through a safe call gets no observer while it is null.
     */
    override fun bindComponents() {
        super.bindComponents()

        viewModel.apply {
            focusEvent?.observe(
                viewLifecycleOwner,
                Observer { event ->
                    if (event != null) {
                        binding?.paymentAmountEditText?.requestFocus()

                        binding?.paymentAmountEditText?.showKeyboard()

                        // The cursor goes after the last character, so the text "125" puts it at
                        // 3. Null text counts as empty and gives 0.
                        binding?.paymentAmountEditText?.let {
                            val length = it.text?.toString().orEmpty().length
                            it.setCursorPosition(length)
                        }
                    }
                }
            )
            itemsLiveData?.observe(
                viewLifecycleOwner,
                Observer { items ->
                    if (items != null) {
                        chipsAdapter.setItems(items)
                    }
                }
            )
            buttonState?.observe(
                viewLifecycleOwner,
                Observer { model ->
                    if (model != null) {
                        binding?.apply {
                            actionButton.updateModel(model, true)

                            // The button's enabled flag also gates plus, minus and typing, so
                            // while it is off the amount cannot be changed through these controls.
                            paymentPlusImageView.setEnabledIfChanged(model.enabled)
                            paymentAmountEditText.setInputEnabled(model.enabled)
                            paymentMinusImageView.setEnabledIfChanged(model.enabled)
                        }
                    }
                }
            )

            amountLiveData?.observe(
                viewLifecycleOwner,
                Observer { model ->
                    if (model != null) {
                        binding?.apply {
                            // The text is written with the cursor at its end. The single textColor
                            // is applied to the edit text, its copy, the validation text and the
                            // currency label, so the four always share one colour.
                            paymentAmountEditText.setEditTextWithCursorAtEnd(model.amountText)
                            paymentAmountEditText.setTextColorInt(model.textColor)
                            paymentAmountEditTextCopy.setTextColorInt(model.textColor)
                            paymentValidationTextView.setWrappedText(model.validationTW)
                            paymentValidationTextView.setTextColorInt(model.textColor)
                            paymentAmountCurrencyTextView.setTextColorInt(model.textColor)
                        }
                    }
                }
            )
            contentState?.observe(
                viewLifecycleOwner,
                Observer { content ->
                    if (content != null) {
                        val (screenState, paymentItems) = content
                        // The adapter gets the items before any branch runs, so it is updated in
                        // every state, even in Error, where the list is hidden.
                        paymentsAdapter.setItems(paymentItems)

                        binding?.apply {
                            when (screenState) {
                                is PaymentsViewState.Error -> {
                                    topDividerView.setVisibleOrGone(false)
                                    paymentsRecyclerView.setVisibleOrGone(false)
                                    errorView.setVisibleOrGone(true)
                                    errorView.render(screenState.viewState)
                                    loadingContent.setVisibleOrGone(false)
                                    loadingBottomDividerView.setVisibleOrGone(false)
                                    hideStateViews()
                                }
                                is PaymentsViewState.Loading -> {
                                    // Loading keeps the payment list and top divider visible
                                    // alongside the shimmer, while the amount form stays hidden.
                                    topDividerView.setVisibleOrGone(true)
                                    paymentsRecyclerView.setVisibleOrGone(true)
                                    loadingContent.setVisibleOrGone(true)
                                    loadingBottomDividerView.setVisibleOrGone(true)
                                    errorView.setVisibleOrGone(false)
                                    hideStateViews()
                                }
                                is PaymentsViewState.Success -> {
                                    topDividerView.setVisibleOrGone(true)
                                    paymentsRecyclerView.setVisibleOrGone(true)
                                    actionButton.setVisibleOrGone(true)
                                    paymentImageView.setVisibleOrGone(true)
                                    // The chips list is the only form view whose visibility
                                    // depends on the state, through isChipsVisible.
                                    chipsRecyclerView.setVisibleOrGone(screenState.isChipsVisible)
                                    bottomDividerView.setVisibleOrGone(true)
                                    paymentTitleTextView.setVisibleOrGone(true)
                                    paymentPlusImageView.setVisibleOrGone(true)
                                    paymentMinusImageView.setVisibleOrGone(true)
                                    paymentAmountEditText.setVisibleOrGone(true)
                                    paymentSubtitleTextView.setVisibleOrGone(true)
                                    paymentValidationTextView.setVisibleOrGone(true)
                                    // The copy is made INVISIBLE rather than visible, so it keeps
                                    // its layout space without being drawn.
                                    setVisibilityIfChanged(View.INVISIBLE, paymentAmountEditTextCopy)
                                    paymentAmountCurrencyTextView.setVisibleOrGone(true)
                                    paymentImageView.loadImage(
                                        screenState.paymentImageUrl,
                                        CropType.NON,
                                        screenState.paymentImageResId
                                    )
                                    paymentTitleTextView.setWrappedText(screenState.paymentTitleTW)
                                    paymentSubtitleTextView.setWrappedText(screenState.paymentSubtitleTW)
                                    paymentSubtitleTextView.setActivatedIfChanged(screenState.isPaymentSubtitleActivated)
                                    errorView.setVisibleOrGone(false)
                                    loadingContent.setVisibleOrGone(false)
                                    loadingBottomDividerView.setVisibleOrGone(false)
                                }
                            }
                        }
                    }
                }
            )

            toolbarBalance.viewState?.observe(
                viewLifecycleOwner,
                Observer { viewState ->
                    if (viewState != null) {
                        // Balance updates are dropped while no toolbar exists, for example after
                        // onDestroyView.
                        toolbar?.let { currentToolbar ->
                            val balanceTextView = currentToolbar.balanceText
                            balanceTextView.setTextIfChanged(viewState.balanceText)
                            val hiddenBalanceTextView = currentToolbar.balanceHiddenText
                            hiddenBalanceTextView.setTextIfChanged(viewState.balanceHiddenText)
                            val lastBalanceHidden = currentToolbar.visible
                            val isHidden = viewState.isBalanceHidden
                            // Animate only when the state changes after the first render
                            val isChanged = lastBalanceHidden != null && isHidden != lastBalanceHidden
                            currentToolbar.visible = isHidden
                            val animationView = currentToolbar.toggleVisibilityButton
                            if (isChanged) {
                                // Worked case: on the first render with hidden true, the previous
                                // value is null, so isChanged is false, progress jumps to 1.0 and
                                // no haptic runs. A later emission with false makes isChanged
                                // true, so the speed is -5 instead of 5, the animation plays and
                                // the balance button gives haptic feedback.
                                animationView.setAnimationSpeed(if (isHidden) 5.0f else -5.0f)
                                animationView.playAnimation()
                            } else {
                                animationView.setAnimationProgress(if (isHidden) 1.0f else 0.0f)
                            }
                            // The two balance texts get opposite alpha targets over 500 ms, with
                            // isChanged passed on to the fade.
                            balanceTextView.animateAlpha(booleanToFloat(!isHidden), 500L, isChanged)
                            hiddenBalanceTextView.animateAlpha(booleanToFloat(isHidden), 500L, isChanged)
                            if (isChanged) {
                                currentToolbar.balanceButton.performHapticEffect()
                            }
                        }
                    }
                }
            )

            // A new handler is created on each bindComponents call, so every view lifetime has its
            // own scroll observer.
            scrollToPaymentId.observe(
                viewLifecycleOwner,
                FunctionObserver(
                    PaymentScrollHandler(this@PaymentsFragment)
                )
            )
        }
    }

    /**
     * Only the toolbar container takes its background from the colour config.
     */
    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentPaymentsBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> = createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

    override fun onBindingCreated(binding: FragmentPaymentsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // If the toolbar has not been set by this point, the balance button gets no click action.
        toolbar?.balanceButton?.setOnClickAction(DisplayBalanceClickFunction(this))

        binding.apply {
            errorView.setActionListener(this@PaymentsFragment)
            actionButton.setOnClickAction(PaymentsFragmentClickFunction(this@PaymentsFragment))
            paymentAmountEditText.setImeActionCallback(PaymentsFragmentActionFunction(this@PaymentsFragment))
            paymentPlusImageView.setOnClickListener(IncrementAmountClickListener(this@PaymentsFragment))
            paymentMinusImageView.setOnClickListener(DecrementAmountClickListener(this@PaymentsFragment))

            // Both lists use WrappedLinearLayoutManager. The payments list must keep it, because
            // PaymentScrollHandler scrolls only when the layout manager is of that type.
            chipsRecyclerView.apply {
                adapter = chipsAdapter
                allowRippleOverScroll()
                layoutManager = WrappedLinearLayoutManager(this@PaymentsFragment.context)
            }
            paymentsRecyclerView.apply {
                allowRippleOverScroll()
                adapter = paymentsAdapter
                layoutManager = WrappedLinearLayoutManager(this@PaymentsFragment.context)
            }
            val currencySymbol = viewModel.userRepository.user.betCurrency.symbol
            paymentAmountCurrencyTextView.setTextIfChanged(currencySymbol)
            // Reserves end padding equal to the symbol's drawn width, measured with the currency
            // view's own paint and rounded to whole pixels. A symbol measuring 23.6 px, for
            // example, gives 24.
            paymentAmountEditText.setPadding(
                0, 0, paymentAmountCurrencyTextView.paint.measureText(currencySymbol).roundToInt(), 0
            )

            // The watcher receives both the binding and this fragment.
            paymentAmountEditText.addTextChangedListener(AmountTextWatcher(binding, this@PaymentsFragment))
        }

    }

    /**
     * The same bundle is handed to whichever toolbar createNavigationController builds.
     */
    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun onNavAction(action: NavAction) {
        // Hands handleNavAction a block that reloads the payments through launchLoadPayments.
        // Whether and when that block runs is decided inside handleNavAction.
        handleNavAction(action, 4100, this) {
            viewModel.launchLoadPayments()
        }
    }
}
