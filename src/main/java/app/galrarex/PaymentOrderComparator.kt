/*
 * Sorts Payment values ascending by their order field, via compareValues.
 */
package app.galrarex

import com.welteza.app.model.Payment

class PaymentOrderComparator : Comparator<Payment> {

    override fun compare(o1: Payment, o2: Payment): Int {
        return compareValues(o1.order, o2.order)
    }
}
