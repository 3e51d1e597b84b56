/*
 * Builds a Bet.Event2 from an id, an optional CouponItem and a coefficient, always with status
 * NOT_CALCULATED and null as the fifth argument.
 */
package app.galrarex

import com.welteza.app.model.CouponItem
import com.welteza.app.model.Defaults
import com.welteza.app.model.getValueWithCategoryName
import app.mapper.CouponItemMapper
import model.Bet
import model.CalculationStatus
import model.Coefficient

class CouponEntryFactory : CouponItemMapper {

    override fun createCouponItem(
        id: String,
        item: CouponItem?,
        coefficient: Coefficient
    ): Bet.Event2 {
        // With no item, the event still gets built, using empty strings for the name and market id
        // and Defaults.lightMatch as its match.
        return if (item == null) {
            Bet.Event2(
                id,
                "",
                Defaults.lightMatch,
                "",
                null,
                CalculationStatus.NOT_CALCULATED,
                coefficient
            )
        } else {
            Bet.Event2(
                id,
                item.stake.name.getValueWithCategoryName(),
                item.match,
                item.stake.marketId,
                null,
                CalculationStatus.NOT_CALCULATED,
                coefficient
            )
        }
    }
}
