/*
 * Both in-flight states are disabled, and isActive is true for subscribing and subscribed.
 */
package com.welteza.app.model

enum class SubscriptionState(val isActive: Boolean, val isEnabled: Boolean) {
    SUBSCRIBING(true, false),
    UNSUBSCRIBING(false, false),
    SUBSCRIBED(true, true),
    UNSUBSCRIBED(false, true),
}
