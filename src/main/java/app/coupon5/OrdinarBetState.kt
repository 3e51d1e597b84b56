/*
 * Holds the editable state of an OrdinarItem bet slip: the chosen stake, the typed amount, an
 * optional bonus, the theme colours and the prebuilt button labels. The setters return whether the
 * value changed, so callers can tell a real edit from a repeat. Setting an item whose coefficient
 * value differs passes the new coefficient to the changes store, which getCoefficientsChanges
 * reads back. buildPlaceBet turns the current item, amount and still-valid bonus into a plain or a
 * bonus bet request. findSelectedBonus, which buildPlaceBet calls, may clear selectedBonus and
 * hasBonus along the way.
 */
package app.coupon5

import android.app.Application
import app.config.ApiSettings
import app.contract.ActualContextProvider
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.livechat2.BalanceStorage
import app.livechat2.CoefficientStrategyStorage
import app.popup.LoadingButtonModel
import app.popup.LoadingButtonModel.LoadingButtonModelFactory
import app.repository.UserRepository2
import app.repository.getUser
import app.util.AndroidUtils
import app.util.DecimalStrings
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.Defaults
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UITheme
import com.welteza.app.model.User
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.userRounder
import com.welteza.app.model.valueWithCategoryName
import java.math.BigDecimal
import model.Bet
import model.CalculationStatus
import model.isExtended

class OrdinarBetState(
    zalriTix: CoefficientStrategyStorage,
    var uiTheme: UITheme,
    val application: Application,
    val gameSettings: BalanceStorage,
    val userRepository: UserRepository2,
    val currenciesHelper: BetCurrencyFormatter,
    val coeffChangesStorage: CoefficientsChangesStore,
    val remoteSettingsGetter: ApiSettings,
    val actualContextProvider: ActualContextProvider
) {

    /**
     * Taken once when the object is built; it is not re-read from storage afterwards.
     */
    var strategy: StrategyOfChangedCoefficient = zalriTix.getStrategy()
    var isLansaVo: Boolean = gameSettings.isBonusEnabled()
    var hasBonus: Boolean = false
    /**
     * Colours used for the dark theme by getThemeItem; while this is null, Colors.DEFAULT is used.
     */
    var themeOneItem: Colors? = null
    /**
     * Colours used for the light theme; while this is null, Colors.DEFAULT is used.
     */
    var themeTwoItem: Colors? = null
    /**
     * Recomputed on every read, so a change of uiTheme or of the system dark mode shows up at
     * once.
     */
    val colors: Colors get() = getThemeItem()
    var isEnabled: Boolean = false
    var isLocked: Boolean = false

    /**
     * Snapshot taken at construction; findSelectedBonus checks bonuses against this value, while
     * getAmountText reads userRepository.user afresh.
     */
    var user: User? = userRepository.getUser()

    var ordinarItem: OrdinarItem = Defaults.ordinarItem
        /**
         * The JVM accessor names are changed because the default getOrdinarItem/setOrdinarItem
         * would clash with the explicit functions of those names below.
         */
        @JvmName("ordinarItemValue") get
        @JvmName("putOrdinarItem") set
    /**
     * Starts from Defaults.ordinarItem, so it is not recomputed when setOrdinarItem later installs
     * another item.
     */
    var amountText: String = StakeFormatter.formatAmount(ordinarItem, gameSettings)
        /**
         * Renamed for the same reason, to avoid clashing with the explicit
         * getAmountText/setAmountText.
         */
        @JvmName("rawAmountText") get
        @JvmName("putAmountText") set
    var amount: BigDecimal? = null
    /**
     * Only a choice; findSelectedBonus re-matches it by id against the user's current bonuses.
     */
    var selectedBonus: Bonus? = null

    var analyticsBundle: OrdinarAnalyticsBundle = Defaults.ordinarAnalyticsBundle
    /**
     * Each label exists in prebuilt states: the ...TextWrapper fields are enabled, the plain
     * ...Text fields disabled, and acceptButtonTitle and the ...Hint fields loading; to-coupon has
     * no loading variant.
     */
    val refuseTextWrapper: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(
        R.string.refuse)
    val refuseText: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(
        R.string.refuse)
    val acceptTextWrapper: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(
        R.string.accept)
    val acceptText: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(
        R.string.accept)
    val acceptButtonTitle: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(
        R.string.accept)

    val placeBetTextWrapper: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(
        R.string.place_bet)
    val placeBetText: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(
        R.string.place_bet)
    val placeBetHint: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(
        R.string.place_bet)

    val toCouponTextWrapper: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(
        R.string.to_coupon)
    val toCouponText: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(
        R.string.to_coupon)

    val placeBonusBetTextWrapper: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(
        R.string.place_bonus_bet)
    val placeBonusBetText: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(
        R.string.place_bonus_bet)
    val placeBonusBetHint: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(
        R.string.place_bonus_bet)

    /**
     * Parses the rounded display text, so text that is not a number gives ZERO rather than an
     * exception.
     */
    fun getAmountOrZero(): BigDecimal {
        return getAmountText().toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    fun setAmountText(sourceAmountText: String): Boolean {
        // An identical text returns false and changes nothing.
        if (amountText == sourceAmountText) return false
        amountText = sourceAmountText
        return true
    }

    // Amount rounded for the current user; negative results are shown as zero.
    fun getAmountText(): String {
        // The user's rounder gets both the numeric amount and the raw text; its output is what the
        // slip shows and what getAmountOrZero parses.
        val userAmountText = userRepository.user.userRounder.formatInput(amount, amountText)
        // Unparseable output counts as zero here, so it is not negative and is returned unchanged:
        // "-5" becomes "0", but "abc" stays "abc".
        val isLessZero = (userAmountText.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.ZERO
        return when {
            isLessZero -> "0"
            else -> userAmountText
        }
    }

    fun getOrdinarItem(): OrdinarItem {
        return ordinarItem
    }

    fun setOrdinarItem(ordinarItem: OrdinarItem): Boolean {
        // An equal item returns false without touching the changes store.
        if (this.ordinarItem == ordinarItem) return false

        // Captured before the assignment, because afterwards this.ordinarItem already holds the
        // new item.
        val oldValue = this.ordinarItem.stake.coefficient.valueBigDecimal
        this.ordinarItem = ordinarItem
        // Only a change in the coefficient's numeric value reaches the store: 1.85 to 1.90 calls
        // load, while an item with the same 1.85 but other changed fields does not.
        if (oldValue != ordinarItem.stake.coefficient.valueBigDecimal) {
            coeffChangesStorage.load(ordinarItem.stake.apid, ordinarItem.stake.coefficient)
        }
        return true
    }

    fun getCoefficientsChanges(): CoefficientsChanges {
        return coeffChangesStorage.loadCopy(ordinarItem.stake.apid, ordinarItem.stake.coefficient)
    }

    fun buildPlaceBet(): PlaceBet {
        val title = ordinarItem.stake.name.valueWithCategoryName
        val lightMatch = ordinarItem.match.toLightMatch()
        val newValue = ordinarItem.stake.coefficient
        val event = Bet.Event2(
            id = "0",
            name = title,
            match = lightMatch,
            marketId = ordinarItem.stake.marketId,
            coeffNum = null,
            betResult = CalculationStatus.NOT_CALCULATED,
            coefficient = newValue,
        )
        // Resolving the bonus first may drop a stale selectedBonus as a side effect.
        val bonus = findSelectedBonus()
        // With no valid bonus, the request carries the raw amountText (not the rounded
        // getAmountText) normalised, or "0" when normalisation yields null; a bonus request
        // carries the bonus and no amount.
        val betRequestBuilder = if (bonus == null) {
            PlaceBet.Ordinar(
                ordinarItem.stake.apid,
                ordinarItem.stake.coefficient.valueString,
                event,
                ordinarItem.match.type.isExtended(),
                DecimalStrings.normalizeDecimal(amountText) ?: "0",
            )
        } else {
            PlaceBet.OrdinarBonus(
                ordinarItem.stake.apid,
                ordinarItem.stake.coefficient.valueString,
                event,
                bonus,
                ordinarItem.match.type.isExtended(),
            )
        }
        return betRequestBuilder
    }

    fun getThemeItem(): Colors {
        return when (uiTheme) {
            UITheme.DARK -> themeOneItem
            UITheme.LIGHT -> themeTwoItem
            // SYSTEM asks the current context whether dark mode is on; whichever colour set is
            // chosen falls back to Colors.DEFAULT when it is unset.
            UITheme.SYSTEM -> if (AndroidUtils.isDarkTheme(actualContextProvider.get())) themeOneItem else themeTwoItem
        } ?: Colors.DEFAULT
    }

    fun findSelectedBonus(): Bonus? {
        val bonuses = user?.bonuses.orEmpty()
        // Returns at once when nothing is selected, leaving hasBonus untouched.
        val selectedBonus = this.selectedBonus ?: return null
        val newSelectedBonus = bonuses.firstOrNull { it.id == selectedBonus.id }
        // A selection no longer among the user's bonuses is dropped, and hasBonus is cleared only
        // when the user has none at all. A stale id with two other bonuses keeps hasBonus true; a
        // null user counts as having none.
        if (newSelectedBonus == null) {
            this.selectedBonus = null
            if (bonuses.isEmpty()) {
                this.hasBonus = false
            }
        }
        return newSelectedBonus
    }

    object StakeFormatter {
        fun formatAmount(
            item: OrdinarItem,
            gameSettings: BalanceStorage
        ): String {
            // Uses the smaller of the lower limit and maxBet, where a null maxBet means no cap: a
            // lower limit of 10 with a maxBet of 5 gives "5", and with a maxBet of 20 gives "10".
            val stakeMaxAmount = item.stake.maxBet
            val lowerLimit = gameSettings.getLowerLimit()

            return if (stakeMaxAmount != null && lowerLimit > stakeMaxAmount) {
                DecimalStrings.formatPlain(stakeMaxAmount)
            } else {
                DecimalStrings.formatPlain(lowerLimit)
            }
        }
    }
}
