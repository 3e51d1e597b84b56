package responses

import com.google.gson.annotations.SerializedName

/** Reply of a Galvenor sync operation: its status and the customer's subscriptions. */
class ApiResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("customer") val customer: Customer?,
) {
    class Customer(@SerializedName("subscriptions") val subscriptions: List<Subscription>?)

    /** topic and pointOfContact carry the names that the requests send ("Action", "MobilePush", ...). */
    class Subscription(
        @SerializedName("topic") val topic: String?,
        @SerializedName("pointOfContact") val pointOfContact: String?,
        @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    )
}
