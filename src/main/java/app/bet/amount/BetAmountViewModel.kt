/*
 * Drives the bet amount dialog: the amount widget's plus, minus and text callbacks all lead into
 * onAmountChanged, which rewrites the shared provider's view state and posts it again. The
 * provider object is created once and changed in place, so every state emission carries the same
 * instance with an updated amountState. Confirming runs validateAndSubmit. It checks the minimum
 * bet and shows an error through error if the check fails. Otherwise it reports analytics, stores
 * a changed default stake and emits event.
 */
package app.bet.amount

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickAmountOkEvent
import app.analytics2.SettingsChangeEvent
import com.welteza.app.bet.R
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import com.welteza.app.uiCore.widget.AmountView
import ui.amountview.AmountViewEvents
import app.util.DecimalStrings
import app.util.getStringOrEmpty
import app.util.parseDecimal
import app.util.toFloat
import java.math.BigDecimal

class BetAmountViewModel(
    application: Application,
    userRepository: UserRepository2,
    currenciesHelper: BetCurrencyFormatter,
    remoteSettingsGetter: ApiSettings,
    private val appReport: AnalyticsListener,
    private val fromScreen: Screen,
    private val gameSettings: BalanceStorage,
) : BaseViewModel(),
    AmountView.Listener {

    override fun getAmountFrom(): AmountViewFrom = AmountViewFrom.DEFAULT_BET_DIALOG

    private val mutableEvent = SingleLiveEvent<Event>()
    val event = mutableEvent

    /**
     * Rounding, currency, steps and default stake are read once when this is built, so later
     * changes to gameSettings are not seen by this instance.
     */
    private val stateProvider = DefaultAmountStateProvider(
        gameSettings,
        userRepository,
        application,
        currenciesHelper,
        remoteSettingsGetter
    )

    private val mutableState = MutableLiveData<AmountStateProvider>()
    val state = mutableState

    private val mutableError = AmountViewEvents()
    val error = mutableError

    /**
     * Emits the first state so observers can render the default stake before any input.
     */
    init {
        state.postValue(stateProvider)
    }

    override fun getLimits(): AnalyticsListener =
        appReport

    /**
     * Adds the provider's increment to the current text, with unparseable text counting as zero,
     * and sends the result through onAmountChanged so it is formatted, capped and has its button
     * states refreshed.
     */
    override fun onPlusClick() {
        stateProvider.run {
            val currentValue = amountState.amountText.parseDecimal() ?: BigDecimal.ZERO
            val newValue = currentValue + increment

            onAmountChanged(newValue.toPlainString())
        }
    }

    /**
     * Works like plus but subtracts decrement; a negative result that survives formatting is
     * turned into "0" by onAmountChanged.
     */
    override fun onMinusClick() {
        stateProvider.run {
            val currentValue = amountState.amountText.parseDecimal() ?: BigDecimal.ZERO
            val newValue = currentValue - decrement

            onAmountChanged(newValue.toPlainString())
        }
    }

    override fun onAmountChanged(value: String) {
        val newValue = value

        stateProvider.run {
            // Unchanged text returns early, so no new state is posted.
            if (amountState.amountText == newValue) return

            // Formats the raw input first, then formats that result again with MAX_STAKE passed as
            // the limit argument.
            val amount = rounder.formatInput(null, newValue)

            val maxFormattedText = rounder.formatInput(MAX_STAKE, amount)

            // Negative amounts are reset to zero
            val normalizedAmount = (maxFormattedText.parseDecimal() ?: BigDecimal.ZERO).let { amount ->
                if (amount < BigDecimal.ZERO) "0" else maxFormattedText
            }

            // Plus stays enabled only while the amount is below MAX_STAKE, and minus only while it
            // is above zero; for example, "0" disables minus and leaves plus enabled.
            amountState = amountState.copy(
                amountText = normalizedAmount,
                isPlusButtonEnabled = (normalizedAmount.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
                isMinusButtonEnabled = (normalizedAmount.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
            )

            // Posts the same provider object again; LiveData still notifies observers because it
            // does not compare values.
            mutableState.postValue(this@BetAmountViewModel.stateProvider)
        }
    }

    /**
     * Runs the full validation and submit path, then returns true whether or not validation
     * passed.
     */
    override fun isInputBlocked(): Boolean {
        validateAndSubmit()
        return true
    }

    fun validateAndSubmit() {
        val currentState = stateProvider.amountState
        val amount = currentState.amountText

        var error: String? = null

        // Reject amounts below the minimum bet
        run {
            stateProvider.run {
                val provider = this

                // Formats the current text with MAX_STAKE the same way onAmountChanged does before
                // the comparison.
                val amount2 = rounder.formatInput(MAX_STAKE, amount)

                val min = remoteSettingsGetter
                    .securityConfig
                    .minBetFor(currency, currenciesHelper)
                val minText = rounder.toRoundedString(null, min)

                // Compares as floats: with a rounded minimum of 0.5, an amount of "0.3" fails, and
                // the message gets "0.5" for [VALUE] and the currency symbol for [CURRENCY].
                if (amount2.toFloat() < minText.toFloat()) {
                    error = provider.application.getStringOrEmpty(R.string.validation_default_stake_min)
                        .replace("[VALUE]", minText)
                        .replace("[CURRENCY]", currency.symbol)
                    // Leaves only the inner block; the error is handled below.
                    return@run
                }
            }
        }

        // On failure the error is shown and nothing is reported, stored or emitted.
        error?.let {
            mutableError.showError(it)
            return
        }

        val normalizedAmount = DecimalStrings
            .normalizeDecimal(stateProvider.amountState.amountText)

        val defaultStake = stateProvider.defaultStake
        // Text that does not normalize or parse falls back to the default stake, so it counts as
        // unchanged.
        val realAmount = normalizedAmount?.toBigDecimalOrNull() ?: defaultStake
        // Compared by value, ignoring scale, so "10.00" equals a default of 10 and is not
        // treated as a change.
        val hasBetAmountChangedFromRegularDialog = realAmount.compareTo(defaultStake) != 0

        // The OK click is reported on every submit that passes validation, whether the amount
        // changed or not.
        appReport.onReportReady(ClickAmountOkEvent(getAmountFrom(), hasBetAmountChangedFromRegularDialog))
        if (hasBetAmountChangedFromRegularDialog) {
            // Saves the new amount as the lower limit, which is what DefaultAmountStateProvider
            // reads as defaultStake when it is next created.
            gameSettings.setLowerLimit(realAmount)
            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.betAmount(realAmount),
                    screen = Screen.DEFAULT_STAKE,
                    fromScreen = fromScreen
                )
            )
        }

        // Signals observers that the amount was accepted.
        mutableEvent.postValue(Event)
    }
}
