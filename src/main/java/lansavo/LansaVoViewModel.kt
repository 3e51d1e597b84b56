/*
 * Drives an amount-entry dialog through the AmountView.Listener callbacks. Plus, minus and typed
 * edits all pass through onAmountChanged, which clamps the text, recomputes button state and posts
 * the same LansaVoStateImpl instance to stateLiveData. Submitting checks the amount against the
 * remote minimum bet and either shows an error or reports analytics. On success it persists a
 * changed amount as the new lower limit and posts a one-shot Event.
 */
package lansavo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickAmountOkEvent
import app.analytics2.SettingsChangeEvent
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.AndroidUtils
import app.util.normalizeDecimal
import app.util.parseDecimal
import app.util.toFloat
import com.welteza.app.bet.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.uiCore.widget.AmountView
import ui.amountview.AmountViewEvents
import java.math.BigDecimal

class LansaVoViewModel(
    application: Application,
    userRepository: UserRepository2,
    currenciesHelper: BetCurrencyFormatter,
    remoteSettingsGetter: ApiSettings,
    private val appReport: AnalyticsListener,
    private val fromScreen: Screen,
    private val gameSettings: BalanceStorage
) : BaseViewModel(), AmountView.Listener {
    private val amountViewFrom = AmountViewFrom.DEFAULT_FAST_BET_DIALOG

    private val mutableEvents: SingleLiveEvent<Event> = SingleLiveEvent()
    val events: SingleLiveEvent<Event> = mutableEvents

    private val state = LansaVoStateImpl(
        gameSettings,
        userRepository,
        application,
        currenciesHelper,
        remoteSettingsGetter
    )
    private val mutableStateLiveData: MutableLiveData<LansaVoState> = MutableLiveData()
    /**
     * Observers always receive the same LansaVoStateImpl object, whose viewState property has been
     * swapped for a new copy.
     */
    val stateLiveData: MutableLiveData<LansaVoState> = mutableStateLiveData

    private val mutableErrorMessage = AmountViewEvents()
    val errorMessage = mutableErrorMessage

    init {
        // postValue delivers the initial state asynchronously on the main thread.
        stateLiveData.postValue(state)
    }

    override fun getLimits(): AnalyticsListener = appReport

    /**
     * Text that fails to parse counts as zero. For example, "5" with an increaseStep of 1 becomes
     * "6", and onAmountChanged then applies the cap.
     */
    override fun onPlusClick() {
        val viewState = state
        val amount = (viewState.viewState.amountText.parseDecimal() ?: BigDecimal.ZERO)
        val newValue = amount + viewState.increaseStep
        onAmountChanged(newValue.toPlainString())
    }

    override fun getAmountFrom(): AmountViewFrom = amountViewFrom

    /**
     * The result can go negative, and onAmountChanged turns it into "0". For example, "0.5" minus
     * 1 gives "-0.5", which becomes "0".
     */
    override fun onMinusClick() {
        val viewState = state
        val amount = (viewState.viewState.amountText.parseDecimal() ?: BigDecimal.ZERO)
        val newValue = amount - viewState.decreaseStep
        onAmountChanged(newValue.toPlainString())
    }

    override fun onAmountChanged(value: String) {
        val viewState = state
        // The check compares raw strings, so "5" and "5.0" still count as a change.
        if (viewState.viewState.amountText == value) return
        val rounder = viewState.rounder
        // The text is formatted twice, first with a null argument and then with MAX_STAKE.
        var amountText = rounder.formatInput(MAX_STAKE, rounder.formatInput(null, value))
        // Negative amounts are replaced with zero
        if ((amountText.parseDecimal() ?: BigDecimal.ZERO) < BigDecimal.ZERO) {
            amountText = "0"
        }
        // sourceAmountText is left at its initial value.
        viewState.viewState = viewState.viewState.copy(
            amountText = amountText,
            isPlusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
        mutableStateLiveData.postValue(viewState)
    }

    /**
     * Calling this submits the bet as a side effect, and it always returns true.
     */
    override fun isInputBlocked(): Boolean {
        submitBet()
        return true
    }

    fun submitBet() {
        val viewState = state
        viewState.run {
            val amount = rounder.formatInput(MAX_STAKE, viewState.viewState.amountText)
            // The minimum comes from remote config for the bet currency, not from the stored
            // minStake.
            val minStake = viewState.remoteSettingsGetter.securityConfig.minBetFor(betCurrency, viewState.currenciesHelper)
            val minStakeString = rounder.toRoundedString(null, minStake)

            // Both values are compared as floats after rounding. For example, an amount of "0.5"
            // against a minimum of "1" gives an error.
            val minStakeError = amount.toFloat() < minStakeString.toFloat()

            val error: String? = when {
                minStakeError -> AndroidUtils.getStringOrEmpty(application, R.string.validation_default_stake_min)
                    .replace("[VALUE]", minStakeString)
                    .replace("[CURRENCY]", betCurrency.symbol)
                else -> null
            }
            if (error != null) {
                mutableErrorMessage.showError(error)
                // Because run is inline, this return leaves submitBet itself, so nothing is
                // reported, persisted or posted.
                return
            }
        }
        // Text that cannot be normalized falls back to minStake, which makes isAmountChanged
        // false.
        val newValue = viewState.viewState.amountText.normalizeDecimal()?.toBigDecimalOrNull() ?: viewState.minStake
        // Compared by value, ignoring scale, so "10.0" against 10 is not a change.
        val isAmountChanged = newValue.compareTo(viewState.minStake) != 0
        appReport.report(ClickAmountOkEvent(amountViewFrom, isAmountChanged))
        if (isAmountChanged) {
            // The state's minStake is not updated here, so a later submit still compares against
            // the value read at construction.
            gameSettings.setLowerLimit(newValue)
            appReport.report(SettingsChangeEvent(SettingsHelper.lansaVoAmount(newValue), Screen.DEFAULT_FAST_BET, fromScreen))
        }
        // The Event is posted after every submit that passes validation, whether or not the amount
        // changed.
        mutableEvents.postValue(Event)
    }

}
