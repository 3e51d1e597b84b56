/*
 * Implements ApiService subscription calls on top of SimpleApi. Each method runs inside
 * makeSimpleRequest, which supplies the session that is sent as the requestId. The method builds a
 * login-keyed request and sends it through OperationsSyncApi with the endpoint and deviceUUID from
 * config and a fixed operation name, then returns the unwrapped response. fetchMethods reads
 * subscriptions by login, and searchMethods sends an edit that sets the subscribed state for one
 * mode and channel.
 */
package app.subscription

import app.api.unwrapResponse
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import network.api.ApiService
import operations.OperationsSyncApi
import subscriptions.EditSubscriptionsRequest
import subscriptions.SubscriptionsRequest
import subscription.PaymentMode
import subscription.ServerSubscription
import subscription.SubscriptionChannel

internal class GalvenorApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ApiService.Config,
    private val retrofitApi: OperationsSyncApi,
) : SimpleApi(httpDataStorage), ApiService {

    /**
     * The url is copied from config once, at construction.
     */
    override val url: String = config.url

    override suspend fun fetchMethods(login: String): List<ServerSubscription> =
        makeSimpleRequest { session ->
            val params =
                SubscriptionsRequest.Params(SubscriptionsRequest.Login(login))
            val request = SubscriptionsRequest(params)

            // The session from makeSimpleRequest doubles as the requestId of the call.
            val response =
                retrofitApi.syncOperations(
                    request = request,
                    endpoint = config.endpoint,
                    operation = "Online.GetSubscriptionsByLogin",
                    requestId = session,
                    deviceUUID = config.deviceUUID,
                )

            response.unwrapResponse()
        }

    override suspend fun searchMethods(login: String, mode: PaymentMode, channel: SubscriptionChannel, subscribed: Boolean): List<ServerSubscription> =
        makeSimpleRequest { session ->
            val kmode =
                when (mode) {
                    // INFO and PROMOTIONS map to server mode names, and ALL_CHANNEL sends null as
                    // the mode.
                    PaymentMode.INFO -> "Information"
                    PaymentMode.PROMOTIONS -> "Action"
                    PaymentMode.ALL_CHANNEL -> null
                }
            val channelName =
                when (channel) {
                    SubscriptionChannel.SMS -> "Sms"
                    SubscriptionChannel.PUSH -> "MobilePush"
                    SubscriptionChannel.EMAIL -> "Email"
                }

            // Each call sends exactly one subscription entry, so changing several channels takes
            // several calls.
            val subscriptions = listOf(EditSubscriptionsRequest.Subscription(kmode, channelName, subscribed))
            val param =
                EditSubscriptionsRequest.Params(EditSubscriptionsRequest.Login(login), subscriptions)

            val request = EditSubscriptionsRequest(params = param)

            val response =
                retrofitApi.syncOperationsEdit(
                    request = request,
                    endpoint = config.endpoint,
                    operation = "Online.EditSubscriptionsByLogin",
                    requestId = session,
                    deviceUUID = config.deviceUUID,
                )

            // Whatever unwrapResponse yields is returned as the subscription list.
            response.unwrapResponse()
        }
}
