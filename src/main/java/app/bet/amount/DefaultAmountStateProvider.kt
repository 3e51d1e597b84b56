/*
 * Builds the first amount widget state from the user's rounding and bet currency and from stored
 * stake values, all read once at construction. The starting amount is the default stake rendered
 * by the rounder, with the minimum bet shown as a label. BetAmountViewModel then replaces
 * amountState and uses increment, decrement, defaultStake and the helpers exposed here.
 */
package app.bet.amount

import android.app.Application
import com.welteza.app.bet.R
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUserRounder
import app.repository.UserRepository2
import com.welteza.app.uiCore.widget.AmountView
import app.util.formatWithRounding
import app.util.getStringOrEmpty
import app.util.parseDecimal
import java.math.BigDecimal

class DefaultAmountStateProvider(
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    val application: Application,
    val currenciesHelper: BetCurrencyFormatter,
    val remoteSettingsGetter: ApiSettings,
) : AmountStateProvider {

    val rounder = userRepository.user.getUserRounder()
    val currency = userRepository.user.getBetCurrency()
    /**
     * Step the view model adds on plus.
     */
    val increment = gameSettings.getUpperLimit()
    /**
     * Step the view model subtracts on minus.
     */
    val decrement = gameSettings.getLastWithdrawal()
    /**
     * Baseline against which a submitted amount is checked for a change.
     */
    val defaultStake = gameSettings.getLowerLimit()

    override var amountState = defaultStake.run {
        val text = rounder.toRoundedString(null, this)
        // amountText and sourceAmountText both start as the rounded default stake; maxText stays
        // empty.
        AmountView.ViewState(
            minText = "${application.applicationContext.getStringOrEmpty(R.string.bet_controller_min_label_part)} ${
                remoteSettingsGetter
                    .securityConfig
                    .minBetFor(currency, currenciesHelper)
                    .formatWithRounding(currency, rounder, false)
            }",
            maxText = "",
            amountText = text,
            isAmountEnabled = true,
            sourceAmountText = text,
            isPlusButtonEnabled = (text.parseDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (text.parseDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
    }
}
