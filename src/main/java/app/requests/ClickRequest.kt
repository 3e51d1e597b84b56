/*
 * Gson request body for a user click with a click type and optional payment-method details, sent
 * under clickData.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class ClickRequest(
    @SerializedName("userId")
    val login: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("clickType")
    val clickType: String,

    @SerializedName("clickData")
    val clickData: PaymentMethodInfo?,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
) {
    /**
     * Nested clickData object; the paymentId property is written under the key paymentMethod.
     */
    class PaymentMethodInfo(
        @SerializedName("paymentMethod")
        val paymentId: String,
    )
}
