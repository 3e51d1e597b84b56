/*
 * Orders local subscriptions by their server topic's ascending order value, which sorts the rows
 * inside one channel group.
 */
package app.subscription.screen

import com.welteza.app.model.LocalSubscription
import com.welteza.app.model.order

class TopicOrderComparator : Comparator<LocalSubscription> {

    override fun compare(o1: LocalSubscription, o2: LocalSubscription): Int {
        return compareValues(o1.serverSubscription.topic.order, o2.serverSubscription.topic.order)
    }
}
