/*
 * Maps each subscription channel to its display string resource and to a sort position.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

import subscription.SubscriptionChannel

val SubscriptionChannel.nameResId: Int
    get() = when(this) {
        SubscriptionChannel.SMS -> R.string.subscription_channel_sms
        SubscriptionChannel.PUSH -> R.string.subscription_channel_push
        SubscriptionChannel.EMAIL -> R.string.subscription_channel_email
    }

/**
 * Push sorts first, email second and SMS third. The exhaustive when forces any new channel to get
 * a value.
 */
val SubscriptionChannel.order: Int
    get() = when(this) {
        SubscriptionChannel.SMS -> 3
        SubscriptionChannel.PUSH -> 1
        SubscriptionChannel.EMAIL -> 2
    }
