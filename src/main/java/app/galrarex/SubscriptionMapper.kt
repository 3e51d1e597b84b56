/*
 * Maps server subscriptions into display data for the signed-in user. With no user,
 * mapSubscription returns a not-authorized error. Otherwise it passes loading and error states
 * through unchanged. On success, it gives each subscription a state from its server flag and the
 * pending subscribe and unsubscribe id sets, then limits it by whether its channel can be used.
 * mapSubscriptionItems builds a fixed list of five defaults and replaces each one with the server
 * entry of the same name when such an entry exists.
 */
package app.galrarex

import com.welteza.app.model.EmailStatus
import com.welteza.app.model.LocalSubscription
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.SubscriptionData
import com.welteza.app.model.SubscriptionState
import com.welteza.app.model.User
import com.work.networkext.exceptions.NotAuthException
import subscription.PaymentMode
import subscription.ServerSubscription
import subscription.SubscriptionChannel

class SubscriptionMapper : app.mapper.SubscriptionMapper {

    override fun mapSubscription(
        authUser: User?,
        subscribingIds: Set<String>,
        unsubscribingIds: Set<String>,
        isPushEnabled: Boolean,
        galvenorSubscriptionsResource: Resource<List<ServerSubscription>>
    ): SubscriptionData {
        // Without a user, the email status is reported as NOT_SPECIFIED while the push setting is
        // still passed through.
        if (authUser == null) {
            return SubscriptionData(
                resource = Resource.error(NotAuthException()),
                emailStatus = EmailStatus.NOT_SPECIFIED,
                areNotificationsEnabled = isPushEnabled
            )
        }
        val emailStatus = authUser.emailStatus
        // This local extension captures emailStatus and isPushEnabled: email needs an approved
        // address, push needs notifications enabled, and SMS is always allowed.
        fun ServerSubscription.isChannelAllowed(): Boolean {
            return when (channel) {
                SubscriptionChannel.EMAIL -> {
                    when (emailStatus) {
                        EmailStatus.NOT_SPECIFIED,
                        EmailStatus.NOT_APPROVED -> false
                        EmailStatus.APPROVED -> true
                    }
                }
                SubscriptionChannel.PUSH -> isPushEnabled
                SubscriptionChannel.SMS -> true
            }
        }
        val subscriptions: Resource<List<LocalSubscription>> = when (galvenorSubscriptionsResource.status) {
            Status.ERROR -> Resource.error(galvenorSubscriptionsResource.error)
            Status.LOADING -> Resource.loading()
            Status.SUCCESS -> Resource.success(
                galvenorSubscriptionsResource.requireData().map {
                    // Pending ids only override the server flag in the direction of change: a
                    // subscribed item named in unsubscribingIds shows UNSUBSCRIBING, and an
                    // unsubscribed item named in subscribingIds shows SUBSCRIBING.
                    val state = when {
                        it.isSubscribed -> {
                            when {
                                unsubscribingIds.contains(it.name) -> SubscriptionState.UNSUBSCRIBING
                                else -> SubscriptionState.SUBSCRIBED
                            }
                        }
                        else -> {
                            when {
                                subscribingIds.contains(it.name) -> SubscriptionState.SUBSCRIBING
                                else -> SubscriptionState.UNSUBSCRIBED
                            }
                        }
                    }
                    // A disallowed channel forces both flags to false whatever the state, for
                    // example a subscribed email item when the address is not approved.
                    LocalSubscription(
                        isEnabled = state.isEnabled && it.isChannelAllowed(),
                        isActive = state.isActive && it.isChannelAllowed(),
                        serverSubscription = it
                    )
                }
            )
        }
        return SubscriptionData(
            resource = subscriptions,
            emailStatus = emailStatus,
            areNotificationsEnabled = isPushEnabled
        )
    }

    /**
     * Output order and size always follow defaultSubscriptions; matching is by name, and server
     * entries that match no default are left out.
     */
    override fun mapSubscriptionItems(serverSubscriptions: List<ServerSubscription>): ArrayList<ServerSubscription> {
        val subscriptions = arrayListOf<ServerSubscription>()
        defaultSubscriptions.forEach { defaultSub ->
            serverSubscriptions.find { it.name == defaultSub.name }?.let {
                subscriptions.add(it)
            } ?: subscriptions.add(defaultSub)
        }
        return subscriptions
    }

    private companion object {
        /**
         * Five defaults, all unsubscribed: info and promotions for push and for email, plus one
         * SMS entry.
         */
        val defaultSubscriptions = listOf(
            ServerSubscription(
                topic = PaymentMode.INFO,
                channel = SubscriptionChannel.PUSH,
                isSubscribed = false
            ),
            ServerSubscription(
                topic = PaymentMode.PROMOTIONS,
                channel = SubscriptionChannel.PUSH,
                isSubscribed = false
            ),
            ServerSubscription(
                topic = PaymentMode.INFO,
                channel = SubscriptionChannel.EMAIL,
                isSubscribed = false
            ),
            ServerSubscription(
                topic = PaymentMode.PROMOTIONS,
                channel = SubscriptionChannel.EMAIL,
                isSubscribed = false
            ),
            ServerSubscription(
                topic = PaymentMode.ALL_CHANNEL,
                channel = SubscriptionChannel.SMS,
                isSubscribed = false
            )
        )
    }
}
