/*
 * Bundles loaded local subscriptions with the email status and the notifications-enabled flag.
 */
package com.welteza.app.model

class SubscriptionData(
    val resource: Resource<List<LocalSubscription>>,
    val emailStatus: EmailStatus,
    val areNotificationsEnabled: Boolean,
)
