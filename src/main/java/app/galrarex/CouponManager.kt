package app.galrarex

import app.mapper.CouponMapper
import app.storage.CouponItemStorage
import app.util2.formatAmount
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Express
import com.welteza.app.model.Express.BonusStrategy
import com.welteza.app.model.Ordinar
import com.welteza.app.model.System2
import java.math.BigDecimal
import model.Coupon as Coupon2

/**
 * Builds the coupon the screens show from the server's basket: the items with what they may be
 * bet in, the system variants, and the express with its bonus (n items of an express earn n %
 * from 2 up to 10; past 10 items that each allow the extra bonus, the extra scale 15 % .. 100 %;
 * no bonus while the express odds stay under [Express.MIN_BONUS_COEFFICIENT]).
 */
class CouponManager(private val couponStorage: CouponItemStorage) : CouponMapper {

    override fun buildWrapper(
        coupon: Coupon,
        couponOptional: Map<String, CouponItem>,
        selectedBetIds: Set<String>,
        failedBetIds: Set<String>,
    ): CouponWrapper {
        // The button shows the express odds of what the coupon will hold: items being removed
        // left out, items being added counted.
        val shown = coupon.items.filter { it.id !in selectedBetIds } + couponOptional.values
        return CouponWrapper(coupon, couponOptional, selectedBetIds, failedBetIds, express(shown, null).coefficientWithBonus)
    }

    override fun createCoupon(couponItem: CouponItem?, coupon2: Coupon2): Coupon {
        val items = coupon2.items.map { item ->
            val forMulti = when {
                item.isOrdinarOnly -> CouponItemConstraints.ForMulti.ORDINAR_ONLY
                coupon2.items.any { it.match.id == item.match.id && it.match.type != item.match.type } ->
                    CouponItemConstraints.ForMulti.LIVE_LINE_CASE
                item.dependencies.isNotEmpty() -> CouponItemConstraints.ForMulti.LINKED
                else -> CouponItemConstraints.ForMulti.NOTHING
            }
            CouponItem(item.id, item.stake, item.match,
                CouponItemConstraints(forMulti, item.dependencies.keys.toList(), CouponItemConstraints.ForOrdinar.NOTHING),
                item.stake.coefficient.value >= Express.MIN_COEFFICIENT_FOR_EXTRA)
        }
        // The stored items follow the basket: what the server no longer holds is dropped.
        couponStorage.coupons.filter { stored -> items.none { it.id == stored.id } }.forEach(couponStorage::removeCoupon)
        return build(items, coupon2.systemMaxBet, coupon2.expressMaxBet, couponItem)
    }

    override fun clearItems(coupon: Coupon): Coupon = build(emptyList(), null, null, null)

    override fun addItem(coupon: Coupon, item: CouponItem): Coupon =
        build(coupon.items.filter { it.id != item.id } + item, coupon.system.maxBet, coupon.express.maxBet, coupon.ordinar.selected)

    /** The ordinar keeps the item selected before, while the coupon still holds it. */
    private fun build(items: List<CouponItem>, systemMaxBet: BigDecimal?, expressMaxBet: BigDecimal?, selected: CouponItem?): Coupon {
        val n = items.count { it.constraints.forMulti == CouponItemConstraints.ForMulti.NOTHING }
        // A system k of n: every combination of k of the n items, k from 2 to n - 1.
        val system = (2 until n).map { k -> System2.Item(k, n, "$k.$n", combinations(n, k)) }
        return Coupon(items, System2(system, systemMaxBet), express(items, expressMaxBet),
            Ordinar(items.find { it.id == selected?.id } ?: items.firstOrNull()))
    }

    private fun express(items: List<CouponItem>, maxBet: BigDecimal?): Express {
        val multi = items.filter { it.constraints.forMulti == CouponItemConstraints.ForMulti.NOTHING }
        val coefficient = multi.fold(BigDecimal.ONE) { product, item -> product * item.stake.coefficient.value }
        val extraItems = multi.count { it.allowForExtra }
        val strategy = when {
            multi.size < 2 -> BonusStrategy.NotEnoughItems
            coefficient < Express.MIN_BONUS_COEFFICIENT -> BonusStrategy.InsufficientCoefficient
            extraItems > 10 -> BonusStrategy.Extra(BonusStrategy.Extra.Multiplier.entries[minOf(extraItems - 11, 9)])
            else -> BonusStrategy.Classic(BonusStrategy.Classic.Multiplier.entries[minOf(multi.size, 10) - 2])
        }
        val percent = when (strategy) {
            is BonusStrategy.Classic -> strategy.multiplier.ordinal + 2
            is BonusStrategy.Extra -> listOf(15, 20, 30, 40, 50, 60, 70, 80, 90, 100)[strategy.multiplier.ordinal]
            else -> 0
        }
        val withBonus = coefficient * (BigDecimal.ONE + BigDecimal(percent).movePointLeft(2))
        return Express(maxBet, formatAmount(coefficient), strategy, formatAmount(withBonus))
    }

    private fun combinations(n: Int, k: Int): Int = (1..k).fold(1L) { c, i -> c * (n - k + i) / i }.toInt()
}
