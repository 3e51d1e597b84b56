/*
 * Kinds of subscription-related clicks, each with a lowercase analytics label.
 */
package com.welteza.app.model

enum class SubscriptionClickType(val analyticsValue: String) {
    FAVOURITES("favourites"),
    SUBSCRIPTION_ALL("subscription_all"),
    SUBSCRIPTION_MAIN("subscription_main"),
    SUBSCRIPTION_RESULT("subscription_result"),
}
