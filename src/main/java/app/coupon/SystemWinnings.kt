/*
 * Calculates and presents a system bet built on ExpressCouponBaseMode, taking its amount from
 * CouponCache.systemAmount. The mutable systemItem holds the chosen k-of-n variant. It starts as
 * the coupon's first system item, or Defaults.systemItem, and drives the title, the highlighted
 * variant, the payout and the placed bet. Fewer than three coupon items replaces the cell with a
 * red error, and bonus restriction applies from three items on. A chosen bonus turns the placed
 * bet into a bonus variant without an amount.
 */
package app.coupon

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.livechat2.BalanceStorage
import app.obvabex.calcAccumulatedPayout
import app.util.normalizeDecimal
import com.welteza.app.bet.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.System2
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import ui.coupon.SystemVariantItem
import java.math.BigDecimal

class SystemWinnings(
    gameSettings: BalanceStorage,
    couponWrapper: CouponWrapper,
    loadingButtons: LoadingButtons,
    actualContextProvider: ActualContextProvider,
    actualActivityProvider: ActivityProvider,
) : ExpressCouponBaseMode(
    gameSettings = gameSettings,
    amount = CouponCache.systemAmount,
    couponWrapper = couponWrapper,
    actualContextProvider = actualContextProvider,
    actualActivityProvider = actualActivityProvider,
    loadingButtons = loadingButtons
) {

    /**
     * The selection is matched against list entries by equality, so a replacement value must equal
     * one of the coupon's system items to appear as selected.
     */
    var systemItem: System2.Item = couponWrapper.coupon.system.items.getOrNull(0)
        ?: Defaults.systemItem
    val winningsLabel = R.string.max_winnings.toTextWrapper()

    override fun defaultTextWrapper(): TextWrapper = winningsLabel

    /**
     * The factor is a constant one, whatever the coupon holds.
     */
    override fun payoutFactor(couponWrapper: CouponWrapper): BigDecimal = BigDecimal.ONE

    override fun buildCellModel(
        colors: Colors,
        couponWrapper: CouponWrapper,
        isBonusBalanceFrozen: Boolean,
    ): CouponViewState.CouponCellData {
        val context = contextProvider.getContext()

        // Three outcomes are the minimum; with two or fewer, the cell shows only the red error and
        // a hint, with no variant list. The colour span covers the whole message.
        return if (couponWrapper.coupon.items.size < 3) {
            val errorText = SpannableString(context.getString(R.string.coupon_system_not_enough_outcomes))
            errorText.setSpan(
                ForegroundColorSpan(colors.red),
                0,
                errorText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            CouponViewState.CouponCellData(
                errorText,
                "",
                R.string.coupon_system_min_outcomes.toTextWrapper(),
                false,
                "",
                emptyList(),
                false,
                false,
                "",
                false,
                "",
                false,
                false,
                false,
            )
        } else {
            val partText = context.getString(R.string.coupon_system_of_part)
            val systemText = context.getString(R.string.system)
            val allVariantsText = context.getString(R.string.coupon_system_all_variants_part)
            // The title joins the system text, k, the part text and n with spaces; for example, k
            // 2 and n 3 give "<system> 2 <part> 3".
            val title = "$systemText ${systemItem.k} $partText ${systemItem.n}"
            val subtitle = "$allVariantsText ${systemItem.combinations}".toTextWrapper()
            CouponViewState.CouponCellData(
                title,
                "",
                subtitle,
                false,
                "",
                couponWrapper.coupon.system.items.map {
                    SystemVariantItem(
                        item = it,
                        isSelected = it == systemItem
                    )
                },
                false,
                true,
                "",
                true,
                "",
                false,
                false,
                false,
            )
        }
    }

    override fun calculateWinnings(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        // Passes k as the combination size and n as the pool size, together with the amount and
        // every coupon item's coefficient in coupon order. The pool size comes from systemItem,
        // not from the item count.
        return calcAccumulatedPayout(
            combinationSize = systemItem.k,
            poolSize = systemItem.n,
            sum = getAmountDecimal(user, couponWrapper),
            coefficients = couponWrapper.coupon.items.mapTo(ArrayList()) {
                it.stake.coefficient.valueBigDecimal
            }
        )
    }

    override fun isBonusRestrictedByCoupon(couponWrapper: CouponWrapper): Boolean {
        // True from three items on, the same threshold at which the cell stops showing the error.
        return couponWrapper.coupon.items.size > 2
    }

    override fun limitByMode(couponWrapper: CouponWrapper): BigDecimal? {
        // The cap is the coupon-wide system maxBet, not a per-item value.
        return couponWrapper.coupon.system.maxBet
    }

    override fun buildPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val bonus = selectedBonus
        // Without a bonus, the bet sends the rounded amount text after normalization, or "0" when
        // normalization gives null; with a bonus, only the variant and the bonus are sent.
        return if (bonus == null) {
            PlaceBet.System(
                item = systemItem,
                amount = getRoundedAmountText(user, couponWrapper).normalizeDecimal() ?: "0",
            )
        } else {
            PlaceBet.SystemBonus(
                item = systemItem,
                bonus = bonus,
            )
        }
    }

    override fun createBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter {
        // The filter is the same for every coupon.
        return BonusBalanceFilter.ForSystemBet
    }
}
