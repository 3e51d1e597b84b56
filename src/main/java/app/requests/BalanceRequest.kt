/*
 * Gson request body reporting a user's balance amount, at a timestamp and country, together with a
 * list of outcomes. Each outcome carries a live flag, sport id, optional event id, start time and
 * event name. As in the other request bodies, login is sent as userId and countryCode as geo.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Request body describing the user's balance together with the related outcomes.
 */
class BalanceRequest(
    @SerializedName("userId")
    val login: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("outcomeData")
    val outcomeData: ArrayList<BalanceOutcome>,

    @SerializedName("balanceAmount")
    val balanceAmount: BigDecimal,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
) {
    /**
     * One entry of outcomeData; eventId is its only nullable field, and startTime is a plain Long.
     */
    class BalanceOutcome(
        @SerializedName("isLive")
        val isLive: Boolean,
        @SerializedName("sportId")
        val sportId: Int,
        @SerializedName("eventId")
        val eventId: String?,
        @SerializedName("startTime")
        val startTime: Long,

        @SerializedName("eventName")
        val eventName: String,
    )
}
