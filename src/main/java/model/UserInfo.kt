package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field but verification has a default, so decoding fails unless every other key is present;
 * only countryCode and trimmingInfo accept null. Nested types need both kotlinx and java.io serialization support.
 */
@Serializable
data class UserInfo(
    @SerialName("name")
    val name: String,

    @SerialName("login")
    val login: String,

    @SerialName("email")
    val email: String,

    @SerialName("phone")
    val phone: String,

    @SerialName("isVip")
    val isVip: Boolean,

    @SerialName("session")
    val session: String,

    @SerialName("bonuses")
    val bonuses: List<Bonus>,

    @SerialName("fullName")
    val fullName: String,

    @SerialName("decimals")
    val decimals: Int,

    @SerialName("timestamp")
    val timestamp: Long,

    @SerialName("currencyId")
    val currencyId: Int,

    @SerialName("secondName")
    val secondName: String,

    @SerialName("countryCode")
    val countryCode: String?,

    @SerialName("trimmingInfo")
    val trimmingInfo: UserTrimmingInfo?,

    @SerialName("isSbaBlocked")
    val isSbaBlocked: Boolean,

    @SerialName("canWatchVideo")
    val canWatchVideo: Boolean,

    @SerialName("bonus1500Info")
    val bonus1500Info: Bonus1500Info,

    @SerialName("isEmailApproved")
    val isEmailApproved: Boolean,

    @SerialName("isDriveActivated")
    val isDriveActivated: Boolean,

    @SerialName("verification")
    val verification: Verification = Verification(),
) : java.io.Serializable {

    /** Whether the user has passed verification; a response without it means not yet. */
    @Serializable
    data class Verification(@SerialName("verified") val verified: Boolean = false) : java.io.Serializable
}
