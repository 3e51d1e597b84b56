/*
 * Builds the starting state for an amount input from the user's rounding, bet currency and stored
 * limits. It keeps that state in a mutable viewState that LansaVoViewModel replaces on every edit.
 * All inputs are read once at construction and are not refreshed afterwards.
 */
package lansavo

import android.app.Application
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import app.repository.UserRepository2
import app.util.AndroidUtils
import app.util.formatWithRounding
import app.util.parseDecimal
import com.welteza.app.bet.R
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.betCurrency
import com.welteza.app.model.userRounder
import com.welteza.app.uiCore.widget.AmountView
import java.math.BigDecimal

class LansaVoStateImpl(
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    val application: Application,
    val currenciesHelper: BetCurrencyFormatter,
    val remoteSettingsGetter: ApiSettings
) : LansaVoState {
    val rounder = userRepository.user.userRounder
    val betCurrency = userRepository.user.betCurrency

    /**
     * Both steps are read once and used by the plus and minus clicks.
     */
    val increaseStep: BigDecimal = gameSettings.getUpperLimit()
    val decreaseStep: BigDecimal = gameSettings.getLastWithdrawal()

    /**
     * Used both as the initial amount and as the baseline for change detection when the bet is
     * submitted.
     */
    val minStake = gameSettings.getLowerLimit()

    override var viewState: AmountView.ViewState

    init {
        val amountText = rounder.toRoundedString(null, minStake)

        // amountText and sourceAmountText both start as the rounded minStake. Text that fails to
        // parse counts as zero. For an amount of "0", plus is enabled because 0 < MAX_STAKE, and
        // minus is disabled because 0 is not above zero.
        viewState = AmountView.ViewState(
            minText = AndroidUtils.getStringOrEmpty(application.applicationContext, R.string.bet_controller_min_label_part) + " " + remoteSettingsGetter.securityConfig.minBetFor(betCurrency, currenciesHelper).formatWithRounding(betCurrency, rounder, false),
            maxText = "",
            amountText = amountText,
            isAmountEnabled = true,
            sourceAmountText = amountText,
            isPlusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (amountText.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
    }
}
