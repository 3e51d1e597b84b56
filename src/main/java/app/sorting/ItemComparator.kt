/*
 * Orders BetCoupon objects by their position, lower positions first.
 */
package app.sorting

import app.coupon3.BetCoupon

class ItemComparator<T> : Comparator<BetCoupon> {
    override fun compare(first: BetCoupon, second: BetCoupon): Int {
        return compareValues(first.position, second.position)
    }
}
