/*
 * Declares the contract for an object that extends TelroRaApi and hands out one implementation
 * object per area, each getter typed to a class from adminapi.impl. It also carries the Config
 * value used to describe a client: endpoint, secrets, platform, device and timeout. Config has a
 * short constructor that fills in its remaining fields. The nested Numbered interface lets any
 * type expose an Int number.
 */
package app.config4

import adminapi.impl.ActionsApiImpl
import adminapi.impl.AuthorizationApiImpl
import adminapi.impl.EventApiImpl
import adminapi.impl.BetaTestApiImpl
import adminapi.impl.SplashScreensApiImpl
import adminapi.impl.SubscriptionApiImpl
import adminapi.impl.LiveChatApiImpl
import adminapi.impl.ReviewApiImpl
import adminapi.impl.GifApiImpl
import adminapi.impl.ConfigApiImpl
import adminapi.impl.PromoCodeApiImpl
import adminapi.impl.MainApiImpl
import adminapi.impl.BannersApiImpl
import app.httpdata.TelroRaApi
import java.io.Serializable

/** The property form of [ConfigApi.getLocalStorage] that callers use. */
val ConfigApi.localStorage: SubscriptionApiImpl get() = getLocalStorage()

interface ConfigApi : TelroRaApi {

    fun getLiveEvents(): SplashScreensApiImpl

    fun getMatchStatus(): LiveChatApiImpl

    fun getSession(): PromoCodeApiImpl

    fun getNetworkState(): ReviewApiImpl

    fun getLocalStorage(): SubscriptionApiImpl

    fun getAnalytics(): AuthorizationApiImpl

    fun getPayments(): ConfigApiImpl

    fun getFeatureFlags(): BetaTestApiImpl

    fun getUserProfile(): MainApiImpl

    // Defaults to whatever getUserProfile returns, so an implementer that overrides only
    // getUserProfile serves both calls.
    fun mainApi(): MainApiImpl = getUserProfile()

    fun getNotifications(): GifApiImpl

    fun getWallet(): BannersApiImpl

    fun getActions(): ActionsApiImpl

    fun getZalriTix(): EventApiImpl

    // Serializable works here because every field is a String, Boolean or Long.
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
         * Short form that sets isDebug to false and pins bundleId and appVersion to the fixed
         * strings below, passing the other six arguments through in order.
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
