/*
 * Turns a Galvenor reply into the list of subscriptions. Any status other than "Success" throws.
 * Each of the customer's subscriptions becomes a topic, a channel and a subscribed flag.
 */
package app.api

import com.work.networkext.exceptions.NotOkStatusException
import responses.ApiResponse
import subscription.PaymentMode
import subscription.ServerSubscription
import subscription.SubscriptionChannel

/** The customer's subscriptions of a "Success" reply, under the names GalvenorApiImpl sends; entries of unknown channels are skipped. */
fun ApiResponse.unwrapResponse(): List<ServerSubscription> {
    // The exception carries both the status received and the status expected.
    if (status != "Success") throw NotOkStatusException(status, "Success")
    // A missing customer or a missing subscription list gives an empty list.
    return customer?.subscriptions.orEmpty().mapNotNull {
        // An unknown or missing channel drops the entry, so "Fax" yields nothing.
        val channel = when (it.pointOfContact) {
            "Sms" -> SubscriptionChannel.SMS
            "MobilePush" -> SubscriptionChannel.PUSH
            "Email" -> SubscriptionChannel.EMAIL
            else -> return@mapNotNull null
        }
        // Unlike the channel, an unknown topic keeps the entry and maps to ALL_CHANNEL.
        val topic = when (it.topic) {
            "Information" -> PaymentMode.INFO
            "Action" -> PaymentMode.PROMOTIONS
            else -> PaymentMode.ALL_CHANNEL
        }
        // A null isSubscribed counts as not subscribed.
        ServerSubscription(topic, channel, it.isSubscribed == true)
    }
}
