package app.model2

/**
 * One admin-side match subscription: its type and the match it is for.
 */
data class Subscription(
    val type: SubscriptionType,
    val matchId: Long,
) {
    enum class SubscriptionType {
        FULL,
        LITE,
        FAVOURITE
    }
}
