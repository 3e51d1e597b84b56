/*
 * Compares CashBackInfo.FreeBet items only by their active property, ascending, via compareValues,
 * and ignores other fields.
 */
package app.galrarex

import cashback.CashBackInfo

class RatedItemComparator : Comparator<CashBackInfo.FreeBet> {
    override fun compare(item1: CashBackInfo.FreeBet, item2: CashBackInfo.FreeBet): Int {
        val value1 = item1.active
        val value2 = item2.active
        return compareValues(value1, value2)
    }
}
