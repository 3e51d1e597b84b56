/*
 * Gives each PaymentMode a display string resource and a sort position.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

import subscription.PaymentMode

val PaymentMode.nameResId: Int
    get() = when(this) {
        PaymentMode.INFO -> R.string.subscription_topic_info
        PaymentMode.PROMOTIONS -> R.string.subscription_topic_promotions
        PaymentMode.ALL_CHANNEL -> R.string.subscription_topic_all_channel
    }

/**
 * Sorts info first, then promotions, then all-channel. The exhaustive when means any new mode must
 * be given a position.
 */
val PaymentMode.order: Int
    get() = when(this) {
        PaymentMode.INFO -> 1
        PaymentMode.PROMOTIONS -> 2
        PaymentMode.ALL_CHANNEL -> 3
    }
