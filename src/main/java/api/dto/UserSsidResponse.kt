/*
 * Gson model reading user_ssid into userSsid as a nullable string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class UserSsidResponse {
    @SerializedName("user_ssid")
    val userSsid: String? = null

}
