/*
 * Orders RemotePayment values ascending by their order field, via compareValues.
 */
package app.galrarex

import app.settings.RemotePayment

class PaymentKeyComparator : Comparator<RemotePayment> {

    override fun compare(o1: RemotePayment, o2: RemotePayment): Int {
        return compareValues(o1.order, o2.order)
    }
}
