package app.subscription

import app.api.unwrapResponse
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import network.api.ApiService
import operations.OperationsSyncApi
import operations.request.EditSubscriptionsRequest
import operations.request.SubscriptionsRequest
import subscription.PaymentMode
import subscription.ServerSubscription
import subscription.SubscriptionChannel

internal class GalvenorApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ApiService.Config,
    private val retrofitApi: OperationsSyncApi,
) : SimpleApi(httpDataStorage), ApiService {

    /**
     * Copied once at construction; later changes to config.url are not seen.
     */
    override val url: String = config.url

    override suspend fun getSubscriptions(login: String): List<ServerSubscription> =
        makeSimpleRequest { session ->
            val params =
                SubscriptionsRequest.Params(SubscriptionsRequest.Login(login))
            val request = SubscriptionsRequest(params)

            val response =
                retrofitApi.fetchSubscriptions(
                    request = request,
                    url = config.endpoint,
                    extra = "Online.GetSubscriptionsByLogin",
                    session = session,
                    device = config.deviceUUID,
                )

            response.unwrapResponse()
        }

    override suspend fun editSubscriptions(login: String, mode: PaymentMode, channel: SubscriptionChannel, subscribed: Boolean): List<ServerSubscription> =
        makeSimpleRequest { session ->
            val kmode =
                when (mode) {
                    PaymentMode.CREDIT -> "Information"
                    PaymentMode.DEBET -> "Action"
                    PaymentMode.SPECIAL -> null
                }
            val channelName =
                when (channel) {
                    SubscriptionChannel.SMS -> "Sms"
                    SubscriptionChannel.MOBILE_PUSH -> "MobilePush"
                    SubscriptionChannel.EMAIL -> "Email"
                }

            // Each call changes exactly one mode and channel pair.
            val subscriptions = listOf(EditSubscriptionsRequest.Subscription(kmode, channelName, subscribed))
            val param =
                EditSubscriptionsRequest.Params(EditSubscriptionsRequest.Login(login), subscriptions)

            val request = EditSubscriptionsRequest(params = param)

            val response =
                retrofitApi.editSubscriptions(
                    request = request,
                    url = config.endpoint,
                    extra = "Online.EditSubscriptionsByLogin",
                    session = session,
                    device = config.deviceUUID,
                )

            // The edit reply is a subscription list, unwrapped the same way as in
            // getSubscriptions.
            response.unwrapResponse()
        }
}
