/*
 * Gson request body for a started deposit. The amount is sent as depositAmount and paymentId as
 * depositId, alongside currency, device, timestamp and geo.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Request body describing a started deposit.
 */
class DepositRequest(
    @SerializedName("userId")
    val login: String,

    @SerializedName("depositAmount")
    val amount: BigDecimal,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("depositId")
    val paymentId: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
) {
    /**
     * This is declared outside the constructor, so every instance sends MANUAL.
     */
    @SerializedName("depositType")
    val depositType: String = "MANUAL"

    /**
     * This is likewise fixed, so every deposit request reports status INIT.
     */
    @SerializedName("depositStatus")
    val depositStatus = "INIT"
}
