/*
 * Gson model pairing a top-level bonus_text and bonus_status with a list of deposit bonuses; each
 * DepositBonus repeats the bonus_text key at its own nesting level, next to a timestamp.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class DepositBonusesResponse {
    @SerializedName("bonus_text")
    val bonusText: String? = null

    @SerializedName("bonus_status")
    val bonusStatus: String? = null

    @SerializedName("deposit_bonuses")
    val depositBonuses: LinkedList<DepositBonus>? = null

    class DepositBonus {
        @SerializedName("timestamp")
        val timestamp: String? = null

        @SerializedName("bonus_text")
        val bonusText: String? = null

    }

}
