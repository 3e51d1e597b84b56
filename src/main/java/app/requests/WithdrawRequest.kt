/*
 * Gson request body for a started withdrawal. The amount is sent as withdrawAmount and paymentId
 * as withdrawId, alongside currency, device, timestamp and geo.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Request body describing a started withdrawal.
 */
class WithdrawRequest(
    @SerializedName("userId")
    val login: String,

    @SerializedName("withdrawAmount")
    val amount: BigDecimal,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("withdrawId")
    val paymentId: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
) {
    /**
     * The Kotlin property depositType is serialized as withdrawType and is fixed to MANUAL for
     * every instance.
     */
    @SerializedName("withdrawType")
    val depositType: String = "MANUAL"

    /**
     * The property depositStatus is serialized as withdrawStatus; it is always INIT.
     */
    @SerializedName("withdrawStatus")
    val depositStatus: String = "INIT"
}
