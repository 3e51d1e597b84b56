/*
 * Declares suspend calls that return ServerSubscription lists for a login, on top of TelroRaApi,
 * plus a Serializable Config holding the URL, an optional endpoint, a timeout in milliseconds, a
 * key and a device UUID.
 */
package network.api

import app.httpdata.TelroRaApi
import java.io.Serializable
import subscription.PaymentMode
import subscription.ServerSubscription
import subscription.SubscriptionChannel

interface ApiService : TelroRaApi {
    data class Config(val url: String,
                      val endpoint: String = "olimp-android",
                      val timeoutMs: Long,
                      val secretKey: String,
                      val deviceUUID: String) : Serializable

    suspend fun fetchMethods(login: String): List<ServerSubscription>

    suspend fun searchMethods(login: String, paymentMode: PaymentMode, channel: SubscriptionChannel, enabled: Boolean): List<ServerSubscription>
}
