package app.config4

import adminapi.impl.ActionsApiImpl
import adminapi.impl.AnalyticsApiImpl
import adminapi.impl.ZalriTixApiImpl
import adminapi.impl.FeatureFlagsApiImpl
import adminapi.impl.LiveEventsApiImpl
import adminapi.impl.LocalStorageApiImpl
import adminapi.impl.MatchStatusApiImpl
import adminapi.impl.NetworkStateApiImpl
import adminapi.impl.NotificationsApiImpl
import adminapi.impl.PaymentsApiImpl
import adminapi.impl.SessionApiImpl
import adminapi.impl.UserProfileApiImpl
import adminapi.impl.WalletApiImpl
import app.httpdata.TelroRaApi
import java.io.Serializable

/**
 * Each getter returns the concrete admin API implementation, not an interface.
 */
interface ConfigApi : TelroRaApi {

    fun getLiveEvents(): LiveEventsApiImpl

    fun getMatchStatus(): MatchStatusApiImpl

    fun getSession(): SessionApiImpl

    fun getNetworkState(): NetworkStateApiImpl

    fun getLocalStorage(): LocalStorageApiImpl

    fun getAnalytics(): AnalyticsApiImpl

    fun getPayments(): PaymentsApiImpl

    fun getFeatureFlags(): FeatureFlagsApiImpl

    fun getUserProfile(): UserProfileApiImpl

    fun getNotifications(): NotificationsApiImpl

    fun getWallet(): WalletApiImpl

    fun getActions(): ActionsApiImpl

    fun getZalriTix(): ZalriTixApiImpl

    /**
     * Config is Serializable, so every field must stay a serializable type. configTimeoutMs is in
     * milliseconds.
     */
    data class Config(
        val url: String,
        val secret: String,
        val isDebug: Boolean,
        val platform: String,
        val bundleId: String,
        val appVersion: String,
        val deviceUUID: String,
        val configSecret: String,
        val configTimeoutMs: Long,
    ) : Serializable {

        /**
         * This sets isDebug to false and fixes bundleId and appVersion to constants, so callers
         * supply only connection and device values.
         */
        constructor(
            url: String,
            secret: String,
            platform: String,
            deviceUUID: String,
            configSecret: String,
            configTimeoutMs: Long,
        ) : this(
            url,
            secret,
            false,
            platform,
            "com.example.app.bet",
            "105.4",
            deviceUUID,
            configSecret,
            configTimeoutMs,
        )
    }

    interface Numbered {

        fun getNumber(): Int
    }
}
