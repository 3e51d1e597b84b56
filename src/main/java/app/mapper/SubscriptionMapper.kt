/*
 * Contract assembling subscription data from the user, sport and subscription id sets, an active
 * flag and a resource of server subscriptions, and copying those subscriptions into a mutable
 * list.
 */
package app.mapper

import com.welteza.app.model.Resource
import com.welteza.app.model.SubscriptionData
import com.welteza.app.model.User
import subscription.ServerSubscription

interface SubscriptionMapper {
    fun mapSubscription(
        user: User?,
        sportIds: Set<String>,
        subscriptionIds: Set<String>,
        subscriptionIsActive: Boolean,
        serverVpnResp: Resource<List<ServerSubscription>>
    ): SubscriptionData

    fun mapSubscriptionItems(list: List<ServerSubscription>): ArrayList<ServerSubscription>
}
