// Stand-in for the Galvenor mobile marketing SDK (not served; a marketing/push service is not rebuilt): it takes
// the app's calls, sends nothing, shows no notification, and so handles no push (handleRemoteMessage is false).
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object Galvenor {
    @JvmStatic fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) = Unit
    @JvmStatic fun onPushClicked(context: Context, intent: Intent) = Unit
    @JvmStatic fun updatePushToken(context: Context, token: String) = Unit
    @JvmStatic fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) = Unit

    // The device's id in the service: one random UUID per process, handed to each subscriber at once.
    private val deviceUuid by lazy { java.util.UUID.randomUUID().toString() }
    @JvmStatic fun subscribeDeviceUuid(subscription: (String) -> Unit): String = deviceUuid.also(subscription)
    @JvmStatic fun disposeDeviceUuidSubscription(subscriptionId: String) = Unit

    @JvmStatic fun handleRemoteMessage(
        context: Context,
        message: Any?,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, Class<out Activity>>?,
    ): Boolean = false
}

class GalvenorConfiguration private constructor(val domain: String, val endpointId: String, val subscribeCustomerIfCreated: Boolean) {
    class Builder(context: Context, private val domain: String, private val endpointId: String) {
        private var subscribe = false
        fun subscribeCustomerIfCreated(subscribe: Boolean) = apply { this.subscribe = subscribe }
        fun build() = GalvenorConfiguration(domain, endpointId, subscribe)
    }
}
