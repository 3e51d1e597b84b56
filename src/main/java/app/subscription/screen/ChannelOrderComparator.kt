/*
 * Orders subscription channels by their ascending order value, so channel groups appear in a fixed
 * sequence.
 */
package app.subscription.screen

import com.welteza.app.model.order
import subscription.SubscriptionChannel

class ChannelOrderComparator : Comparator<SubscriptionChannel> {

    override fun compare(o1: SubscriptionChannel, o2: SubscriptionChannel): Int {
        return compareValues(o1.order, o2.order)
    }
}
