/*
 * Builds the view states for the payments screen: a combined state plus list items from the
 * payments resource and selection, the two submit button models, and amount-field states. Property
 * initializers prepare the fixed empty and loading pairs when the factory is created, and the init
 * block picks the button text from the payment direction. createViewStateAndItems only maps its
 * arguments, while the amount methods resolve theme colours through the context provider on first
 * use and keep them in mutable fields, so later calls reuse the cached colours.
 */
package com.welteza.app.ui.paymentFlow

import android.app.Application
import adapter.FlexibleItem
import com.welteza.app.bet.R
import app.contract.ActualContextProvider
import app.error3.ErrorViewState
import app.error3.toNavCmdAction
import app.livechat2.LanguageStorage
import com.welteza.app.model.LocalFavouritePayment
import com.welteza.app.model.Payment
import model.PaymentDirection
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.payment.flow.PaymentsAmountViewState
import paymentSelection.PaymentItemsProvider
import app.popup.LoadingButtonModel
import app.util.createErrorViewState as buildErrorState
import app.util.getStringOrEmpty
import app.util.resolveThemeAttribute
import com.work.ruapicpsv.model.RefillNeededBeforeWithdrawException
import com.work.ruapicpsv.model.UnidentifiedCustomerException
import com.work.ruapicpsv.model.UnknownCustomerException
import app.ui.dialogs.ErrorMessageHandler

class PaymentsStateFactory(
    application: Application,
    paymentDirection: PaymentDirection,
    val languageSettings: LanguageStorage,
    val errorMessageHandler: ErrorMessageHandler,
    val actualContextProvider: ActualContextProvider,
    val paymentsContentMapper: PaymentItemsProvider
) {

    /**
     * Returned when the request succeeds but the list is empty; it carries no list items.
     */
    private val emptyState: Pair<PaymentsViewState, List<FlexibleItem>> =
        PaymentsViewState.Error(
            ErrorViewState(
                R.string.empty_payments_title.toTextWrapper(),
                "",
                R.string.empty_payments_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false
            )
        ) to emptyList()
    /**
     * Built once at construction, so getItems is called a single time and every loading result
     * shares this same list.
     */
    val loadingState: Pair<PaymentsViewState, List<FlexibleItem>> =
        PaymentsViewState.Loading to paymentsContentMapper.getItems()

    /**
     * Assigned in the init block; true from the Boolean button flow selects this model, which is
     * created with loadingFromText, and false selects the enabledFromText model.
     */
    val activeButtonState: LoadingButtonModel
    val inactiveButtonState: LoadingButtonModel

    init {
        // The when covers both directions, e.g. WITHDRAWAL gives the withdraw string for both
        // button models.
        val buttonText = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> application.getStringOrEmpty(R.string.deposit)
            PaymentDirection.WITHDRAWAL -> application.getStringOrEmpty(R.string.withdraw)
        }
        activeButtonState = LoadingButtonModel.LoadingButtonModelFactory.loadingFromText(buttonText)
        inactiveButtonState = LoadingButtonModel.LoadingButtonModelFactory.enabledFromText(buttonText)
    }

    /**
     * Cached theme colours; 0 means not yet resolved, and each is filled on its first use by the
     * amount methods.
     */
    private var amountHintTextColor = 0
    private var amountTextColor = 0
    private var errorTextColor = 0

    /**
     * Chooses a case from the resource status and, on success, from the list and the selection;
     * only the success branch reads the user, the chips flags and the favourite.
     */
    fun createViewStateAndItems(
        resource: Resource<List<Payment>>,
        selectedPayment: Payment?,
        user: User?,
        localFavouritePayment: LocalFavouritePayment,
        isChipsActivated: Boolean,
        isChipsVisible: Boolean
    ): Pair<PaymentsViewState, List<FlexibleItem>> {
        return when (resource.status) {
            Status.SUCCESS -> {
                val output = resource.requireData()
                when {
                    // An empty list wins over any selection, so a selected payment is ignored
                    // here.
                    output.isEmpty() -> emptyState
                    // Payments are present but none is selected yet, so the screen keeps showing
                    // loading.
                    selectedPayment == null -> loadingState
                    else -> {
                        val paymentTitleTW = selectedPayment.getPaymentName(languageSettings)
                        val isLimitExhausted = selectedPayment.isLimitExhausted
                        // An exhausted limit shows only the limits message; otherwise a null or
                        // blank description leaves just the limits text, and a real one is placed
                        // under the limits text on a new line.
                        val paymentSubtitleTW = when {
                            isLimitExhausted -> R.string.limits_is_exhausted.toTextWrapper()
                            else -> {
                                val paymentDescription = selectedPayment.getDescription(languageSettings)
                                val isDescriptionBlank = paymentDescription.isNullOrBlank()
                                if (isDescriptionBlank) {
                                    selectedPayment.getLimitsText(user, languageSettings)
                                } else {
                                    MultiTextWrapper(
                                        separator = "\n".toTextWrapper(),
                                        textWrappers = listOf(
                                            selectedPayment.getLimitsText(user, languageSettings),
                                            paymentDescription.orEmpty().toTextWrapper()
                                        )
                                    )
                                }
                            }
                        }
                        // The final flag reuses isLimitExhausted, so it becomes
                        // isPaymentSubtitleActivated in the success state.
                        val successState = PaymentsViewState.Success(
                            isChipsVisible,
                            paymentTitleTW,
                            selectedPayment.getImageUrl(),
                            selectedPayment.imageResId,
                            paymentSubtitleTW,
                            selectedPayment.isLimitExhausted
                        )
                        // Items are built from the whole list together with the selected payment,
                        // not from the selection alone.
                        val successItems = paymentsContentMapper.buildPaymentItems(
                            selectedPayment,
                            output,
                            isChipsActivated,
                            localFavouritePayment
                        )
                        successState to successItems
                    }
                }
            }
            Status.ERROR -> {
                // Two customer-state exception groups get screens with a navigation action, to
                // deposit or to identification; any other error, including null, goes to
                // buildErrorState.
                val errorViewState = when (val error = resource.error) {
                    is RefillNeededBeforeWithdrawException -> {
                        ErrorViewState(
                            R.string.error.toTextWrapper(),
                            "",
                            R.string.err_code_refill_needed_before_withdraw.toTextWrapper(),
                            EmptyTextWrapper,
                            R.string.go_to_deposit.toTextWrapper(),
                            EmptyTextWrapper,
                            null,
                            DepositPaymentsNavCmd().toNavCmdAction(),
                            null,
                            R.attr.lottieNotFound,
                            false,
                            true,
                            false
                        )
                    }
                    is UnknownCustomerException,
                    is UnidentifiedCustomerException -> {
                        ErrorViewState(
                            R.string.identification.toTextWrapper(),
                            "",
                            R.string.err_code_unknown_customer.toTextWrapper(),
                            EmptyTextWrapper,
                            R.string.go_to_identification.toTextWrapper(),
                            EmptyTextWrapper,
                            null,
                            IdentNavCmd.toNavCmdAction(),
                            null,
                            R.attr.lottieWarning,
                            false,
                            true,
                            false
                        )
                    }
                    else -> {
                        // 4100 is the error code reported for this request
                        buildErrorState(4100, error, errorMessageHandler)
                    }
                }
                // Every error result pairs the error state with an empty item list.
                PaymentsViewState.Error(errorViewState) to emptyList()
            }
            // Same shared pair as the success case with no selection.
            Status.LOADING -> {
                loadingState
            }
        }
    }

    /**
     * Blank text or exactly "0" counts as empty and gets the hint colour; e.g. "0" uses the hint
     * colour, but "00" or "0.5" uses the normal amount colour.
     */
    fun createAmountState(amountText: String): PaymentsAmountViewState {
        val amountTextColor = if (amountText.isBlank() || amountText == "0") {
            // Resolved from the current context on first use and reused afterwards.
            if (amountHintTextColor == 0) {
                amountHintTextColor = resolveThemeAttribute(R.attr.paymentAmountHintTextColor, actualContextProvider.getContext())
            }
            amountHintTextColor
        } else {
            // The this. prefix is needed because the local val being declared shares the field's
            // name.
            if (this.amountTextColor == 0) {
                this.amountTextColor = resolveThemeAttribute(R.attr.paymentAmountTextColor, actualContextProvider.getContext())
            }
            this.amountTextColor
        }
        return PaymentsAmountViewState(
            textColor = amountTextColor,
            amountText = amountText,
            validationTW = EmptyTextWrapper
        )
    }

    /**
     * Uses the error colour, cached the same way as the other amount colours, and shows the given
     * validation text instead of an empty one.
     */
    fun createAmountErrorState(amountText: String, errorTW: TextWrapper): PaymentsAmountViewState {
        val amountTextColor = if (errorTextColor == 0) {
            errorTextColor = resolveThemeAttribute(R.attr.paymentAmountErrorTextColor, actualContextProvider.getContext())
            errorTextColor
        } else {
            errorTextColor
        }
        return PaymentsAmountViewState(
            textColor = amountTextColor,
            amountText = amountText,
            validationTW = errorTW,
        )
    }

}
