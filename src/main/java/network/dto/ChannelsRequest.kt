/*
 * Gson body of login, string amount, channel name list and platform; Gson's default settings leave
 * out a null login.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class ChannelsRequest(
    @SerializedName("login") private val login: String?,
    @SerializedName("amount") private val amount: String,
    @SerializedName("channels") private val channels: List<String>,
    @SerializedName("platform") private val platform: String
)
