/*
 * Contract building a Bet.Event2 from a key, optional coupon item and coefficient.
 */
package app.mapper

import com.welteza.app.model.CouponItem
import model.Bet
import model.Coefficient

interface CouponItemMapper {
    fun createCouponItem(key: String, item: CouponItem?, eventCoefficient: Coefficient): Bet.Event2
}
