/*
 * Backs the dialog that edits either the plus or the minus bet step. The starting text comes from
 * the stored step. Plus and minus clicks shift the text by the stored steps. Every edit goes
 * through onAmountChanged, which rounds the value, floors it at zero, refreshes the button states
 * and posts the result. Confirming calls isInputBlocked, which runs applyAlneNex to check the
 * value against the remote minimum bet, report analytics, save any changed step and post a close
 * event. viewState is the one shared state, and each change to it is posted to amountViewState.
 */
package app.alnenex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickAmountOkEvent
import app.analytics2.SettingsChangeEvent
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.repository.UserRepository2
import app.livechat2.BalanceStorage
import app.repository.getUser
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.formatWithRounding
import app.util.getStringOrEmpty
import app.util.normalizeDecimal
import app.util.parseDecimal
import app.util.toFloat
import ui.amountview.AmountViewEvents
import com.welteza.app.bet.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.uiCore.widget.AmountView
import java.math.BigDecimal

/**
 * Dialog view model for editing one bet step, plus or minus as chosen by alneNexType. The value is
 * written to gameSettings only after it passes the minimum-bet check.
 */
class AlneNexViewModel(
    userRepository: UserRepository2,
    appReport: AnalyticsListener,
    fromScreen: Screen,
    val alneNexType: AlneNexType,
    val application: Application,
    val gameSettings: BalanceStorage,
    val currenciesHelper: BetCurrencyFormatter,
    val remoteSettingsGetter: ApiSettings,
) : BaseViewModel(), AmountView.Listener {

    override fun getLimits(): AnalyticsListener = appReport

    val appReport: AnalyticsListener = appReport
    val fromScreen: Screen = fromScreen
    /**
     * Screen name for this dialog, passed as the dialog screen in the SettingsChangeEvent that
     * applyAlneNex reports.
     */
    val alneNexScreen = when (alneNexType) {
        AlneNexType.PLUS -> Screen.BET_STEP_PLUS_DIALOG
        AlneNexType.MINUS -> Screen.BET_STEP_MINUS_DIALOG
    }
    /**
     * Posted once by applyAlneNex after validation passes, whether or not the step changed;
     * nothing is posted when validation fails.
     */
    val events = SingleLiveEvent<Event>()

    val validationErrorState = AmountViewEvents()

    val amountViewState: MutableLiveData<AmountView.ViewState> =
        MutableLiveData<AmountView.ViewState>()

    /**
     * Adds the stored plus step, treating unparsable text as zero. For example, 100 plus a step of
     * 20 gives "120", and onAmountChanged then rounds it and clamps it.
     */
    override fun onPlusClick() {
        val currentAmount = viewState.amountText.parseDecimal() ?: BigDecimal.ZERO
        val newAmount = currentAmount + plusStep

        onAmountChanged(newAmount.toPlainString())
    }

    /**
     * Formats both typed and stored amounts for this user; applyAlneNex rounds the minimum bet
     * through it too, so both sides of the comparison use the same rounding.
     */
    private val rounder = userRepository.getUser().getUserRounder()

    override fun getAmountFrom(): AmountViewFrom = when (alneNexType) {
        AlneNexType.PLUS -> AmountViewFrom.DEFAULT_BET_STEP_PLUS_DIALOG
        AlneNexType.MINUS -> AmountViewFrom.DEFAULT_BET_STEP_MINUS_DIALOG
    }

    /**
     * Subtracts the stored minus step, treating unparsable text as zero.
     */
    override fun onMinusClick() {
        val currentAmount = viewState.amountText.parseDecimal() ?: BigDecimal.ZERO

        val newAmount = currentAmount - minusStep

        onAmountChanged(newAmount.toPlainString())
    }

    override fun onAmountChanged(amount: String) {
        // Compares the raw input with the already rounded stored text, so receiving the same
        // string again posts nothing.
        if (viewState.amountText == amount) {
            return
        }

        val rounded = rounder.formatInput(MAX_STAKE, amount)
        // Negative results are floored to "0": with 10 shown and a minus step of 20, 10 − 20 = −10
        // becomes "0". Unparsable text counts as zero here.
        val newRounded = if ((rounded.parseDecimal() ?: BigDecimal.ZERO) < BigDecimal.ZERO) "0" else rounded

        // Plus stays enabled only below MAX_STAKE and minus only above zero, so at "0" the minus
        // button is disabled.
        viewState = viewState.copy(
            amountText = newRounded,
            isPlusButtonEnabled = (newRounded.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (newRounded.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )

        amountViewState.postValue(viewState)
    }

    val betCurrency: BetCurrency = userRepository.getUser().getBetCurrency()
    /**
     * This always returns true, after applyAlneNex has either shown an error or saved the step.
     */
    override fun isInputBlocked(): Boolean {
        applyAlneNex()
        return true
    }

    /**
     * Both steps are read once at construction; saving in applyAlneNex does not update these
     * fields.
     */
    private val plusStep = gameSettings.getUpperLimit()
    private val minusStep = gameSettings.getLastWithdrawal()

    /**
     * Baseline for the starting text and for the change check in applyAlneNex.
     */
    private val currentStep = when (alneNexType) {
        AlneNexType.PLUS -> { plusStep }
        AlneNexType.MINUS -> { minusStep }
    }

    /**
     * Declared after rounder, betCurrency and the step fields because its initializer reads them,
     * and Kotlin runs property initializers and init blocks in declaration order; moving it higher
     * would read unset fields.
     */
    var viewState = run {
        val amountText = rounder.toRoundedString(null, currentStep)
        AmountView.ViewState(
            minText = getStringOrEmpty(application, R.string.bet_controller_min_label_part) +
                " " + remoteSettingsGetter.getSecurityConfig()
                    .minBetFor(betCurrency, currenciesHelper)
                    .formatWithRounding(betCurrency, rounder, false),
            maxText = "",
            amountText = amountText,
            isAmountEnabled = true,
            sourceAmountText = amountText,
            isPlusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
    }

    init {
        amountViewState.postValue(viewState)
    }

    /**
     * Validation runs first; a value below the minimum bet stops here with an error, and nothing
     * is saved, reported or posted.
     */
    fun applyAlneNex() {
        val currentValue = viewState.amountText

        val rounded = rounder.formatInput(MAX_STAKE, currentValue)
        val roundedBetAmount = remoteSettingsGetter.getSecurityConfig()
            .minBetFor(betCurrency, currenciesHelper)
        val roundedMinBet = rounder.toRoundedString(null, roundedBetAmount)

        val validationError = when {
            // The strings are compared as floats: if the rounded minimum is "0.5" and the entry
            // rounds to "0.3", 0.3 < 0.5 selects the message, with [VALUE] set to "0.5" and
            // [CURRENCY] to the currency symbol.
            rounded.toFloat() < roundedMinBet.toFloat() -> {
                getStringOrEmpty(application, R.string.validation_default_bet_step_min)
                    .replace("[VALUE]", roundedMinBet)
                    .replace("[CURRENCY]", betCurrency.symbol)
            }

            else -> {
                null
            }
        }

        if (validationError != null) {
            validationErrorState.showError(validationError)
            return
        }

        // Parsed from the unrounded text; if normalizing or parsing fails, it falls back to
        // currentStep, which makes isStepChanged false and skips the save.
        val newStep = normalizeDecimal(viewState.amountText)
            ?.toBigDecimalOrNull()
            ?: currentStep

        // Compared by value, ignoring scale, so 10 versus 10.00 does not count as changed.
        val isStepChanged = newStep.compareTo(currentStep) != 0

        // The OK click is reported every time validation passes, together with the change flag,
        // before any settings write.
        appReport.onReportReady(ClickAmountOkEvent(getAmountFrom(), isStepChanged))

        // Writes and reports a settings change only when the value differs; each type updates its
        // own storage slot.
        if (isStepChanged) {
            when (alneNexType) {
                AlneNexType.PLUS -> {
                    gameSettings.setUpperLimit(newStep)
                    appReport.onReportReady(
                        event = SettingsChangeEvent(
                            SettingsHelper.alneNexPlus(
                                newStep
                            ), alneNexScreen, fromScreen
                        )
                    )
                }
                AlneNexType.MINUS -> {
                    gameSettings.setLastWithdrawal(newStep)
                    appReport.onReportReady(
                        event = SettingsChangeEvent(
                            SettingsHelper.alneNexMinus(
                                newStep
                            ), alneNexScreen, fromScreen
                        )
                    )
                }
            }
        }

        events.postValue(Event)
    }
}
