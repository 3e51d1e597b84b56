/*
 * Gson request body for a placed bet. It carries the bet id, amount, currency, bonus flag and
 * per-outcome live flag and sport id, plus the shared user, device, timestamp and geo fields.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Request body describing a placed bet.
 */
class BetRequest(
    @SerializedName("betId")
    val betId: Long,

    @SerializedName("userId")
    val login: String,

    @SerializedName("isBonus")
    val isBonus: Boolean,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("betAmount")
    val betAmount: BigDecimal,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("outcomeData")
    val outcomeData: List<BetOutcome>,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
) {
    /**
     * This is declared in the class body rather than the constructor, so every serialized bet
     * reports UNSETTLED.
     */
    @SerializedName("betResultType")
    val betResultType = "UNSETTLED"

    /**
     * Outcome entry holding only the live flag and sport id.
     */
    class BetOutcome(
        @SerializedName("isLive")
        val isLive: Boolean,
        @SerializedName("sportId")
        val sportId: Int,
    )
}
