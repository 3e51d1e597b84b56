/*
 * Serializable record of one subscription state: a topic on a channel, a subscribed flag, and a
 * name derived from the channel and topic names.
 */
package subscription

import java.io.Serializable

class ServerSubscription(
    @JvmField
    val topic: PaymentMode,
    @JvmField
    val channel: SubscriptionChannel,
    @JvmField
    val isSubscribed: Boolean
) : Serializable {
    @JvmField
    val name: String

    /**
     * Built from channel.name and topic.name, so channel A and topic B give A_B; isSubscribed
     * plays no part, so subscribed and unsubscribed states share a name.
     */
    init {
        name = channel.name + "_" + topic.name
    }

    /**
     * Compares topic, channel and isSubscribed but not name, which follows from the first two, so
     * equal objects always have equal names.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerSubscription) return false
        
        if (topic != other.topic) return false
        if (channel != other.channel) return false
        return isSubscribed == other.isSubscribed
    }

    override fun hashCode(): Int {
        var result = topic.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (if (isSubscribed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ServerSubscription(topic=$topic, channel=$channel, isSubscribed=$isSubscribed)"
    }
}
