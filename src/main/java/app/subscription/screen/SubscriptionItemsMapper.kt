/*
 * Contract for turning subscription data into the screen's item list.
 */
package app.subscription.screen

import com.welteza.app.model.SubscriptionData

interface SubscriptionItemsMapper {
    fun buildItems(subscriptionData: SubscriptionData): ArrayList<Any>
}
