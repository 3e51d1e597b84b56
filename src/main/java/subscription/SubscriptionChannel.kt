package subscription

/** Where a subscription topic is delivered. */
enum class SubscriptionChannel { PUSH, EMAIL, SMS }
