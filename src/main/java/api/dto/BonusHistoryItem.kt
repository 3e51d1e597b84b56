/*
 * Gson model for one bonus history record; every field is nullable and stays null when its JSON
 * key is absent, so callers must null-check each one.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class BonusHistoryItem {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("bonus_text")
    val bonusText: String? = null

    @SerializedName("bonus_status")
    val bonusStatus: String? = null

    @SerializedName("create_time")
    val createTime: String? = null

    @SerializedName("tel_login")
    val telLogin: String? = null

}
