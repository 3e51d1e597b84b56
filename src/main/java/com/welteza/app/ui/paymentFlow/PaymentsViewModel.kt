/*
 * Backs the payment screen for one direction, deposit or withdrawal, taken from the screen bundle.
 * The payments resource, the selected payment, the amount state, buttonLoading and the two chip
 * flags are state flows kept here. contentState, buttonState, amountLiveData and itemsLiveData
 * turn them, together with the user state and verification attempts, into LiveData for the view.
 * PaymentExecutor runs the payment and flips buttonLoading through the two callbacks it is given,
 * which also disables the amount chips.
 */
package com.welteza.app.ui.paymentFlow

import adapter.FlexibleItem
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.contract.ActualContextProvider
import app.livechat2.BalanceLimitStorage
import app.livechat2.LanguageStorage
import app.payment.flow.PaymentExecutor
import app.payment.flow.PaymentsAmountViewState
import app.payment.flow.loadPaymentsCoroutine
import app.payment.flow.reHandleToPaymentEventCoroutine
import app.repository.FlagSource
import app.repository.PaymentProcessor
import app.repository.UserRepository2
import app.storage.StatisticStorage
import app.livechat2.UiSettingsStorage
import app.storage.ZalriTixStore
import app.ui.balance.ToolbarToggleBalanceViewModel
import app.ui.dialogs.ErrorMessageHandler
import app.uicore.BaseViewModel
import com.welteza.app.model.Event
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentsScreenBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.PaymentDirection
import paymentSelection.PaymentItemsProvider

/**
 * The deposit or withdrawal screen: loads the payment channels of the bundle's direction while the
 * screen is visible, keeps the selected channel and the typed amount, and builds the screen state
 * from them. Paying goes through paymentExecutor (fee, then the payment request).
 */
class PaymentsViewModel(
    uiSettingsStorage: UiSettingsStorage,
    appResources: Application,
    limitsStorage: BalanceLimitStorage,
    languageStorage: LanguageStorage,
    verificationAttemptStorage: StatisticStorage,
    appErrorHandler: ErrorMessageHandler,
    contextProvider: ActualContextProvider,
    val analyticsListener: AnalyticsListener,
    reportDataStore: ZalriTixStore,
    val userRepository: UserRepository2,
    val paymentProcessor: PaymentProcessor,
    screenBundle: PaymentsScreenBundle,
    paymentItemsProvider: PaymentItemsProvider,
    paymentFeatureFlag: FlagSource,
) : BaseViewModel() {

    val flagSource: FlagSource = paymentFeatureFlag
    val zalriTix: ZalriTixStore = reportDataStore

    enum class ValidationResult { DO_NOTHING, VALIDATION_EFFECT }

    companion object {
        /** The largest amount the form takes; plus and the amount chips stop here. */
        val MAX_AMOUNT: BigDecimal = BigDecimal("1000000")
    }

    val paymentsScreenBundle: PaymentsScreenBundle = screenBundle
    val paymentsSettings: PaymentsScreenBundle get() = paymentsScreenBundle

    /**
     * Maps the direction to the screen id handed to the toolbar balance model. With two directions
     * the when covers every case, e.g. WITHDRAWAL gives Screen.WITHDRAWAL_PAYMENTS.
     */
    private val screen = when (screenBundle.paymentDirection) {
        PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENTS
        PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENTS
    }

    val stateFactory = PaymentsStateFactory(
        appResources,
        screenBundle.paymentDirection,
        languageStorage,
        appErrorHandler,
        contextProvider,
        paymentItemsProvider
    )

    /**
     * True while a payment runs. PaymentExecutor clears it through the first callback and sets it
     * through the second. Both buttonState and itemsLiveData read it.
     */
    private val buttonLoading = MutableStateFlow(false)

    val paymentExecutor = PaymentExecutor(
        analyticsListener,
        appResources,
        { buttonLoading.value = false },
        { buttonLoading.value = true },
        this,
        userRepository,
        limitsStorage,
        verificationAttemptStorage,
        paymentProcessor,
        appErrorHandler,
    )

    val toggleBalanceViewModel = ToolbarToggleBalanceViewModel(screen, analyticsListener, userRepository, uiSettingsStorage, this)
    /** The screen's toolbar shows the balance with the hide toggle. */
    val toolbarBalance get() = toggleBalanceViewModel

    /**
     * Starts as loading, so the content state has a value before the first load answers.
     */
    val paymentsResource = MutableStateFlow<Resource<List<Payment>>>(Resource.loading())
    val selectedPayment = MutableStateFlow<Payment?>(null)
    /**
     * Seeded from the bundle's initial amount text. Every later change replaces the whole state
     * through createAmountState.
     */
    val amountState = MutableStateFlow(stateFactory.createAmountState(screenBundle.initAmount))

    /** The id of the payment the list scrolls to; cleared once the scroll has started. */
    val paymentEvent = MutableLiveData<String?>()
    /**
     * selectedPaymentId and scrollToPaymentId both return paymentEvent itself, so a write through
     * one is what the other observes.
     */
    val selectedPaymentId: MutableLiveData<String?> get() = paymentEvent
    val scrollToPaymentId: LiveData<String?> get() = paymentEvent

    val firstLoadEvent = MutableLiveData<Event>()
    val focusEventSource = MutableLiveData<Event>()
    /**
     * The same object as focusEventSource, exposed as read-only LiveData.
     */
    val focusEvent: LiveData<Event>? = focusEventSource

    var initialSelectionDone = false
    var isFirstLoad = true

    private val chipsActivated = MutableStateFlow(false)
    /**
     * Chips start visible only for deposits; a withdrawal starts with them hidden.
     */
    private val chipsVisible = MutableStateFlow(screenBundle.paymentDirection == PaymentDirection.DEPOSIT)

    val buttonState: LiveData<app.popup.LoadingButtonModel>? = PaymentsMappedFlow(buttonLoading, this).asLiveData()
    val amountLiveData: LiveData<PaymentsAmountViewState>? = amountState.asLiveData()

    /**
     * The six flows carry different element types, so they are passed as one Array<Flow<Any>> and
     * the unchecked cast is suppressed. Their position in the array is the order in which
     * PaymentsCombinedFlow receives them.
     */
    @Suppress("UNCHECKED_CAST")
    val contentState: LiveData<Pair<PaymentsViewState, List<FlexibleItem>>>? = PaymentsCombinedFlow(
        arrayOf(
            paymentsResource,
            selectedPayment,
            verificationAttemptStorage.getAttemptsFlow(),
            chipsActivated,
            chipsVisible,
            userRepository.userState,
        ) as Array<Flow<Any>>,
        this
    ).asLiveData()

    /** The amount chips of the selected payment; disabled while a payment is in progress. */
    val itemsLiveData: LiveData<List<FlexibleItem>>? = combine(selectedPayment, buttonLoading) { payment, loading ->
        payment?.let { paymentItemsProvider.buildAmountItems(it, loading, emptyList()) }.orEmpty()
    }.asLiveData()

    /**
     * Holds the load launched last, so that a new load can cancel it.
     */
    private var loadJob: Job? = null

    /** Payments load each time the screen starts (BaseFragment.onStart sets its components up). */
    override fun onSetup() {
        launchLoadPayments()
    }

    fun launchLoadPayments() {
        // Cancels the previous load before launching another, e.g. when the screen starts a second
        // time while the first load is still running.
        loadJob?.cancel()
        loadJob = launch { loadPaymentsCoroutine() }
    }

    fun launchReHandleToPaymentEvent(paymentId: String) {
        // Each call launches its own coroutine and keeps no job, so launchLoadPayments does not
        // cancel these.
        launch { reHandleToPaymentEventCoroutine(paymentId) }
    }

    fun createAmountState(amountText: String) {
        // Builds the state from the raw text each time; the previous amount state is not passed
        // in.
        amountState.value = stateFactory.createAmountState(amountText)
    }

    /**
     * Same as createAmountState under a second name.
     */
    fun updateAmount(amountText: String) = createAmountState(amountText)

}
