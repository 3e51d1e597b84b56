/*
 * Builds key/value SettingModel pairs from a subscription's channel, topic and active flag, and
 * from the design choice. The settingModel extension picks a key from the channel and topic, and
 * the private Boolean extension turns isActive into "on" or "off". Combinations that have no key
 * yield null.
 */
package com.welteza.app.model

import subscription.SubscriptionChannel as LocalSubscriptionChannelType
import subscription.PaymentMode as LocalSubscriptionMessageType

object ZalriTixHelper {

    /**
     * Exposed to Java as settingModelOf. It returns null when the channel and topic have no key.
     */
    @JvmName("settingModelOf") fun getSettingModel(subscription: LocalSubscription) = subscription.settingModel

    /**
     * For example, true gives key "design" with value "version_old", and false gives
     * "version_2023_03".
     */
    fun createDesign(isOldDesign: Boolean) = SettingModel(
        key = "design",
        value = if (isOldDesign) "version_old" else "version_2023_03",
    )

    val LocalSubscription.settingModel: SettingModel?
        get() {
            // EMAIL and PUSH map only INFO and PROMOTIONS, and SMS maps only ALL_CHANNEL. A null
            // key makes the elvis return null, so no model is built.
            val settingCode = when (serverSubscription.channel) {
                LocalSubscriptionChannelType.EMAIL -> {
                    when (serverSubscription.topic) {
                        LocalSubscriptionMessageType.INFO -> "email_news_status"
                        LocalSubscriptionMessageType.PROMOTIONS -> "email_promotions_status"
                        LocalSubscriptionMessageType.ALL_CHANNEL -> null
                    }
                }
                LocalSubscriptionChannelType.PUSH -> {
                    when (serverSubscription.topic) {
                        LocalSubscriptionMessageType.INFO -> "push_news_status"
                        LocalSubscriptionMessageType.PROMOTIONS -> "push_promotions_status"
                        LocalSubscriptionMessageType.ALL_CHANNEL -> null
                    }
                }
                LocalSubscriptionChannelType.SMS -> {
                    when (serverSubscription.topic) {
                        LocalSubscriptionMessageType.INFO -> null
                        LocalSubscriptionMessageType.PROMOTIONS -> null
                        LocalSubscriptionMessageType.ALL_CHANNEL -> "sms_ads_status"
                    }
                }
            } ?: return null

            // For instance, PUSH with PROMOTIONS and isActive true yields key
            // "push_promotions_status" with value "on".
            return SettingModel(
                key = settingCode,
                value = isActive.asAnalyticsParameter(),
            )
        }

    private fun Boolean.asAnalyticsParameter(): String {
        return if (this) "on" else "off"
    }

}
